/*
 * Tracks one gate's algorithm results: each instance owns a fresh result cache whose listener logs
 * every result at trace level, and checkForBestResult reads the cache's latest decision until
 * clearCaches resets it.
 */
package com.evberel.mobileflow_plugin;

import com.evberel.mobileflow_plugin.enums.GateType;
import com.evberel.mobileflow_plugin.enums.LogLevel;

public final class GateResolution extends GateEvent {

    public final AlgorithmResultCache algorithmCache;
    public final ScanSession stateService;

    public GateResolution(GateType type, String companyId, String deviceId) {
        // The company id must parse as a long, else a NumberFormatException is thrown; only its
        // low 16 bits are kept, so "70000" becomes "4464" (70000 - 65536).
        super(type, deviceId, String.valueOf(Long.parseLong(companyId) & 0xFFFFL));
        stateService = PluginStateServiceImpl.getInstance();
        algorithmCache = AlgorithmCacheFactory.instance.create();
        // The listener captures this gate, so each logged result is tied to it.
        algorithmCache.setResultListener(
                (algorithm, detectedAction, message) -> {
                    DataLoggerServiceImpl.getInstance().logGate(LogLevel.TRACE, "Algorithm result: " + AlgorithmNames.nameOf(algorithm) + " | " + message, this);
                }
        );
    }

    @Override
    public String getKeyPrefix() {
        return keyPrefix;
    }

    @Override
    public String getKeySuffix() {
        return keySuffix;
    }

    /**
     * Whether the algorithms decided that the phone stands at this gate (their last result).
     */
    public boolean checkForBestResult() {
        return algorithmCache.state;
    }

    /** Clears all algorithm result caches. */
    public void clearCaches() {
        algorithmCache.reset();
    }
}
