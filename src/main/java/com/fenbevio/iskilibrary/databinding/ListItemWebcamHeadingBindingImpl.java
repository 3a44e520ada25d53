/*
 * Concrete binding holding the root view only; its inherited setVariable returns false for every
 * variable id.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemWebcamHeadingBindingImpl extends PlainLayoutBinding {
    public ListItemWebcamHeadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
