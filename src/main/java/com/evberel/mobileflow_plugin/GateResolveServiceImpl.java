/*
 * Keeps one gate object per company and device id pair in a concurrent map, creating
 * GateResolution entries on demand through a lazily built shared instance. Callers can list the
 * entries whose timestamp falls in the last 20 seconds or reset every entry's result caches.
 */
package com.evberel.mobileflow_plugin;

import com.evberel.mobileflow_plugin.enums.GateType;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public final class GateResolveServiceImpl implements PluginMarker {

    public final Logger logger;
    public final ConcurrentHashMap<GateId, GateEvent> cache = new ConcurrentHashMap<>();
    public static GateResolveServiceImpl instance;

    public static synchronized GateResolveServiceImpl getInstance() {
        if (instance == null) {
            instance = new GateResolveServiceImpl();
        }

        return instance;
    }
    public GateResolveServiceImpl() {
        logger = Logger.create("GateResolveServiceImpl");
    }

    public GateEvent getOrCreate(GateType type, String companyId, String deviceId) {
        GateId id = new GateId(companyId, deviceId);

        // With a null type the function returns null, so computeIfAbsent stores nothing and the
        // call only looks up an existing gate. The key holds the raw company id, unlike the masked
        // one inside GateResolution.
        return cache.computeIfAbsent(id, key -> {
            if(type != null) {
                return new GateResolution(type, companyId, deviceId);
            } else {
                return null;
            }
        });
    }

    public List<GateEvent> getRecentEntries() {
        long recentThreshold = System.currentTimeMillis() - 20 * 1000; // 20 seconds
        return cache.values().stream()
                .filter(x -> isRecent(recentThreshold, (GateResolution) x))
                .collect(Collectors.toList());
    }

    public void refreshAll() {
        cache.values().forEach(x -> ((GateResolution) x).clearCaches());
    }

    public static boolean isRecent(long recentThreshold, GateResolution gateResolution) {
        return gateResolution.getTimestamp() > recentThreshold;
    }
}
