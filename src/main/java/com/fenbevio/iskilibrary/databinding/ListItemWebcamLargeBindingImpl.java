/*
 * No variables and no bound views; PlainLayoutBinding's executeBindings is empty, so nothing is
 * ever written.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemWebcamLargeBindingImpl extends PlainLayoutBinding {
    public ListItemWebcamLargeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
