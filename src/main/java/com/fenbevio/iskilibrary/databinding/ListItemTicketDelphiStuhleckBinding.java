package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Holder for list_item_ticket_delphi_stuhleck: the same views and ticket as the default Delphi row.
 */
public abstract class ListItemTicketDelphiStuhleckBinding extends ListItemTicketDelphiBinding {
    protected ListItemTicketDelphiStuhleckBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
