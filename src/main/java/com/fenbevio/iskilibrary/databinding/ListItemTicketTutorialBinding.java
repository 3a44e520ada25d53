/*
 * Declares the tutorial row's binding: three views handed in by the subclass constructor and kept
 * in final fields, plus the bindable mItem. getItem returns only that field, so it is null until
 * the implementation's setItem stores an item; writing title and text into the views is left to
 * that implementation.
 */
package com.fenbevio.iskilibrary.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenbevio.iskilibrary.tickettutorial.ItemTicketTutorial;

/**
 * Holder for list_item_ticket_tutorial: a tutorial step's title and text, and its check frame.
 */
public abstract class ListItemTicketTutorialBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutCheck;

  @NonNull
  public final TextView textViewText;

  @NonNull
  public final TextView textViewTitle;

  @Bindable
  protected ItemTicketTutorial mItem;

  protected ListItemTicketTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayoutCheck, TextView textViewText, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutCheck = frameLayoutCheck;
    this.textViewText = textViewText;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Implementations must store the item in mItem before rebinding, since getItem reads nothing
   * else.
   */
  public abstract void setItem(@Nullable ItemTicketTutorial item);

  @Nullable
  public ItemTicketTutorial getItem() {
    return mItem;
  }
}
