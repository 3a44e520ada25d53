/*
 * Fills a ticket row with a MobileFlowTicket's product name and psnr, shows or hides its delete
 * image from an ObservableInt, and sends row clicks with the current ticket to an
 * OnClickListenerRow. Each setter sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings clears the bits and updates only the views they cover. The ObservableInt is also
 * registered as observable slot 0, so a change to its value goes through onFieldChange and sets
 * the same bit as its setter.
 */
package com.fenbevio.iskilibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenbevio.iskilibrary.R;
import fenbevio.iskiischgl.generated.callback.OnClickListener;

public class ListItemTicketRowBindingImpl extends ListItemTicketRowBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are filled by view id, and slots 0 to 3 come from the layout's binding
        // tags, six slots in all.
        sViewsWithIds.put(R.id.imageViewIcon, 4);
        sViewsWithIds.put(R.id.textViewValidTo, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Not a public field; it is kept because executeBindings sets its click listener and its
     * visibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListItemTicketRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemTicketRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setDeleteButtonVisibility fills through
        // updateRegistration with slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.textViewProductName.setTag(null);
        this.textViewPsnr.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit, and every mask in executeBindings includes it,
                // so one pass covers the click listener, the visibility and the texts.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Accepts ids 33, 51 and 15, the same ids the setters report to notifyPropertyChanged; any
        // other id returns false.
        if (33 == variableId) {
            setOnClickListenerRow((com.fenbevio.iskilibrary.ticketwallet.OnClickListenerRow) variable);
        }
        else if (51 == variableId) {
            setTicket((com.evberel.mobileflow_plugin.object.MobileFlowTicket) variable);
        }
        else if (15 == variableId) {
            setDeleteButtonVisibility((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListenerRow(@Nullable com.fenbevio.iskilibrary.ticketwallet.OnClickListenerRow onClickListenerRow) {
        this.mOnClickListenerRow = onClickListenerRow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setTicket(@Nullable com.evberel.mobileflow_plugin.object.MobileFlowTicket ticket) {
        this.mTicket = ticket;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setDeleteButtonVisibility(@Nullable androidx.databinding.ObservableInt deleteButtonVisibility) {
        // Registration comes first, so from now on a change on the new object raises onFieldChange
        // for slot 0, while the previous object no longer does.
        updateRegistration(0, deleteButtonVisibility);
        this.mDeleteButtonVisibility = deleteButtonVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other slot falls through to false.
                return onChangeDeleteButtonVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeleteButtonVisibility(androidx.databinding.ObservableInt deleteButtonVisibility, int fieldId) {
        // An ObservableInt reports field id 0 when its value changes as a whole, so that case sets
        // the visibility bit and returns true to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onClickListenerRow
        com.fenbevio.iskilibrary.ticketwallet.OnClickListenerRow onClickListenerRow = mOnClickListenerRow;
        // ticket.productName
        java.lang.String ticketProductName = null;
        // ticket.psnr
        java.lang.String ticketPsnr = null;
        // ticket
        com.evberel.mobileflow_plugin.object.MobileFlowTicket ticket = mTicket;
        // deleteButtonVisibility
        androidx.databinding.ObservableInt deleteButtonVisibility = mDeleteButtonVisibility;
        // deleteButtonVisibility != null ? deleteButtonVisibility.get() : 0
        int deleteButtonVisibilityValue = 0;


        // 0xc means ticket or full invalidation. Example: setTicket leaves bits 0x4, so the texts
        // refresh, while 0x4 & 0x9 is zero and the delete button keeps its visibility.
        if ((dirtyFlags & 0xcL) != 0) {



                if (ticket != null) {
                    // read ticket.productName
                    ticketProductName = ticket.getProductName();
                    // read ticket.psnr
                    ticketPsnr = ticket.getPsnr();
                }
        }
        if((dirtyFlags & 0x9L) != 0) {


                // A null ObservableInt leaves the value 0, which equals View.VISIBLE, so the
                // delete image shows when no visibility is supplied.
                if(deleteButtonVisibility != null) {
                    // read deleteButtonVisibility != null ? deleteButtonVisibility.get() : 0
                    deleteButtonVisibilityValue = deleteButtonVisibility.get();
                }
        }
        // Only the full invalidation attaches the click listener. The wrapper is created once, and
        // the row listener is read at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView3.setVisibility(deleteButtonVisibilityValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewProductName, ticketProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPsnr, ticketPsnr);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // onClickListenerRow
        com.fenbevio.iskilibrary.ticketwallet.OnClickListenerRow onClickListenerRow = mOnClickListenerRow;
        // ticket
        com.evberel.mobileflow_plugin.object.MobileFlowTicket ticket = mTicket;
        // onClickListenerRow != null
        boolean onClickListenerRowNotNull = false;



        // onClickListenerRow != null
        onClickListenerRowNotNull = (onClickListenerRow) != (null);
        if (onClickListenerRowNotNull) {


            // Passes the current mTicket as is, which may be null if no ticket was set. Without a
            // row listener the click does nothing.
            onClickListenerRow.onClick(ticket);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deleteButtonVisibility
        flag 1 (0x2L): onClickListenerRow
        flag 2 (0x4L): ticket
        flag 3 (0x8L): null
        flag mapping end*/
}
