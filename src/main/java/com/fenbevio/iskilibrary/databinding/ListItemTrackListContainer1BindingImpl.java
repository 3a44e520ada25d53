/*
 * Concrete root-only binding; any variable set on it is refused, because PlainLayoutBinding's
 * setVariable returns false for every id.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTrackListContainer1BindingImpl extends PlainLayoutBinding {
    public ListItemTrackListContainer1BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
