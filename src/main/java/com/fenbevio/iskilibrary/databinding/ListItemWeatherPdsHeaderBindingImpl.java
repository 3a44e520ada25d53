/*
 * Forwards to PlainLayoutBinding only, so invalidateAll and executeBindings do nothing and no
 * variables can be set.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemWeatherPdsHeaderBindingImpl extends PlainLayoutBinding {
    public ListItemWeatherPdsHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
