package com.evberel.mobileflow_plugin;

/**
 * The names of the algorithms that AlgorithmResultCache runs, for the log.
 */
public final class AlgorithmNames {
    public static final int HYLO1 = 1;
    public static final int HYLO2 = 2;

    private AlgorithmNames() {
    }

    public static String nameOf(int algorithm) {
        switch (algorithm) {
            case HYLO1:
                return "HyLo1";
            case HYLO2:
                return "HyLo2";
            default:
                return "Unknown(" + algorithm + ")";
        }
    }
}
