/*
 * Forwards to PlainLayoutBinding, which tags the root view and has no variables, so no rebind is
 * ever scheduled.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTrackListContainer2BindingImpl extends PlainLayoutBinding {
    public ListItemTrackListContainer2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
