/*
 * Forwards to PlainLayoutBinding only; hasPendingBindings stays false and executeBindings writes
 * nothing, whatever is set on it.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTicketJokercardTeamBindingImpl extends PlainLayoutBinding {
    public ListItemTicketJokercardTeamBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
