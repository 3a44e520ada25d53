/*
 * Declares the typed view holder for the list_item_ticket layout. It exposes public final
 * references to the layout's image, text, switch and frame views, plus two bindable variables: a
 * ListItemTicket and an OnClickListener. The setters are abstract, so ListItemTicketBindingImpl
 * decides how a change is recorded and pushed to the views. Every static inflate and bind factory
 * goes through ViewDataBinding with R.layout.list_item_ticket, which builds the concrete binding
 * for that layout and returns it cast to this type. The getters only return the last value set and
 * never read the views.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenbevio.iskilibrary.ticketwallet.ListItemTicket;
import com.fenbevio.iskilibrary.ticketwallet.OnClickListener;

import com.fenbevio.iskilibrary.R;

public abstract class ListItemTicketBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutParkingTicketQR;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ImageView imageViewParkingTicketButton;

  @NonNull
  public final ImageView imageViewQrCode;

  @NonNull
  public final SwitchCompat switchTicketState;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewParkingTicket;

  @NonNull
  public final TextView textViewPassages;

  @NonNull
  public final TextView textViewPassagesHeading;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewTicketState;

  @NonNull
  public final TextView textViewTicketTransferInfo;

  @NonNull
  public final TextView textViewValidAreaName;

  @NonNull
  public final TextView textViewValidFrom;

  @NonNull
  public final TextView textViewValidFromHeading;

  @NonNull
  public final TextView textViewValidTo;

  @NonNull
  public final TextView textViewValidToHeading;

  /**
   * Holds the ticket last passed to setTicket. It is null until one is set, and getTicket returns
   * it as is.
   */
  @Bindable
  protected ListItemTicket mTicket;

  /**
   * Holds the listener last passed to setOnClickListener. The subclass reads it only when a click
   * or switch change arrives, so it may still be null at that point.
   */
  @Bindable
  protected OnClickListener mOnClickListener;

  /**
   * Each view parameter is stored once and never reassigned. _localFieldCount tells the
   * ViewDataBinding base how many observable slots to reserve, and ListItemTicketBindingImpl
   * passes zero.
   */
  protected ListItemTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayoutParkingTicketQR, ImageView imageViewIcon,
      ImageView imageViewParkingTicketButton, ImageView imageViewQrCode, SwitchCompat switchTicketState,
      TextView textViewInfo, TextView textViewParkingTicket, TextView textViewPassages,
      TextView textViewPassagesHeading, TextView textViewProductName, TextView textViewTicketState,
      TextView textViewTicketTransferInfo, TextView textViewValidAreaName, TextView textViewValidFrom,
      TextView textViewValidFromHeading, TextView textViewValidTo, TextView textViewValidToHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutParkingTicketQR = frameLayoutParkingTicketQR;
    this.imageViewIcon = imageViewIcon;
    this.imageViewParkingTicketButton = imageViewParkingTicketButton;
    this.imageViewQrCode = imageViewQrCode;
    this.switchTicketState = switchTicketState;
    this.textViewInfo = textViewInfo;
    this.textViewParkingTicket = textViewParkingTicket;
    this.textViewPassages = textViewPassages;
    this.textViewPassagesHeading = textViewPassagesHeading;
    this.textViewProductName = textViewProductName;
    this.textViewTicketState = textViewTicketState;
    this.textViewTicketTransferInfo = textViewTicketTransferInfo;
    this.textViewValidAreaName = textViewValidAreaName;
    this.textViewValidFrom = textViewValidFrom;
    this.textViewValidFromHeading = textViewValidFromHeading;
    this.textViewValidTo = textViewValidTo;
    this.textViewValidToHeading = textViewValidToHeading;
  }

  /**
   * Implementations store the ticket, mark it changed and request a rebind, so the views update on
   * the next binding pass rather than inside this call.
   */
  public abstract void setTicket(@Nullable ListItemTicket ticket);

  @Nullable
  public ListItemTicket getTicket() {
    return mTicket;
  }

  public abstract void setOnClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static ListItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ListItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.list_item_ticket and builds its binding. The cast is
    // unchecked, so that layout must map to a subclass of this type.
    return ViewDataBinding.<ListItemTicketBinding>inflateInternal(inflater, R.layout.list_item_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ListItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root has no parent and no
    // parent-derived layout parameters.
    return ViewDataBinding.<ListItemTicketBinding>inflateInternal(inflater, R.layout.list_item_ticket, null, false, component);
  }

  @NonNull
  public static ListItemTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ListItemTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated. The layout id selects the binding to build, so the
    // view must be the root of a list_item_ticket layout.
    return (ListItemTicketBinding)bind(component, view, R.layout.list_item_ticket);
  }
}
