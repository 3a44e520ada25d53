/*
 * Root-only binding: the constructor forwards, and every variable id given to setVariable is
 * refused.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class StackChildImageBindingImpl extends PlainLayoutBinding {
    public StackChildImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
