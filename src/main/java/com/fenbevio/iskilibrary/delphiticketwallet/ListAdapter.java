/*
 * Supplies ticket rows to a RecyclerView and picks one of four data-bound item layouts using the
 * integer appId resource, which the constructor reads once. onCreateViewHolder inflates the chosen
 * layout and wraps it in the matching holder class. onBindViewHolder then casts to that same
 * class, so both methods branch on the same appId values in the same order. Each bind applies the
 * optional custom typefaces to fixed TextView ids and then hands the ticket at that position to
 * the binding.
 */
package com.fenbevio.iskilibrary.delphiticketwallet;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.databinding.ListItemTicketDelphiBinding;
import com.fenbevio.iskilibrary.databinding.ListItemTicketDelphiNaudersBinding;
import com.fenbevio.iskilibrary.databinding.ListItemTicketDelphiSkiArlbergBinding;
import com.fenbevio.iskilibrary.databinding.ListItemTicketDelphiStuhleckBinding;
import com.fenbevio.iskilibrary.helper.HelperModule;

import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept as is, not copied, so later changes to it show up in getItemCount
     * and binding once the adapter is notified.
     */
    private List<ListItemTicket> tickets;
    /**
     * Both typefaces stay null when no font name is given, and setFont then leaves the layout's
     * own fonts in place.
     */
    private Typeface typeface;
    private Typeface typefaceBold;
    private int appId;

    public ListAdapter(List<ListItemTicket> tickets, String font, Context context) {
        this.tickets = tickets;

        if (font != null) {
            this.typeface = HelperModule.getTypeface(context, font);
            // The bold face is looked up by appending "Bold" to the name, e.g. "MyFont" loads
            // "MyFontBold".
            this.typefaceBold = HelperModule.getTypeface(context, font + "Bold");
        }

        // This value is read once here. Every create and bind call branches on it, so all rows in
        // one adapter share a single layout type.
        appId = context.getResources().getInteger(R.integer.appId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only these three ids get their own layouts. Any other value falls through to the generic
        // list_item_ticket_delphi layout.
        if (appId == 2353) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            ListItemTicketDelphiStuhleckBinding listItemTicketDelphiStuhleckBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_ticket_delphi_stuhleck, parent, false);
            return new TicketViewHolderStuhleck(listItemTicketDelphiStuhleckBinding);
        } else if (appId == 2331) {
            ListItemTicketDelphiSkiArlbergBinding listItemTicketDelphiSkiArlbergBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_ticket_delphi_ski_arlberg, parent, false);
            return new TicketViewHolderSkiArlberg(listItemTicketDelphiSkiArlbergBinding);
        } else if (appId == 2327) {
            ListItemTicketDelphiNaudersBinding listItemTicketDelphiNaudersBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_ticket_delphi_nauders, parent, false);
            return new TicketViewHolderNauders(listItemTicketDelphiNaudersBinding);
        } else {
            ListItemTicketDelphiBinding listItemTicketDelphiBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_ticket_delphi, parent, false);
            return new TicketViewHolder(listItemTicketDelphiBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These branches must mirror onCreateViewHolder exactly, or the cast below throws
        // ClassCastException.
        if (appId == 2353) {
            TicketViewHolderStuhleck ticketViewHolder = (TicketViewHolderStuhleck)holder;
            // setFont works on the root view, so it applies to whichever of the four layouts this
            // holder wraps, provided that layout has the ids setFont looks up.
            setFont(ticketViewHolder.getListItemTicketBinding().getRoot());
            // setTicket sets the layout's data binding variable, and data binding refreshes the
            // views on its next pass rather than inside this call.
            ticketViewHolder.getListItemTicketBinding().setTicket(tickets.get(position));
        } else if (appId == 2331) {
            TicketViewHolderSkiArlberg ticketViewHolder = (TicketViewHolderSkiArlberg)holder;
            setFont(ticketViewHolder.getListItemTicketBinding().getRoot());
            ticketViewHolder.getListItemTicketBinding().setTicket(tickets.get(position));
        } else if (appId == 2327) {
            TicketViewHolderNauders ticketViewHolder = (TicketViewHolderNauders)holder;
            setFont(ticketViewHolder.getListItemTicketBinding().getRoot());
            ticketViewHolder.getListItemTicketBinding().setTicket(tickets.get(position));
        } else {
            TicketViewHolder ticketViewHolder = (TicketViewHolder)holder;
            setFont(ticketViewHolder.getListItemTicketBinding().getRoot());
            ticketViewHolder.getListItemTicketBinding().setTicket(tickets.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // RecyclerView only asks to bind positions from 0 to size-1 of this same list.
        return tickets.size();
    }

    /**
     * When a font was given, every item layout must contain each of these ids as a TextView,
     * otherwise findViewById returns null or the cast fails. The regular and bold faces are
     * applied independently, so either can be set without the other.
     */
    private void setFont(View view) {
        // We need to set the font dynamically
        if (this.typeface != null) {
            ((TextView) view.findViewById(R.id.textViewSubtitle)).setTypeface(this.typeface);
            ((TextView) view.findViewById(R.id.textViewValidityPeriod)).setTypeface(this.typeface);
            ((TextView) view.findViewById(R.id.textViewLabel0)).setTypeface(this.typeface);
            ((TextView) view.findViewById(R.id.textViewLabel1)).setTypeface(this.typeface);
            ((TextView) view.findViewById(R.id.textViewLabel2)).setTypeface(this.typeface);
            ((TextView) view.findViewById(R.id.textViewLabel3)).setTypeface(this.typeface);
            ((TextView) view.findViewById(R.id.textViewLabel4)).setTypeface(this.typeface);
            ((TextView) view.findViewById(R.id.textViewQrCode)).setTypeface(this.typeface);
        }
        if (this.typefaceBold != null) {
            ((TextView)view.findViewById(R.id.textViewTitle)).setTypeface(this.typefaceBold);
        }
    }
}
