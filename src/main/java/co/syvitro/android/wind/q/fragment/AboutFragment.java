/*
 * Shows an information screen with a collapsing header, a version label, useful phone numbers,
 * legal and store links, and social icons, all handled by one click handler. onCreateView inflates
 * the binding and makes this fragment its click listener. onActivityCreated then reads the page
 * address, sets up the toolbar and version text, and fades header items as the app bar collapses.
 * Clicks either start a platform intent, falling back to the navigation manager's deep-link
 * handler when that throws, or open navigation manager screens, and most log an analytics event
 * under this screen's name.
 */
package co.syvitro.android.wind.q.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.Dial;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.databinding.FAboutBinding;
import co.syvitro.android.wind.q.fragment.dialog.QDialog;
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper;

import com.google.android.material.appbar.AppBarLayout;

public class AboutFragment extends MainFragment implements View.OnClickListener {
    
    /**
     * Scroll state written by the offset listener: offset is the absolute collapse distance in
     * pixels, maxOffset the full collapse range and alpha the resulting fade fraction.
     */
    public float alpha;
    public int offset;
    public int maxOffset;
    public FAboutBinding binding;
    /**
     * Page address read from resources in onActivityCreated; both the Facebook link builder and
     * its fallback use it, so it is null until that call has run.
     */
    public String FACEBOOK_URL;
    
    public AboutFragment () {
    
    }
    
