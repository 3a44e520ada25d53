/*
 * Binding for this ticket list item layout that adds no views, variables or logic beyond
 * PlainLayoutBinding.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTicketClubcardNaudersBindingImpl extends PlainLayoutBinding {
    public ListItemTicketClubcardNaudersBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
