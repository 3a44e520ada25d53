/*
 * Root-only binding; setVariable returns false for any id, as PlainLayoutBinding defines it.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemVideoPlayerBindingImpl extends PlainLayoutBinding {
    public ListItemVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
