/*
 * Hands out new AlgorithmResultCache objects from the shared instance; create switches on slot 0
 * of ReaderModeMapping's table, which its static initializer sets to 1.
 */
package com.evberel.mobileflow_plugin;

import kotlin.NoWhenBranchMatchedException;

public final class AlgorithmCacheFactory {
    
    public static final AlgorithmCacheFactory instance = new AlgorithmCacheFactory();
    
    public final AlgorithmResultCache create() {
        switch (ReaderModeMapping.$EnumSwitchMapping$0[0]) {
            case 1:
                return new AlgorithmResultCache();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
    
}
