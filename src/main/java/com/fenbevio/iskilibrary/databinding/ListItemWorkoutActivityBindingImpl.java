/*
 * Forwards to PlainLayoutBinding, so this binding holds just the root and rejects any variable
 * passed to setVariable.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemWorkoutActivityBindingImpl extends PlainLayoutBinding {
    public ListItemWorkoutActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
