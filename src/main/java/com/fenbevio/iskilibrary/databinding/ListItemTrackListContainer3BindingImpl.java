/*
 * Holds the root view only; invalidateAll is empty, so requesting a full rebind on this binding
 * changes nothing.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTrackListContainer3BindingImpl extends PlainLayoutBinding {
    public ListItemTrackListContainer3BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
