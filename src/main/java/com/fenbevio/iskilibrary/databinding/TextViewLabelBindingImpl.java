/*
 * Binding that only forwards to PlainLayoutBinding: the root is tagged once and never rebound.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TextViewLabelBindingImpl extends PlainLayoutBinding {
    public TextViewLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
