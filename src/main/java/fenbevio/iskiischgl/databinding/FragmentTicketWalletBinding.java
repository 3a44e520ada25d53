/*
 * Abstract data-binding class for fragment_ticket_wallet. Its constructor receives views the
 * implementation has already located and stores them in public final fields, which the fragment
 * uses directly. The included tutorial item is kept as its own binding and registered as
 * contained.
 */
package fenbevio.iskiischgl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevio.iskilibrary.custom.view.PageIndicatorView;
import com.fenbevio.iskilibrary.databinding.ListItemTicketTutorialBinding;

/**
 * Holder for the fragment_ticket_wallet layout: the views the ticket wallet fragment uses, and the
 * binding of the included no-ticket tutorial item.
 */
public abstract class FragmentTicketWalletBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutError;

  @NonNull
  public final FrameLayout frameLayoutLoading;

  @NonNull
  public final ImageButton imageButtonAdd;

  @NonNull
  public final ImageButton imageButtonMore;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final LinearLayout linearLayoutRoot;

  /**
   * This field is a nested binding, not a view. Its views are reached through it, as with
   * getRoot().
   */
  @NonNull
  public final ListItemTicketTutorialBinding noTicketConfiguration;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentTicketWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayoutError, FrameLayout frameLayoutLoading, ImageButton imageButtonAdd,
      ImageButton imageButtonMore, PageIndicatorView indicator, LinearLayout linearLayoutRoot,
      ListItemTicketTutorialBinding noTicketConfiguration, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutError = frameLayoutError;
    this.frameLayoutLoading = frameLayoutLoading;
    this.imageButtonAdd = imageButtonAdd;
    this.imageButtonMore = imageButtonMore;
    this.indicator = indicator;
    this.linearLayoutRoot = linearLayoutRoot;
    this.noTicketConfiguration = noTicketConfiguration;
    // Registers this binding as the include's containing binding, so rebind requests from the
    // include are passed up to this binding.
    setContainedBinding(this.noTicketConfiguration);
    this.recyclerView = recyclerView;
  }
}
