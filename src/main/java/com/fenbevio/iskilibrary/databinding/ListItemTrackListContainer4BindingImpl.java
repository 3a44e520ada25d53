/*
 * Plain binding with the root as its only view; there is no dirty state, so pending-binding checks
 * always report false.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTrackListContainer4BindingImpl extends PlainLayoutBinding {
    public ListItemTrackListContainer4BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
