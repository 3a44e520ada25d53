package com.evberel.mobileflow_plugin;

public final class VersionSpec101_3 extends StatusCode {

    public static final VersionSpec101_3 INSTANCE = new VersionSpec101_3();

    public VersionSpec101_3() {
        super(101, 3, 0);
    }
}
