package com.evberel.mobileflow_plugin;

public final class VersionSpec101_5 extends StatusCode {

    public static final VersionSpec101_5 INSTANCE = new VersionSpec101_5();

    public VersionSpec101_5() {
        super(101, 5, 0);
    }
}
