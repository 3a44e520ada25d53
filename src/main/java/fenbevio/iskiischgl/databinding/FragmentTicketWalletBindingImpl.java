/*
 * Concrete binding that DataBinderMapperImpl creates for a root tagged
 * "layout/fragment_ticket_wallet_0". mapBindings walks the inflated tree once and fills a
 * nine-slot array, using sIncludes for the include and sViewsWithIds for id lookups. The private
 * constructor then casts each slot into the parent's fields. With no variables, the dirty flag
 * only schedules a pass that forwards to the included binding.
 */
package fenbevio.iskiischgl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import fenbevio.iskiischgl.R;

/**
 * fragment_ticket_wallet has no expressions: the binding only finds the views (by id, and the
 * tagged linearLayoutRoot that holds the include) and passes rebinds on to the included binding.
 */
public class FragmentTicketWalletBindingImpl extends FragmentTicketWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the tagged linearLayoutRoot, 2 the included tutorial item.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"list_item_ticket_tutorial"},
            new int[] {2},
            new int[] {R.layout.list_item_ticket_tutorial});
        sViewsWithIds = new SparseIntArray();
        // Indexes 3 to 8 must match the casts in the private constructor. Renumbering only one
        // side gives a ClassCastException or the wrong view.
        sViewsWithIds.put(R.id.imageButtonAdd, 3);
        sViewsWithIds.put(R.id.imageButtonMore, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.frameLayoutError, 7);
        sViewsWithIds.put(R.id.frameLayoutLoading, 8);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTicketWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the slot count, one more than the highest index of 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTicketWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (com.fenbevio.iskilibrary.custom.view.PageIndicatorView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.fenbevio.iskilibrary.databinding.ListItemTicketTutorialBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // The mapping tag on linearLayoutRoot is cleared once it has been read. setRootTag links
        // the root view to this binding, so DataBindingUtil.getBinding can find it.
        this.linearLayoutRoot.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass for this binding and its include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The layout has no variables, so a single bit is enough to mean that a pass is
                // due.
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated as well, because its bindings run only through
        // executeBindingsOn in executeBindings.
        noTicketConfiguration.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so executePendingBindings here still runs when
        // only the include is dirty.
        return noTicketConfiguration.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noTicketConfiguration.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then the work is delegated, because the include has its own
        // expressions and this layout has none.
        executeBindingsOn(noTicketConfiguration);
    }
}
