/*
 * Adds nothing to PlainLayoutBinding; callers get the root view and cannot set any variable.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class StackChildTextBindingImpl extends PlainLayoutBinding {
    public StackChildTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
