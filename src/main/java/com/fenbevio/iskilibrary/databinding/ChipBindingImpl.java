/*
 * Binding for this layout adding no views, variables or binding logic beyond PlainLayoutBinding.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ChipBindingImpl extends PlainLayoutBinding {
    public ChipBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
