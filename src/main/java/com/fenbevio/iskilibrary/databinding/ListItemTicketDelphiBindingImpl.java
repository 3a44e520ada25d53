/*
 * Concrete, instantiable ListItemTicketDelphiBinding; its constructor only passes the component
 * and root view up, adding no behaviour.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTicketDelphiBindingImpl extends ListItemTicketDelphiBinding {
    public ListItemTicketDelphiBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
