/*
 * Binding with nothing to bind: the constructor forwards, and PlainLayoutBinding's hooks all
 * return false or do nothing.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTrackListBindingImpl extends PlainLayoutBinding {
    public ListItemTrackListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
