/*
 * Binding for this image layout that adds no views, variables or logic beyond PlainLayoutBinding.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ImageViewImageBindingImpl extends PlainLayoutBinding {
    public ImageViewImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
