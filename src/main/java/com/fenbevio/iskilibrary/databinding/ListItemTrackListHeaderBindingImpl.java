/*
 * Root-only binding for its layout; the constructor forwards, and PlainLayoutBinding supplies
 * hooks that are empty or return false.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTrackListHeaderBindingImpl extends PlainLayoutBinding {
    public ListItemTrackListHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
