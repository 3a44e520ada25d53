/*
 * Concrete root-only binding; PlainLayoutBinding's hooks are empty or return false, so nothing is
 * bound.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class StackChildTextInputBindingImpl extends PlainLayoutBinding {
    public StackChildTextInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
