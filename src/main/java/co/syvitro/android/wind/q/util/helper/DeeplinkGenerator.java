/*
 * Builds a deep-link string to the bundle-details path supplied by NavigationManager, carrying the
 * bundle's online id.
 */
package co.syvitro.android.wind.q.util.helper;

import android.net.Uri;

import co.syvitro.android.wind.common.model.WBundle;
import co.syvitro.android.wind.q.navigation.NavigationManager;

public class DeeplinkGenerator {


    public NavigationManager navigationManager;

    public DeeplinkGenerator(NavigationManager navigationManager) {
        this.navigationManager = navigationManager;
    }


    /**
     * Parameters are appended in order: id, extra=bundle, then activate=true when activate is set.
     * With false the activate parameter is left out rather than sent as "false".
     */
    public String BUNLDE(WBundle bundle, boolean activate) {

        Uri.Builder builder = navigationManager.getUri(NavigationManager.PATH_BUNDLE_DETAILS)
                .appendQueryParameter("id", bundle.getOnlineBundleId())
                .appendQueryParameter("extra", "bundle");
        if (activate) {
            builder.appendQueryParameter("activate", "true");
        }
        return builder.build().toString();
    }
}
