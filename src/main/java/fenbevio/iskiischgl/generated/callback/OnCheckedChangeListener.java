/*
 * Turns a CompoundButton check-state change into a call on one shared Listener, tagged with an int
 * source id so that listener can tell which bound widget fired.
 */
package fenbevio.iskiischgl.generated.callback;

import android.widget.CompoundButton;

// Callback class: fenbevio.iskiischgl.generated.callback.OnCheckedChangeListener
public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  final Listener mListener; final int mSourceId;
  public interface Listener { void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton button, boolean isChecked); }
  public OnCheckedChangeListener(Listener listener, int sourceId) { this.mListener = listener; this.mSourceId = sourceId; }
  /**
   * With no null check, a listener passed as null fails here with NullPointerException.
   */
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) { this.mListener._internalCallbackOnCheckedChanged(this.mSourceId , button, isChecked);  }
}
