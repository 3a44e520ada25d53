package fenbevio.iskiischgl;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenbevio.iskiischgl.databinding.FragmentTicketWalletBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app's own layout (fragment_ticket_wallet) to its binding; every other layout, the ticket
 * list rows included, goes on to the library's mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_ticket_wallet) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/fragment_ticket_wallet_0".equals(tag)) {
        return new FragmentTicketWalletBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_ticket_wallet is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // fragment_ticket_wallet has no merge root
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/fragment_ticket_wallet_0".equals(tag) ? R.layout.fragment_ticket_wallet : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // the library's mapper holds the property names
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.fenbevio.iskilibrary.DataBinderMapperImpl());
    return result;
  }
}
