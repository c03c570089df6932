/*
 * Key listener that calls WebPaymentFragment.handleBack on release of the back key.
 */
package app.stores.map;

import android.view.KeyEvent;
import android.view.View;

public class BackKeyListener implements View.OnKeyListener {
	public final WebPaymentFragment fragment;
	public BackKeyListener( WebPaymentFragment fragment){ this.fragment = fragment; }
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean DEFAULT_FLAGS = true;
		// Only ACTION_UP of KEYCODE_BACK is consumed (returns true). The back key's ACTION_DOWN
		// and all other keys return false and pass through.
		if ((event.getAction() == KeyEvent.ACTION_UP)
				&& (keyCode == KeyEvent.KEYCODE_BACK)) {
			fragment.handleBack();
			return DEFAULT_FLAGS;
		}
		return false;
	}
}
