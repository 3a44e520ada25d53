package com.evberel.mobileflow_plugin;

/**
 * Differs from ReaderConnectEvent only in its second code.
 */
public final class ReaderStatusEvent extends StatusCode {
    
    public static final ReaderStatusEvent instance = new ReaderStatusEvent();
    
    public ReaderStatusEvent() {
        super(114, 1, 0);
    }
}
