/*
 * Instantiable binding that adds nothing to PlainLayoutBinding; callers get the root view and no
 * settable variables from it.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTrackListContainer5BindingImpl extends PlainLayoutBinding {
    public ListItemTrackListContainer5BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
