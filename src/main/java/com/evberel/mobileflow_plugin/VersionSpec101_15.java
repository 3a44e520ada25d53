package com.evberel.mobileflow_plugin;

public final class VersionSpec101_15 extends StatusCode {

    public static final VersionSpec101_15 INSTANCE = new VersionSpec101_15();

    public VersionSpec101_15() {
        super(101, 15, 0);
    }
}
