/*
 * Concrete binding that adds nothing to PlainLayoutBinding; hasPendingBindings is always false and
 * no rebind runs.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemWeatherBindingImpl extends PlainLayoutBinding {
    public ListItemWeatherBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
