/*
 * Instantiable Stuhleck row binding; neither it nor its parent adds anything, so all behaviour
 * comes from ListItemTicketDelphiBinding.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTicketDelphiStuhleckBindingImpl extends ListItemTicketDelphiStuhleckBinding {
    public ListItemTicketDelphiStuhleckBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
