package com.evberel.mobileflow_plugin;

public final class ZeroStateHandler extends ConnectionStatus2 {

    public static final ZeroStateHandler INSTANCE = new ZeroStateHandler();

    public ZeroStateHandler() {
        super(0);
    }
}
