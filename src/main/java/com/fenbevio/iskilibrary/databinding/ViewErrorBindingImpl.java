/*
 * Root-only binding; setVariable refuses every id and executeBindings writes nothing.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewErrorBindingImpl extends PlainLayoutBinding {
    public ViewErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
