/*
 * Shows the About screen. onCreateView inflates an AppBarBinding, onActivityCreated wires the
 * toolbar, header title and app-bar offset listener, and onClick sends each tapped row or icon to
 * an external intent, a deep link, a web view or a dialog. Most taps are also logged through
 * Analytics under the "About" category. facebookLabel is filled in onActivityCreated and later
 * read by onClick and getFacebookUrl, so those depend on that step having run.
 */
package app.stores.map;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.accountswitch.ActionDialogFragment;
import app.analytics.Analytics;
import app.deeplink.DeepLinkNavigator;
import app.ui.binding.AppBarBinding;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.Dial;
import co.syvitro.android.wind.q.R;

public class AboutFragment
		extends BaseFragment implements View.OnClickListener {

	public String facebookLabel;
	public AppBarBinding binding;
	/**
	 * Scroll state written only by AppBarOffsetListener: the absolute offset in pixels, the
	 * collapsible height, and the doubled fraction used for alpha.
	 */
	public int verticalOffset;
	public int appBarRange;
	public float collapseFraction;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case (R.id.windApps):
				navigationManager.openPlayStoreDeveloper(getContext(), "YOUR_DEVELOPER_ID");
				Analytics.logEvent("About", "Other_Apps");
				return;
			case (R.id.acknowledgements):
				navigationManager.handleDeepLink(DeepLinkNavigator.librariesUri, null);
				return;
			case (R.id.stores):
				navigationManager.handleDeepLink(DeepLinkNavigator.storesUri, null);
				return;
			case (R.id.fbIV):
				// Two calls can throw here: getFacebookUrl when the Facebook package is not
				// installed, and startActivity when nothing handles the fb: URI. Either way the
				// catch opens facebookLabel as a deep-link string instead, and the event is still
				// logged.
				try {
					Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
					facebookIntent.setData(Uri.parse(getFacebookUrl(getContext())));
					startActivity(facebookIntent);
				} catch (Exception ex) {
					navigationManager.handleDeepLinkString(facebookLabel, null);
				}
				Analytics.logEvent("About", "Social_Facebook");
				return;

			case (R.id.ytIV):
				String youtubeUrl = getString(R.string.social_youtube);
				// Same pattern as the Facebook case, but the fallback passes the same YouTube URL
				// to the navigation manager.
				try {
					Intent fbIntent = new Intent(Intent.ACTION_VIEW);
					fbIntent.setData(Uri.parse(youtubeUrl));
					startActivity(fbIntent);
				} catch (Exception ex) {
					navigationManager.handleDeepLinkString(youtubeUrl, null);
				}
				Analytics.logEvent("About", "Social_YouTube");
				return;

			case (R.id.syvitroIV):
				navigationManager.handleDeepLinkString("https://www.studio.example", null);
				return;

			case (R.id.announcements):
				navigationManager.handleDeepLinkString(
						getString(R.string.announcements_url), null);
				Analytics.logEvent("About", "Announcements");
				return;

			case (R.id.terms):
				// Uses "el" only when WApplication.language equals "1", else "en", giving index_el.html
				// or index_en.html. WApplication.language must not be null.
				String language =WApplication.language.equals("1")?"el":"en";
				navigationManager.openWebView(
						false, getString(R.string.terms_of_use),
						"file:///android_asset/index_" + language + ".html", false);
				return;
			case (R.id.speedMap):
				navigationManager.handleDeepLink(DeepLinkNavigator.speedMapsUri, null);
				Analytics.logEvent("About", "Speed_Maps");
				return;
			case (R.id.customerSupport):
				String supportNumber = getString(R.string.telephone_support);
				String costString = getString(R.string.contact_customer_support_cost);

				// The Dial carries the cost message and the support number, and is stored in the
				// bundle under the Dial class's canonical name as its key.
				Bundle bundle = new Bundle();
				Dial dial = new Dial();

				dial.setMessage(costString);
				dial.setTelephone(supportNumber);
				bundle.putSerializable(Dial.class.getCanonicalName(), dial);

				ActionDialogFragment.showDialog(getContext(),
						bundle, 20);
				Analytics.logEvent("About", "Useful_Numbers_Customer_Service");
				return;

			case (R.id.recharge):
				dialNumber(getString(R.string.telephone_recharge));
				Analytics.logEvent("About", "Useful_Numbers_Recharge");
				return;
			case (R.id.remainingBalance):
				dialNumber(getString(R.string.telephone_balance));
				Analytics.logEvent("About", "Useful_Numbers_Akroasi_Ypoloipou");
				return;
		}
	}


	@Override
	public void onActivityCreated( Bundle savedInstanceState) {
		// Set before the super call so the value is already in place while the base classes'
		// onActivityCreated runs.
		screenName = "About";
		super.onActivityCreated(savedInstanceState);

		// Kept in a field so Facebook taps can reuse it both as the facewebmodal href and as the
		// fallback link.
		facebookLabel = getString(R.string.social_facebook);

		binding.toolbar.setNavigationOnClickListener(new AboutBackListener(this));

		binding.collapsingToolbar.setTitle(" ");

		// Formats the R.string.version pattern with a fixed version string for the header.
		binding.titleText.setText(
				String.format(
						getString(R.string.version),
								"5.0.12"));

		binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = AppBarBinding.inflate(inflater, container, false);

		// Registering this fragment as the binding's click handler is what routes the layout's
		// taps into onClick.
		binding.setClickHandler(this);

		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Opens the dialer with the number prefilled rather than placing the call. If no activity
	 * handles ACTION_DIAL, the exception is caught and the tap does nothing.
	 */
	public final void dialNumber(String number) {
		try {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + number));
			startActivity(intent);
		} catch (ActivityNotFoundException d) {

		}
	}

	public String getFacebookUrl(Context context) throws
			PackageManager.NameNotFoundException {
		String FACEBOOK_URL = getString(R.string.social_facebook_id);

		// Facebook app builds from 3002850 on are opened with a facewebmodal link.
		int versionCode = context.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
		if (versionCode >= 3002850) {
			return "fb://facewebmodal/f?href=" + facebookLabel;
		} else {
			return "fb://page/" + FACEBOOK_URL;
		}
	}
}
