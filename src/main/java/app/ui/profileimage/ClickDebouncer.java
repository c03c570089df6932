package app.ui.profileimage;

import android.view.View;

public abstract class ClickDebouncer implements View.OnClickListener {

  /**
   * Static, so a click on any ClickDebouncer blocks all of them for 750 ms.
   */
  public static boolean enabled = true;

  public abstract void onSingleClick(View view);

  @Override
  public final void onClick(View v) {
    if (ClickDebouncer.enabled) {
      ClickDebouncer.enabled = false;

      try {
        v.postDelayed(ResetClickGate.resetter, 750L);
      } catch (Exception e) {
        //just in case the view is not valid, in order not to lock the state
        ClickDebouncer.enabled = true;
      }
      onSingleClick(v);
    }

  }
}
