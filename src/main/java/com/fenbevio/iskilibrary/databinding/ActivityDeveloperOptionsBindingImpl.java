/*
 * Binding for this activity layout that adds no views, variables or binding logic beyond
 * PlainLayoutBinding.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDeveloperOptionsBindingImpl extends PlainLayoutBinding {
    public ActivityDeveloperOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
