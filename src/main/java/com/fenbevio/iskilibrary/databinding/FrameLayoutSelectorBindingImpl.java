/*
 * Binding for this frame layout that adds no views, variables or logic beyond PlainLayoutBinding.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FrameLayoutSelectorBindingImpl extends PlainLayoutBinding {
    public FrameLayoutSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
