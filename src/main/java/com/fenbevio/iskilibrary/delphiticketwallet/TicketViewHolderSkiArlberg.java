package com.fenbevio.iskilibrary.delphiticketwallet;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevio.iskilibrary.databinding.ListItemTicketDelphiSkiArlbergBinding;

/**
 * Holds the SkiArlberg row binding so the adapter can set the ticket and reach the root view without
 * a fresh inflate.
 */
public class TicketViewHolderSkiArlberg extends RecyclerView.ViewHolder {
    private ListItemTicketDelphiSkiArlbergBinding listItemTicketBinding;

    public TicketViewHolderSkiArlberg(ListItemTicketDelphiSkiArlbergBinding listItemTicketDelphiSkiArlbergBinding) {
        super(listItemTicketDelphiSkiArlbergBinding.getRoot());
        this.listItemTicketBinding = listItemTicketDelphiSkiArlbergBinding;
    }

    public ListItemTicketDelphiSkiArlbergBinding getListItemTicketBinding() {
        return listItemTicketBinding;
    }
}
