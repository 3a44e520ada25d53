/*
 * Root-only binding; since PlainLayoutBinding has no dirty flags, there is never a pending binding
 * to execute for it.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTrackDetailGridItemBindingImpl extends PlainLayoutBinding {
    public ListItemTrackDetailGridItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
