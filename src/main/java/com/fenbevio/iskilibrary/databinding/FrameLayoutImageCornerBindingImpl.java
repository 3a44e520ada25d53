/*
 * Binding for this frame layout that adds no views, variables or binding logic beyond
 * PlainLayoutBinding.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FrameLayoutImageCornerBindingImpl extends PlainLayoutBinding {
    public FrameLayoutImageCornerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
