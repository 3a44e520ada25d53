package com.evberel.mobileflow_plugin;

public abstract class ReaderModeMapping {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;
    
    static {
        // One slot, filled with 1.
        int[] iArr = new int[1];
        
        try {
            iArr[0] = 1;
        } catch (final NoSuchFieldError ignored) {
        }
        
        // AlgorithmCacheFactory.create and buildSession accept only the value 1 in slot 0.
        $EnumSwitchMapping$0 = iArr;
    }
}
