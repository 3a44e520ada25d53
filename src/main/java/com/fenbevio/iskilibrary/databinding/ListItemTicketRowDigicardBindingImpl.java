/*
 * Adds nothing to PlainLayoutBinding: the root view is its only held view and every setVariable
 * call returns false.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTicketRowDigicardBindingImpl extends PlainLayoutBinding {
    public ListItemTicketRowDigicardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
