/*
 * Forwards its component and root to PlainLayoutBinding, whose empty executeBindings means this
 * layout is never rebound after inflation.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTrackingButtonsLightHeaderBindingImpl extends PlainLayoutBinding {
    public ListItemTrackingButtonsLightHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
