/*
 * Abstract base for these screens on top of BaseFragment2. It enables AppCompat vector resources
 * once at class load and runs the onContentReady hook after onActivityCreated. onReset,
 * onContentReady and renderData are empty for subclasses to override.
 */
package app.stores.map;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.q.view.LoadingView;

public abstract class BaseFragment extends BaseFragment2
		implements LoadingView.LoadingListener {

	static {
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		onContentReady();
	}

	@Override
	public void onErrorType(int type) {
		// Calls BaseFragment2's onDataSuccess with null directly, so a subclass override of
		// onDataSuccess, such as InboxFragment's cast to Inbox, is not reached.
		super.onDataSuccess(null);
	}

	@Override
	public void renderData(WModel data) {

	}

	public void onReset(){}


	public void onContentReady(){}
}
