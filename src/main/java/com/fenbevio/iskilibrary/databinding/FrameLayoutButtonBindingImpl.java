/*
 * Binding for this frame layout that adds no views, variables or logic beyond PlainLayoutBinding.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FrameLayoutButtonBindingImpl extends PlainLayoutBinding {
    public FrameLayoutButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
