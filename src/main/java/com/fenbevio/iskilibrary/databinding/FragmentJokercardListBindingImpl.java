/*
 * Binding for this fragment layout that adds no views, variables or logic beyond
 * PlainLayoutBinding.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentJokercardListBindingImpl extends PlainLayoutBinding {
    public FragmentJokercardListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
