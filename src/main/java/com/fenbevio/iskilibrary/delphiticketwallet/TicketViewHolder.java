package com.fenbevio.iskilibrary.delphiticketwallet;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevio.iskilibrary.databinding.ListItemTicketDelphiBinding;

/**
 * Holds the default row binding so the adapter can set the ticket and reach the root view without
 * a fresh inflate.
 */
public class TicketViewHolder extends RecyclerView.ViewHolder {
    private ListItemTicketDelphiBinding listItemTicketBinding;

    public TicketViewHolder(ListItemTicketDelphiBinding listItemTicketDelphiBinding) {
        super(listItemTicketDelphiBinding.getRoot());
        this.listItemTicketBinding = listItemTicketDelphiBinding;
    }

    public ListItemTicketDelphiBinding getListItemTicketBinding() {
        return listItemTicketBinding;
    }
}
