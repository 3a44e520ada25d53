package com.evberel.mobileflow_plugin;

public abstract class ReaderModeMapping {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;
    
    static {
        // The array length comes from SequenceUtil.copyFirst(1); only slot 0 is filled, with 1.
        int[] iArr = new int[SequenceUtil.copyFirst(1).length];
        
        try {
            iArr[0] = 1;
        } catch (final NoSuchFieldError ignored) {
        }
        
        // LogWriterFactory.create and buildSession accept only the value 1 in slot 0.
        $EnumSwitchMapping$0 = iArr;
    }
}
