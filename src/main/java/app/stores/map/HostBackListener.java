/*
 * Click handler that forwards any click to WebPaymentFragment.handleBack, the same call
 * BackKeyListener makes.
 */
package app.stores.map;

import android.view.View;

public final class HostBackListener implements View.OnClickListener {
	public final WebPaymentFragment fragment;
	public HostBackListener( WebPaymentFragment fragment){ this.fragment = fragment; }
	@Override
	public final void onClick( View v) {
		fragment.handleBack();
	}
}
