/*
 * Concrete binding with nothing to bind; invalidateAll and executeBindings, inherited from
 * PlainLayoutBinding, are both empty.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MenuSectionBindingImpl extends PlainLayoutBinding {
    public MenuSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
