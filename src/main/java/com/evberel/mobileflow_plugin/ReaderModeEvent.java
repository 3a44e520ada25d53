package com.evberel.mobileflow_plugin;

public final class ReaderModeEvent extends StatusCode {
    
    public static final ReaderModeEvent instance = new ReaderModeEvent();
    
    public ReaderModeEvent() {
        // Fixed codes passed to StatusCode; reuse the shared instance.
        super(101, 8, 0);
    }
}
