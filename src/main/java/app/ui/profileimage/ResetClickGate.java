/*
 * One shared Runnable that reopens ClickDebouncer's gate by setting enabled back to true.
 */
package app.ui.profileimage;

public final class ResetClickGate implements Runnable {
  public static final ResetClickGate resetter = new ResetClickGate();

  @Override
  public final void run() {
    ClickDebouncer.enabled = true;
  }
}
