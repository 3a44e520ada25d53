/*
 * Keeps the tutorial row's title and text views in step with its item through a bitmask of pending
 * work: 0x1 for a new item, 0x2 for a full invalidation. setItem and invalidateAll set their bit
 * and request a rebind; executeBindings later takes the flags and, when either bit is set, writes
 * the item's title and text, both null when there is no item.
 */
package com.fenbevio.iskilibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenbevio.iskilibrary.R;

/**
 * Writes the tutorial item's title and text into the views (slots 1 and 2; slot 3 is the check
 * frame, found by its id).
 */
public class ListItemTicketTutorialBindingImpl extends ListItemTicketTutorialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayoutCheck, 3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemTicketTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, whose order the casts below fix: 1 the title, 2 the text, 3 the check frame,
        // the last found by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemTicketTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.textViewText.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        // Marks everything pending, so the first rebind writes both views even if no item is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: a pending 0x1 is dropped, which is harmless because 0x3 is
                // tested as a whole.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 19 is the property id of item in the library mapper's table.
        if (19 == variableId) {
            setItem((com.fenbevio.iskilibrary.tickettutorial.ItemTicketTutorial) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.fenbevio.iskilibrary.tickettutorial.ItemTicketTutorial item) {
        this.mItem = item;
        synchronized(this) {
            // ORed so that a pending full invalidation (0x2) survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a setItem after this point leaves its bit for
            // the next pass instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        com.fenbevio.iskilibrary.tickettutorial.ItemTicketTutorial item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemText = null;

        // Example: flags 0x1 (new item) give 0x1 & 0x3 = 1, so both views are written; flags 0
        // skip all writes.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemText = item.getText();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewText, itemText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, itemTitle);
        }
    }
}
