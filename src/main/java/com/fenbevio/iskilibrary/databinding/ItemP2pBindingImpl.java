/*
 * Binding for this item layout adding no views, variables or logic beyond PlainLayoutBinding.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemP2pBindingImpl extends PlainLayoutBinding {
    public ItemP2pBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
