/*
 * Toolbar navigation click handler for LibrariesFragment: any click calls a0() on the hosting
 * activity's support fragment manager.
 */
package app.stores.map;

import android.view.View;

public final class LibrariesBackListener implements View.OnClickListener {
	public final LibrariesFragment fragment;
	public LibrariesBackListener( LibrariesFragment fragment){ this.fragment = fragment; }
	@Override
	public final void onClick(View v) {
		fragment.getActivity().getSupportFragmentManager().a0();
	}
}
