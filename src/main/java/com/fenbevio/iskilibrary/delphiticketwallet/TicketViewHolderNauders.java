/*
 * Keeps one ticket row's data binding, so ListAdapter can call its generated setTicket and reach
 * its root view, which is also the view handed to super, without looking them up again.
 */
package com.fenbevio.iskilibrary.delphiticketwallet;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevio.iskilibrary.databinding.ListItemTicketDelphiNaudersBinding;

public class TicketViewHolderNauders extends RecyclerView.ViewHolder {
    private ListItemTicketDelphiNaudersBinding listItemTicketBinding;

    public TicketViewHolderNauders(ListItemTicketDelphiNaudersBinding listItemTicketDelphiNaudersBinding) {
        super(listItemTicketDelphiNaudersBinding.getRoot());
        this.listItemTicketBinding = listItemTicketDelphiNaudersBinding;
    }

    public ListItemTicketDelphiNaudersBinding getListItemTicketBinding() {
        return listItemTicketBinding;
    }
}
