/*
 * Concrete binding that only forwards to PlainLayoutBinding, so setVariable rejects every id and
 * no rebind ever runs.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTicketDigicardBindingImpl extends PlainLayoutBinding {
    public ListItemTicketDigicardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
