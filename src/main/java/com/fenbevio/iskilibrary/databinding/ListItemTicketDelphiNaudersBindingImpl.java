/*
 * Instantiable Nauders row binding; neither it nor its parent adds anything, so all behaviour
 * comes from ListItemTicketDelphiBinding.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTicketDelphiNaudersBindingImpl extends ListItemTicketDelphiNaudersBinding {
    public ListItemTicketDelphiNaudersBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
