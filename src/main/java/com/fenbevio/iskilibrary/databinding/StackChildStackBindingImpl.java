/*
 * Plain binding that keeps the root view; no dirty flags exist, so no rebind is ever pending.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class StackChildStackBindingImpl extends PlainLayoutBinding {
    public StackChildStackBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
