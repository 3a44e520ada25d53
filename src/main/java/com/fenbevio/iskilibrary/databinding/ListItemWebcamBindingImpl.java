/*
 * Plain binding for its layout: the constructor forwards, and PlainLayoutBinding has nothing to
 * bind or rebind.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemWebcamBindingImpl extends PlainLayoutBinding {
    public ListItemWebcamBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
