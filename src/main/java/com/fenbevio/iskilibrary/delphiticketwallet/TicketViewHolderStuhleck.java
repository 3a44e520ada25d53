package com.fenbevio.iskilibrary.delphiticketwallet;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevio.iskilibrary.databinding.ListItemTicketDelphiStuhleckBinding;

/**
 * Holds the Stuhleck row binding so the adapter can set the ticket and reach the root view without
 * a fresh inflate.
 */
public class TicketViewHolderStuhleck extends RecyclerView.ViewHolder {
    private ListItemTicketDelphiStuhleckBinding listItemTicketBinding;

    public TicketViewHolderStuhleck(ListItemTicketDelphiStuhleckBinding listItemTicketDelphiStuhleckBinding) {
        super(listItemTicketDelphiStuhleckBinding.getRoot());
        this.listItemTicketBinding = listItemTicketDelphiStuhleckBinding;
    }

    public ListItemTicketDelphiStuhleckBinding getListItemTicketBinding() {
        return listItemTicketBinding;
    }
}
