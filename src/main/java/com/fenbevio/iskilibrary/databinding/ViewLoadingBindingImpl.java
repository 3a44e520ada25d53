/*
 * Concrete binding forwarding to PlainLayoutBinding, which holds the root and has no variables to
 * bind.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewLoadingBindingImpl extends PlainLayoutBinding {
    public ViewLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
