/*
 * Binding for this layout that adds no views, variables or binding logic beyond
 * PlainLayoutBinding.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActionView2BindingImpl extends PlainLayoutBinding {
    public ActionView2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
