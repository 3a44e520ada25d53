/*
 * Concrete binding forwarding to PlainLayoutBinding: it has no observable fields, so onFieldChange
 * always reports false for it.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTrackListContainer5PlusBindingImpl extends PlainLayoutBinding {
    public ListItemTrackListContainer5PlusBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
