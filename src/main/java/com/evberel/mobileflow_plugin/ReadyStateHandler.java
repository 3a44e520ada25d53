package com.evberel.mobileflow_plugin;

public final class ReadyStateHandler extends ConnectionStatus2 {

    public static final ReadyStateHandler INSTANCE = new ReadyStateHandler();

    public ReadyStateHandler() {
        super(0);
    }
}
