/*
 * Binding for this layout variant that adds no views, variables or binding logic beyond
 * PlainLayoutBinding.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActionBarCustomViewDesign1BindingImpl extends PlainLayoutBinding {
    public ActionBarCustomViewDesign1BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
