/*
 * Root-only binding; any setVariable call is refused and no bindings ever become pending for it.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemWebBindingImpl extends PlainLayoutBinding {
    public ListItemWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
