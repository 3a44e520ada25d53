/*
 * Forwards a View click to one shared Listener, along with the clicked view and the source id
 * fixed at construction.
 */
package fenbevio.iskiischgl.generated.callback;

import android.view.View;

// Callback class: fenbevio.iskiischgl.generated.callback.OnClickListener
public final class OnClickListener implements android.view.View.OnClickListener {
  final Listener mListener; final int mSourceId;
  public interface Listener { void _internalCallbackOnClick(int sourceId , View view); }
  /**
   * Each bound view needs its own instance, since every click reports this one id.
   */
  public OnClickListener(Listener listener, int sourceId) { this.mListener = listener; this.mSourceId = sourceId; }
  @Override
  public void onClick(View view) { this.mListener._internalCallbackOnClick(this.mSourceId , view);  }
}
