/*
 * Instantiable binding that only forwards; with zero local fields, PlainLayoutBinding's
 * onFieldChange never triggers any rebind here.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemWebcamScrollCollectionBindingImpl extends PlainLayoutBinding {
    public ListItemWebcamScrollCollectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
