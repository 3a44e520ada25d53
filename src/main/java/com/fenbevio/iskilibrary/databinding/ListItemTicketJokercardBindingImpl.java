/*
 * Binding for a layout with no bound data: PlainLayoutBinding tags the root and ignores all
 * variables and invalidations.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTicketJokercardBindingImpl extends PlainLayoutBinding {
    public ListItemTicketJokercardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