    public static AboutFragment newInstance (Bundle args) {
        AboutFragment aboutFragment = new AboutFragment();
        aboutFragment.setArguments(args);
        return aboutFragment;
    }
    
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onDestroy( ) {
        super.onDestroy();
    }
    
    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        // Assigned before the super call so the field already holds this screen name while the
        // base method runs.
        screenName = "About";
        super.onActivityCreated(savedInstanceState);
        FACEBOOK_URL = getString(R.string.social_facebook);
        initToolbar();
        setData();
        // Fade the social links and version out as the app bar collapses
        binding.appbar.addOnOffsetChangedListener(( appBarLayout, offset ) -> {
            // The app bar reports zero when expanded and a negative offset as it collapses, so the
            // absolute value is the distance scrolled.
            this.offset = Math.abs(offset);
            // The collapse range is the bar's full height minus its minimum height, which is how
            // far it can scroll before pinning.
            this.maxOffset = appBarLayout.getHeight() - ViewCompat.getMinimumHeight(appBarLayout);
            // Shifting left by one doubles the offset, so the views are fully faded halfway
            // through the range; for example, with maxOffset 400, an offset of 100 gives alpha 0.5
            // and an offset of 200 gives alpha 1.
            alpha = (float) (this.offset << 1) / this.maxOffset;
            binding.socialL.setAlpha(1 - alpha);
            binding.versionTV.setAlpha(1 - alpha);
        });
    }
    
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        binding = FAboutBinding.inflate(inflater, container, false);
        // Hands this fragment to the binding as its click listener; onClick then switches on the
        // clicked view's id.
        binding.setOnClickListener(this);
        return binding.getRoot();
    }
    
    private void initToolbar( ) {
        // Back navigation pops the activity's fragment back stack.
        binding.toolbar.setNavigationOnClickListener(view -> getActivity().getSupportFragmentManager().popBackStack());
        binding.toolbar.setNavigationContentDescription(getString(R.string.back));
        // Sets a blank title so no text shows in the collapsing header.
        binding.collapsing.setTitle(" ");
    }
    
    public final void setData( ) {
        // Fills the version resource's format placeholder with a fixed literal string.
        binding.versionTV.setText(String.format(getString(co.syvitro.android.wind.q.R.string.version), "5.1.6"));
    }
    
    public final void dial( String telephone ) {
        // ACTION_DIAL only opens the dialer prefilled with the number, and the user still places
        // the call; with no dialer app the exception is swallowed and the tap does nothing.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + telephone));
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
    
    @Override
    public void onClick( View view ) {
        switch (view.getId()) {
            // Recharge and balance dial directly, while customer support first shows a cost notice
            // dialog that carries the number.
            case R.id.recharge:
                dial(getString(R.string.telephone_recharge));
                AnalyticsHelper.logEventWithExtra("About", "Useful_Numbers_Recharge");
                break;
            case R.id.customerSupport:
                showDialCostMessage(getString(co.syvitro.android.wind.q.R.string.telephone_support), getString(R.string.contact_customer_support_cost));
                AnalyticsHelper.logEventWithExtra("About", "Useful_Numbers_Customer_Service");
                break;
            case R.id.remainingBalance:
                dial(getString(R.string.telephone_balance));
                AnalyticsHelper.logEventWithExtra("About", "Useful_Numbers_Akroasi_Ypoloipou");
                break;
            case R.id.terms:
                // A language value of "1" selects the el asset page and any other value selects
                // en, so the terms always load from a bundled HTML file.
                String lang = WApplication.language.equals("1") ? "el" : "en";
                navigationManager.WEBVIEW(false, getString(R.string.terms_of_use), "file:///android_asset/index_" + lang + ".html", false);
                break;
            case R.id.stores:
                navigationManager.STORES();
                break;
            case R.id.acknowledgements:
                navigationManager.LIBRARIES(null);
                break;
            case R.id.speedTest:
                navigationManager.SPEED_TEST_ONE_TERMS();
                AnalyticsHelper.logEventWithExtra("About", "Speed_Test");
                break;
            case R.id.speedMap:
                navigationManager.WEBVIEW(false, getString(R.string.speed_maps), "https://www.operator.example/kiniti-tilefonia/diktio-kinitis-tilefonias/diktyo-prosbashs-kinhths/xartis-taxititon-speedmap", false);
                AnalyticsHelper.logEventWithExtra("About", "Speed_Maps");
                break;
            case R.id.windApps:
                navigationManager.playStore(getContext(), "PLAY_STORE_DEVELOPER_ID");
                AnalyticsHelper.logEventWithExtra("About", "Other_Apps");
                break;
            case R.id.announcements:
                navigationManager.handleDeepLink(getString(R.string.announcements_url), null);
                AnalyticsHelper.logEventWithExtra("About", "Announcements");
                break;
            case R.id.ytIV:
                String ytUrl = getString(R.string.social_youtube);
                // Tries any app that handles the link first; if starting it throws, the link goes
                // to the navigation manager's deep-link handler, and the analytics event is logged
                // either way.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(ytUrl));
                    startActivity(intent);
                } catch (Exception e) {
                    navigationManager.handleDeepLink(ytUrl, null);
                }
                AnalyticsHelper.logEventWithExtra("About", "Social_YouTube");
                break;
            case R.id.fbIV:
                // getFacebookPageURL throws NameNotFoundException when the Facebook app isn't
                // installed; like a missing handler, this lands in the catch, which opens the
                // plain page address instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(getFacebookPageURL(getContext())));
                    startActivity(intent);
                } catch (Exception e) {
                    navigationManager.handleDeepLink(FACEBOOK_URL, null);
                }
                AnalyticsHelper.logEventWithExtra("About", "Social_Facebook");
                break;
            case R.id.syvitroIV:
                navigationManager.handleDeepLink("https://www.studio.example", null);
                break;
        }
    }
    
    /**
     * Stores the number and message in a Dial under Dial's canonical class name as the bundle key,
     * then opens QDialog with these arguments.
     */
    public final void showDialCostMessage( String telephone, String message ) {
        Bundle args = new Bundle();
        Dial dial = new Dial();
        dial.setMessage(message);
        dial.setTelephone(telephone);
        args.putSerializable(Dial.class.getCanonicalName(), dial);
        QDialog.show(getContext(), args, 20);
    }
    
    /**
     * Chooses the link form by the installed app's version code: at or above the fixed threshold
     * it wraps FACEBOOK_URL in a facewebmodal link, otherwise it builds a page link from the page
     * id resource.
     */
    public String getFacebookPageURL( Context context ) throws PackageManager.NameNotFoundException {
        String fbId = getString(R.string.social_facebook_id);
        if (context.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode >= 3002850) {
            return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
        } else {
            return "fb://page/" + fbId;
        }
    }
}
