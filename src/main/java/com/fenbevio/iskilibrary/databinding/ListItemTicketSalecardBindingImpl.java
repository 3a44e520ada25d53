/*
 * Plain binding for its layout: setVariable always returns false, and invalidateAll and
 * executeBindings do nothing at all.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTicketSalecardBindingImpl extends PlainLayoutBinding {
    public ListItemTicketSalecardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
