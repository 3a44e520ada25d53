/*
 * Instantiable binding with no variables; PlainLayoutBinding clears and then sets the root tag,
 * and all rebind hooks are empty.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemTicketRowJokercardBindingImpl extends PlainLayoutBinding {
    public ListItemTicketRowJokercardBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
