/*
 * Turns each app-bar scroll offset into an alpha for the About header's content and title, storing
 * the intermediate values on AboutFragment.
 */
package app.stores.map;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
	public final AboutFragment fragment;
	public AppBarOffsetListener( AboutFragment fragment){ this.fragment = fragment; }
	@Override
	public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		AboutFragment fragment = this.fragment;
		fragment.verticalOffset = Math.abs(verticalOffset);

		fragment.appBarRange =
				appBarLayout.getHeight() - appBarLayout.getMinimumHeight();

		// Header content fades out twice as fast as the app bar collapses.
		fragment.collapseFraction =
				2 * (float)fragment.verticalOffset / (float)fragment.appBarRange;

		fragment.binding.contentLayout.setAlpha(1 - fragment.collapseFraction);
		fragment.binding.titleText.setAlpha(1- fragment.collapseFraction );
	}
}
