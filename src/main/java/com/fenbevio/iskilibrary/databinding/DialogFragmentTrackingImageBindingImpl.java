/*
 * Binding for this dialog layout that adds no views, variables or binding logic beyond
 * PlainLayoutBinding.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogFragmentTrackingImageBindingImpl extends PlainLayoutBinding {
    public DialogFragmentTrackingImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
