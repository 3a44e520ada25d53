/*
 * Declares the typed view holder for the list_item_ticket_row layout. It exposes four views and
 * three bindable variables: a MobileFlowTicket, an ObservableInt for the delete button's
 * visibility and a row click listener. ListItemTicketRowBindingImpl implements the abstract
 * setters, and the getters only hand back the stored values. The static inflate and bind factories
 * resolve the concrete binding through ViewDataBinding using R.layout.list_item_ticket_row.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.fenbevio.iskilibrary.ticketwallet.OnClickListenerRow;
import com.evberel.mobileflow_plugin.object.MobileFlowTicket;

import com.fenbevio.iskilibrary.R;

public abstract class ListItemTicketRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewProductName;

  @NonNull
  public final TextView textViewPsnr;

  @NonNull
  public final TextView textViewValidTo;

  @Bindable
  protected MobileFlowTicket mTicket;

  /**
   * Held as an ObservableInt so the subclass can observe it: a later set on the same object
   * refreshes the delete button's visibility without calling the setter again.
   */
  @Bindable
  protected ObservableInt mDeleteButtonVisibility;

  @Bindable
  protected OnClickListenerRow mOnClickListenerRow;

  /**
   * _localFieldCount is the number of observable slots; the subclass passes one, for
   * mDeleteButtonVisibility.
   */
  protected ListItemTicketRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewIcon, TextView textViewProductName, TextView textViewPsnr,
      TextView textViewValidTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewIcon = imageViewIcon;
    this.textViewProductName = textViewProductName;
    this.textViewPsnr = textViewPsnr;
    this.textViewValidTo = textViewValidTo;
  }

  public abstract void setTicket(@Nullable MobileFlowTicket ticket);

  @Nullable
  public MobileFlowTicket getTicket() {
    return mTicket;
  }

  /**
   * Implementations register the new ObservableInt in place of the old one, so only the latest
   * object drives the visibility.
   */
  public abstract void setDeleteButtonVisibility(@Nullable ObservableInt deleteButtonVisibility);

  @Nullable
  public ObservableInt getDeleteButtonVisibility() {
    return mDeleteButtonVisibility;
  }

  public abstract void setOnClickListenerRow(@Nullable OnClickListenerRow onClickListenerRow);

  @Nullable
  public OnClickListenerRow getOnClickListenerRow() {
    return mOnClickListenerRow;
  }

  @NonNull
  public static ListItemTicketRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ListItemTicketRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is unchecked, so R.layout.list_item_ticket_row must map to a subclass of this type.
    // attachToRoot false leaves adding the view to the caller.
    return ViewDataBinding.<ListItemTicketRowBinding>inflateInternal(inflater, R.layout.list_item_ticket_row, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTicketRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ListItemTicketRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemTicketRowBinding>inflateInternal(inflater, R.layout.list_item_ticket_row, null, false, component);
  }

  @NonNull
  public static ListItemTicketRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ListItemTicketRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated list_item_ticket_row, since the layout id selects
    // which binding is built.
    return (ListItemTicketRowBinding)bind(component, view, R.layout.list_item_ticket_row);
  }
}
