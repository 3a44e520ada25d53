/*
 * No variables or bound views: PlainLayoutBinding tags the root view once, and no later rebind
 * ever writes anything.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTrackingButtonsHeaderBindingImpl extends PlainLayoutBinding {
    public ListItemTrackingButtonsHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
