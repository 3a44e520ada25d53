package com.evberel.mobileflow_plugin;

/**
 * Fixed codes passed to StatusCode; reuse the shared instance.
 */
public final class ReaderConnectEvent extends StatusCode {
    
    public static final ReaderConnectEvent instance = new ReaderConnectEvent();
    
    public ReaderConnectEvent() {
        super(114, 0, 0);
    }
}
