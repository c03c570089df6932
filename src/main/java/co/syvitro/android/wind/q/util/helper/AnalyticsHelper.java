/*
 * Sends app events to OpalAnalytics, to Firebase Analytics through Q.firebaseAnalytics, and to
 * Facebook app events through Q.appEventsLogger. It converts one parameter map into the Bundle
 * form each SDK takes. The generic path logs to OpalAnalytics first, then, by flag, to Firebase
 * and Facebook with the same map. The bundle-activation and recharge methods build their own
 * fixed, EUR-valued payloads for each destination. Exceptions from the OpalAnalytics and Firebase
 * calls are caught and dropped, so one failing destination does not stop the others.
 */
package co.syvitro.android.wind.q.util.helper;

import android.os.Bundle;

import co.syvitro.android.wind.q.Q;
import co.syvitro.opal.sdk.analytics.OpalAnalytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AnalyticsHelper {

    /**
     * Screen views go only to OpalAnalytics.
     */
    public static void logScreenWithExtra(String name, HashMap<String, Object> extraParam) {
        try {
            OpalAnalytics.logScreen(name, extraParam);
        } catch (Exception exec) {

        }
    }

    /**
     * The shorter overloads pass a null map, true for both flags, or both.
     */
    public static void logEventWithExtra(String category, String action) {
        logEventWithExtra(category, action, null, true, true);
    }

    public static void logEventWithExtra(String category, String action, HashMap<String, Object> extraParam) {
        logEventWithExtra(category, action, extraParam, true, true);
    }

    public static void logEventWithExtra(String category, String action, boolean isAnalytics, boolean isFacebook) {
        logEventWithExtra(category, action, null, isAnalytics, isFacebook);
    }

    public static void logEventWithExtra(String category, String action, HashMap<String, Object> extraParam, boolean isAnalytics, boolean isFacebook) {
        try {
            // Null is replaced first inside the try, so Firebase and Facebook receive the empty
            // map even if OpalAnalytics throws.
            if (extraParam == null) {
                extraParam = new HashMap<>();
            }
            OpalAnalytics.logEvent(category, action, extraParam);
        } catch (Exception exec) {

        }

        if (isAnalytics) {
            logAnalyticsEvent(action, extraParam);
        }
        if (isFacebook) {
            logFacebookEvent(action, extraParam);
        }
    }


    public static void logFacebookEvent(String action, HashMap<String, Object> extraParam) {

        Bundle fbBundle = new Bundle();
        try {
            if (extraParam != null) {
                Set<Map.Entry<String, Object>> extraEntrySet = extraParam.entrySet();
                for (Map.Entry<String, Object> docEntry : extraEntrySet) {
                    // Only non-null Serializable values are copied; if the loop fails partway,
                    // entries already added stay and the event is still logged.
                    if (docEntry.getValue() != null && docEntry.getValue() instanceof Serializable) {
                        fbBundle.putSerializable(docEntry.getKey(), (Serializable) docEntry.getValue());
                    }
                }
            }
        } catch (Exception exc) {
        }

        //Facebook
        Q.appEventsLogger.logEvent(action, fbBundle);
    }

    public static void logAnalyticsEvent(String action, HashMap<String, Object> extraParam) {

        Bundle analyticsBundle = new Bundle();
        try {
            if (extraParam != null) {
                for (String s : extraParam.keySet()) {
                    if (extraParam.get(s) != null) {
                        // Every non-null value is sent as its toString text, so a Double 2.5
                        // arrives as "2.5".
                        analyticsBundle.putString(s, extraParam.get(s).toString());
                    }
                }
            }
        } catch (Exception exc) {
        }

        //Analytics
        if (Q.firebaseAnalytics != null) {
            try {
                Q.firebaseAnalytics.logEvent(action, analyticsBundle);
            } catch (Exception ignored) {
            }
        }
    }


    public static void logBundleActivateEventWithExtra(String id, String name, double cost) {

        HashMap<String, Object> extra = new HashMap<>();
        // The name is not put in this map, so OpalAnalytics receives only Id and Cost.
        extra.put("Id", id);
        extra.put("Cost", cost);

        //OPAL
        try {
            OpalAnalytics.logEvent("Bundles", "Bundle_Activate", extra);
        } catch (Exception ignored) {
        }

        //Firebase
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        analyticsBundle.putDouble(FirebaseAnalytics.Param.VALUE, cost);
        analyticsBundle.putString(FirebaseAnalytics.Param.CURRENCY, "EUR");

        //Analytics
        if (Q.firebaseAnalytics != null) {
            try {
                // The same bundle is logged twice, once under the shared name and once with the id
                // appended, so id "42" also produces Bundle_Activate_42.
                Q.firebaseAnalytics.logEvent("Bundle_Activate", analyticsBundle);
            } catch (Exception ignored) {
            }
        }

        //Analytics - Grouped for bundle ID
        if (Q.firebaseAnalytics != null) {
            try {
                Q.firebaseAnalytics.logEvent("Bundle_Activate_" + id, analyticsBundle);
            } catch (Exception ignored) {
            }
        }

        //Facebook
        Bundle fbBundle = new Bundle();
        fbBundle.putString("fb_content", name);
        fbBundle.putString("fb_content_id", id);
        fbBundle.putString("fb_content_type", "product");
        try {
            // Cost goes as the event's numeric value rather than inside the bundle.
            Q.appEventsLogger.logEvent("fb_mobile_spent_credits", cost, fbBundle);
        } catch (Exception exc) {

        }
    }

    public static void logRechargeEventWithExtra(double cost, HashMap<String, Object> extra) {

        //OPAL
        try {
            // The caller's map goes only to OpalAnalytics; Firebase and Facebook get just the cost
            // and the currency.
            OpalAnalytics.logEvent("Recharge", "Recharge_Online", extra);
        } catch (Exception ignored) {
        }

        //Firebase
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putDouble(FirebaseAnalytics.Param.VALUE, cost);
        analyticsBundle.putString(FirebaseAnalytics.Param.CURRENCY, "EUR");

        //Analytics
        if (Q.firebaseAnalytics != null) {
            try {
                Q.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, analyticsBundle);
            } catch (Exception ignored) {
            }
        }

        //Facebook
        try {
            // BigDecimal(double) keeps the double's exact binary value, so a cost of 0.1 arrives
            // as 0.1000000000000000055511151231257827021181583404541015625.
            Q.appEventsLogger.logPurchase(new BigDecimal(cost), Currency.getInstance("EUR"));
        } catch (Exception exc) {

        }
    }
}
