/*
 * Binding with no data: the root view is held, and every rebind hook is empty.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemWeatherHeaderBindingImpl extends PlainLayoutBinding {
    public ListItemWeatherHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
