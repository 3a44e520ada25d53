/*
 * Binds ListItemTicket entries into data-bound cards. onBindViewHolder sets the binding variables,
 * applies them at once, then fills the icon, validity times, switch state and fonts by hand. The
 * active psnr is shared state that changes through updateTicketNumber. The adapter never calls a
 * notify method itself, so whoever changes psnr must refresh the items. Switch clicks and
 * automatic activation both go to the one OnClickListener.
 */
package com.fenbevio.iskilibrary.ticketwallet;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.databinding.ListItemTicketBinding;
import com.fenbevio.iskilibrary.helper.DateModule;
import com.fenbevio.iskilibrary.helper.HelperModule;
import com.evberel.mobileflow_plugin.object.MobileFlowTicket;

import java.text.DateFormat;
import java.util.List;

/**
 * The ticket wallet list: one card per ticket, its switch on for the active ticket (psnr).
 * A ticket marked to be activated automatically is handed to
 * {@link OnClickListener#onClickSetActiveByCode} once its item is shown.
 */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.TicketViewHolder> {
    /**
     * The field holds the caller's list itself, so whatever that list contains is what is shown.
     * Any change to it needs a notify call on this adapter.
     */
    private final List<ListItemTicket> tickets;
    private final OnClickListener onClickListener;
    private String psnr;
    private final Resources resources;
    /**
     * Stays null when no font name is given, and the layout's typeface is then kept.
     */
    private Typeface typeface;

    public ListAdapter(List<ListItemTicket> tickets, OnClickListener onClickListener, String psnr, Resources resources,
                       String font, Context context) {
        this.tickets = tickets;
        this.onClickListener = onClickListener;
        this.psnr = psnr;
        this.resources = resources;
        if (font != null) {
            this.typeface = HelperModule.getTypeface(context, font);
        }
    }

    /**
     * Sets the psnr of the active ticket (null: none).
     */
    public void updateTicketNumber(String psnr) {
        this.psnr = psnr;
    }

    @NonNull
    @Override
    public TicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ListItemTicketBinding listItemTicketBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
              R.layout.list_item_ticket, parent, false);
        return new TicketViewHolder(listItemTicketBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketViewHolder holder, int position) {
        final ListItemTicket listItemTicket = tickets.get(position);
        final MobileFlowTicket mobileFlowTicket = listItemTicket.getMobileFlowTicket();
        final ListItemTicketBinding binding = holder.listItemTicketBinding;
        binding.setTicket(listItemTicket);
        binding.setOnClickListener(onClickListener);
        // Applies the layout's expressions immediately rather than on the next frame, so they are
        // in place within the same pass as the manual settings below.
        binding.executePendingBindings();

        binding.imageViewIcon.setImageBitmap(mobileFlowTicket.getIcon());
        binding.textViewValidFrom.setText(DateModule.getDateTime(mobileFlowTicket.getValidFrom(), DateFormat.SHORT));
        binding.textViewValidTo.setText(DateModule.getDateTime(mobileFlowTicket.getValidTo(), DateFormat.SHORT));
        // The psnr match ignores case, so an active "ab12" marks ticket "AB12" as active. A null
        // psnr leaves every card inactive.
        final boolean active = psnr != null && psnr.compareToIgnoreCase(mobileFlowTicket.getPsnr()) == 0;
        binding.switchTicketState.setChecked(active);
        // The active ticket's switch stays enabled even after validTo, so it can still be turned
        // off. An inactive ticket's switch is enabled only while the current time is before
        // validTo.
        binding.switchTicketState.setEnabled(active || MobileFlowHelperModule.isTicketValid(mobileFlowTicket));
        binding.textViewTicketState.setText(resources.getString(active ? R.string.active : R.string.inactive));
        // The typeface is applied only when a font was configured. Without one, the layout's fonts
        // stay.
        if (typeface != null) {
            binding.textViewProductName.setTypeface(typeface);
            binding.textViewValidAreaName.setTypeface(typeface);
        }

        // The flag is cleared before the callback, so a later rebind of the same item, after a
        // scroll or a notify, does not activate it a second time.
        if (listItemTicket.getActivateAutomatically()) {
            listItemTicket.setActivateAutomatically(false);
            onClickListener.onClickSetActiveByCode(binding.switchTicketState, mobileFlowTicket);
        }
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    static class TicketViewHolder extends RecyclerView.ViewHolder {
        private final ListItemTicketBinding listItemTicketBinding;

        TicketViewHolder(ListItemTicketBinding listItemTicketBinding) {
            super(listItemTicketBinding.getRoot());
            this.listItemTicketBinding = listItemTicketBinding;
        }
    }
}
