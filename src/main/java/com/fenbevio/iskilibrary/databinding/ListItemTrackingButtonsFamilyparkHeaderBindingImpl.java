/*
 * Binding that only forwards to PlainLayoutBinding, so it exposes the root view and refuses every
 * variable id given to it.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTrackingButtonsFamilyparkHeaderBindingImpl extends PlainLayoutBinding {
    public ListItemTrackingButtonsFamilyparkHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
