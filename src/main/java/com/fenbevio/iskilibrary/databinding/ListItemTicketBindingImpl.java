/*
 * Pushes a ListItemTicket into the list_item_ticket views and routes their clicks and switch
 * changes back to a ticket-wallet OnClickListener. Each setter stores its variable, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views that the set bits cover. Bit 0x1 marks the listener, 0x2
 * the ticket and 0x4 a full invalidation; the constructor sets 0x4 so the first pass also installs
 * the view listeners. The callbacks read mOnClickListener and mTicket at event time, so replacing
 * the listener needs no view update.
 */
package com.fenbevio.iskilibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenbevio.iskilibrary.R;
import fenbevio.iskiischgl.generated.callback.OnCheckedChangeListener;
import fenbevio.iskiischgl.generated.callback.OnClickListener;

/**
 * Implements both callback interfaces so each wrapper built in the constructor can call back into
 * this object with its own source id.
 */
public class ListItemTicketBindingImpl extends ListItemTicketBinding implements OnClickListener.Listener, OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings places the views with these ids at slots 11 to 20. Slots 0 to 10 are the
        // views that the layout marks with binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewTicketState, 11);
        sViewsWithIds.put(R.id.textViewPassagesHeading, 12);
        sViewsWithIds.put(R.id.textViewPassages, 13);
        sViewsWithIds.put(R.id.textViewValidFrom, 14);
        sViewsWithIds.put(R.id.textViewValidTo, 15);
        sViewsWithIds.put(R.id.textViewValidFromHeading, 16);
        sViewsWithIds.put(R.id.textViewValidToHeading, 17);
        sViewsWithIds.put(R.id.imageViewIcon, 18);
        sViewsWithIds.put(R.id.imageViewQrCode, 19);
        sViewsWithIds.put(R.id.frameLayoutParkingTicketQR, 20);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Unlike the root, mboundView4, mboundView7 and mboundView8 are updated in executeBindings
     * even though they have no public field.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;
    /**
     * The numbers given to these wrappers in the constructor become the source ids the callbacks
     * switch on. mCallback4 is click id 3, mCallback3 is click id 2, and mCallback2 is
     * checked-change id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ListItemTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 21 slots, indexes 0 to 20, which matches the highest slot used in the id table
        // and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ListItemTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked, so onFieldChange never has work. Each
        // cast hands one mapped slot to the base constructor, in the order it declares its view
        // parameters.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        // mapBindings has already read the binding tags, so they are cleared here. setRootTag then
        // ties the root to this binding so later bind calls can find it.
        this.imageViewParkingTicketButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.switchTicketState.setTag(null);
        this.textViewInfo.setTag(null);
        this.textViewParkingTicket.setTag(null);
        this.textViewProductName.setTag(null);
        this.textViewTicketTransferInfo.setTag(null);
        this.textViewValidAreaName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnCheckedChangeListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // Sets flag 0x4 and requests a rebind, so the first executeBindings fills every ticket
        // view and also attaches the click and checked-change listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by 0x4, which every mask
                // in executeBindings includes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit counts as pending, including 0x1, even though a listener-only
            // change leads executeBindings to touch no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the listener id 32 and the ticket id 51 are accepted, matching the ids each setter
        // passes to notifyPropertyChanged. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (32 == variableId) {
            setOnClickListener((com.fenbevio.iskilibrary.ticketwallet.OnClickListener) variable);
        }
        else if (51 == variableId) {
            setTicket((com.fenbevio.iskilibrary.ticketwallet.ListItemTicket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable com.fenbevio.iskilibrary.ticketwallet.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            // Sets only the listener bit. No view update depends on 0x1 alone, because the
            // callbacks read mOnClickListener when an event fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setTicket(@Nullable com.fenbevio.iskilibrary.ticketwallet.ListItemTicket ticket) {
        this.mTicket = ticket;
        synchronized(this) {
            // Example: after setTicket the pending bits are 0x2. Then 0x2 & 0x6 is non-zero, so
            // every ticket-driven view is refreshed, while 0x2 & 0x4 is zero, so the listeners are
            // not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable fields and changes reach it
        // only through the setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked block means a setter that runs during this
        // pass sets fresh bits for another pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onClickListener
        com.fenbevio.iskilibrary.ticketwallet.OnClickListener onClickListener = mOnClickListener;
        // ticket
        com.fenbevio.iskilibrary.ticketwallet.ListItemTicket ticket = mTicket;
        // These defaults hold only when the ticket block below is skipped. With a null ticket the
        // block still runs and gives INVISIBLE for the QR card and info text, GONE for the parking
        // row, and null texts.
        int ticketQrCodeVisibility = 0;
        // ticket.ticketTransferInfo
        java.lang.String ticketTicketTransferInfo = null;
        // ticket.qrCode
        android.graphics.Bitmap ticketQrCodeBitmap = null;
        // ticket.mobileFlowTicket.productName
        java.lang.String ticketMobileFlowTicketProductName = null;
        // ticket.mobileFlowTicket.validAreaName
        java.lang.String ticketMobileFlowTicketValidAreaName = null;
        // ticket.parkingTicket
        android.graphics.Bitmap ticketParkingTicketBitmap = null;
        boolean ticketParkingTicketNotNull = false;
        // ticket.mobileFlowTicket
        com.evberel.mobileflow_plugin.object.MobileFlowTicket ticketMobileFlowTicket = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null ticket skips every getter and keeps the null defaults, so no later step
                // dereferences it.
                if (ticket != null) {
                    // read ticket.ticketTransferInfo
                    ticketTicketTransferInfo = ticket.getTicketTransferInfo();
                    // read ticket.qrCode
                    ticketQrCodeBitmap = ticket.getQrCode();
                    // read ticket.parkingTicket
                    ticketParkingTicketBitmap = ticket.getParkingTicket();
                    // read ticket.mobileFlowTicket
                    ticketMobileFlowTicket = ticket.getMobileFlowTicket();
                }


                // read ticket.parkingTicket != null
                ticketParkingTicketNotNull = (ticketParkingTicketBitmap) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                // A missing QR bitmap yields INVISIBLE rather than GONE, so the card and info text
                // keep their space in the layout.
                if(ticketQrCodeBitmap != null) {
                    dirtyFlags |= 0x40L;
                    // read ticket.qrCode != null ? View.VISIBLE : View.INVISIBLE
                    ticketQrCodeVisibility = ((ticketQrCodeBitmap != null) ? View.VISIBLE : View.INVISIBLE);
                }
                else {
                    dirtyFlags |= 0x20L;
                    // read ticket.qrCode != null ? View.VISIBLE : View.INVISIBLE
                    ticketQrCodeVisibility = ((ticketQrCodeBitmap != null) ? View.VISIBLE : View.INVISIBLE);
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(ticketParkingTicketNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // Product and area names come from the nested mobile-flow ticket and stay null if
                // it is absent, which leaves those text views empty.
                if (ticketMobileFlowTicket != null) {




                        // read ticket.mobileFlowTicket.productName
                        ticketMobileFlowTicketProductName = ticketMobileFlowTicket.getProductName();
                        // read ticket.mobileFlowTicket.validAreaName
                        ticketMobileFlowTicketValidAreaName = ticketMobileFlowTicket.getValidAreaName();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView4 and textViewInfo share one computed visibility, so they appear and
            // disappear together with the QR bitmap.
            this.mboundView4.setVisibility(ticketQrCodeVisibility);
            // The parking bitmap goes to HelperModule.styleTrackingImage even when it is null; in
            // that case mboundView8 on the next line is hidden with GONE.
            com.fenbevio.iskilibrary.helper.HelperModule.styleTrackingImage(this.mboundView7, ticketParkingTicketBitmap);
            this.mboundView8.setVisibility(ticketParkingTicketNotNull ? View.VISIBLE : View.GONE);
            this.textViewInfo.setVisibility(ticketQrCodeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewProductName, ticketMobileFlowTicketProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTicketTransferInfo, ticketTicketTransferInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewValidAreaName, ticketMobileFlowTicketValidAreaName);
        }
        // Only a full invalidation sets 0x4, and the setters never do, so the listeners are
        // attached on the first pass rather than on every ticket change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageViewParkingTicketButton.setOnClickListener(mCallback4);
            // The third argument is null, so no inverse-binding listener is attached and only the
            // checked-change callback reaches the switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchTicketState, mCallback2, null);
            this.textViewParkingTicket.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // onClickListener != null
        boolean onClickListenerNotNull = false;
        // onClickListener
        com.fenbevio.iskilibrary.ticketwallet.OnClickListener onClickListener = mOnClickListener;



        // Source id 3 comes from imageViewParkingTicketButton and id 2 from textViewParkingTicket;
        // both forward to onClickParking with the clicked view. With a null listener, the click
        // does nothing.
        switch(sourceId) {
            case 3: {
                // onClickListener != null
                onClickListenerNotNull = (onClickListener) != (null);
                if (onClickListenerNotNull) {




                    onClickListener.onClickParking(view);
                }
                break;
            }
            case 2: {
                // onClickListener != null
                onClickListenerNotNull = (onClickListener) != (null);
                if (onClickListenerNotNull) {




                    onClickListener.onClickParking(view);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton buttonView, boolean isChecked) {
        // localize variables for thread safety
        // ticket != null
        boolean ticketNotNull = false;
        // ticket
        com.fenbevio.iskilibrary.ticketwallet.ListItemTicket ticket = mTicket;
        // onClickListener != null
        boolean onClickListenerNotNull = false;
        // ticket.mobileFlowTicket
        com.evberel.mobileflow_plugin.object.MobileFlowTicket ticketMobileFlowTicket = null;
        // onClickListener
        com.fenbevio.iskilibrary.ticketwallet.OnClickListener onClickListener = mOnClickListener;


        // ticket != null
        ticketNotNull = (ticket) != (null);
        if (ticketNotNull) {
            // read ticket.mobileFlowTicket
            ticketMobileFlowTicket = ticket.getMobileFlowTicket();
        }
        // onClickListener != null
        onClickListenerNotNull = (onClickListener) != (null);
        // The callback needs both a listener and a ticket, and the mobile-flow ticket passed on
        // may still be null. Example: with a listener set but no ticket, toggling the switch
        // changes its checked state but calls nothing.
        if (onClickListenerNotNull && ticketNotNull) {



            onClickListener.onClickSetActive(buttonView, ticketMobileFlowTicket);
        }
    }
}
