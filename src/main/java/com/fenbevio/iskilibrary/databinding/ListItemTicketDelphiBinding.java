/*
 * Looks up the row's text views once, in the constructor, and writes a ticket into them on demand.
 * setTicket and setVariable store the ticket and set a dirty flag under the instance lock. They
 * then ask for a rebind. executeBindings clears the flag and copies the ticket's title, subtitle,
 * validity period, QR code text and up to five labels. A null ticket clears every view.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.delphiticketwallet.ListItemTicket;

import java.util.List;

/**
 * Holder for the Delphi ticket rows (list_item_ticket_delphi and its per-app variants, which share
 * these views): the ticket's fields go into the TextViews on the next binding pass after setTicket.
 */
public abstract class ListItemTicketDelphiBinding extends PlainLayoutBinding {
    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView textViewSubtitle;

    @NonNull
    public final TextView textViewValidityPeriod;

    @NonNull
    public final TextView textViewQrCode;

    /** textViewLabel0 to textViewLabel4. */
    @NonNull
    public final TextView[] textViewLabels;

    @Bindable
    protected ListItemTicket mTicket;

    /**
     * Starts true, so a new binding reports pending bindings until its first executeBindings. It
     * is read and written only under this instance's lock.
     */
    private boolean dirty = true;

    protected ListItemTicketDelphiBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        textViewTitle = root.findViewById(R.id.textViewTitle);
        textViewSubtitle = root.findViewById(R.id.textViewSubtitle);
        textViewValidityPeriod = root.findViewById(R.id.textViewValidityPeriod);
        textViewQrCode = root.findViewById(R.id.textViewQrCode);
        // The array order fixes the mapping, so textViewLabels[i] shows the label at index i.
        textViewLabels = new TextView[] {root.findViewById(R.id.textViewLabel0), root.findViewById(R.id.textViewLabel1),
                root.findViewById(R.id.textViewLabel2), root.findViewById(R.id.textViewLabel3), root.findViewById(R.id.textViewLabel4)};
    }

    public void setTicket(@Nullable ListItemTicket ticket) {
        mTicket = ticket;
        invalidateAll();
        // 51 is the property id of "ticket" in the mapper's table.
        notifyPropertyChanged(51);
    }

    @Nullable
    public ListItemTicket getTicket() {
        return mTicket;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 51) {
            setTicket((ListItemTicket) variable);
            return true;
        }
        // Any other id returns false, which tells the caller this layout has no such variable.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before mTicket is read. If setTicket runs during the pass, it
            // sets the flag again and requests another rebind, so its ticket is still shown.
            dirty = false;
        }
        ListItemTicket ticket = mTicket;
        List<String> labels = ticket != null ? ticket.getLabels() : null;
        textViewTitle.setText(ticket != null ? ticket.getTitle() : null);
        textViewSubtitle.setText(ticket != null ? ticket.getSubtitle() : null);
        textViewValidityPeriod.setText(ticket != null ? ticket.getValidityPeriod() : null);
        textViewQrCode.setText(ticket != null ? ticket.getQrCode() : null);
        // Missing labels clear their views, and extra labels are ignored. Example: labels ["A",
        // "B"] fill views 0 and 1 and set views 2 to 4 to null; seven labels fill all five views
        // and drop the last two.
        for (int i = 0; i < textViewLabels.length; i++) {
            textViewLabels[i].setText(labels != null && i < labels.size() ? labels.get(i) : null);
        }
    }
}
