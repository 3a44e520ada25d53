/*
 * Binding for this activity layout that adds no views, variables or logic beyond
 * PlainLayoutBinding.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityTabsBindingImpl extends PlainLayoutBinding {
    public ActivityTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
