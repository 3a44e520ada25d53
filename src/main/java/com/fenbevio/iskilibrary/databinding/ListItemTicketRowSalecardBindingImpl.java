/*
 * The constructor only forwards, so the binding keeps just the root view and rejects any variable
 * passed to setVariable.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTicketRowSalecardBindingImpl extends PlainLayoutBinding {
    public ListItemTicketRowSalecardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
