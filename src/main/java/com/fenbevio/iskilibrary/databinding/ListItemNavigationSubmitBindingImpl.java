/*
 * Binding for this list item layout that adds no views, variables or binding logic beyond
 * PlainLayoutBinding.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemNavigationSubmitBindingImpl extends PlainLayoutBinding {
    public ListItemNavigationSubmitBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
