/*
 * Instantiable root-only binding; PlainLayoutBinding clears the root's tag before setting the
 * binding's own root tag.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemWeatherFeratelBindingImpl extends PlainLayoutBinding {
    public ListItemWeatherFeratelBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
