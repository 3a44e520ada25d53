/*
 * Root-only binding; hasPendingBindings always returns false because PlainLayoutBinding keeps no
 * dirty state.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemWebcamStackBindingImpl extends PlainLayoutBinding {
    public ListItemWebcamStackBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
