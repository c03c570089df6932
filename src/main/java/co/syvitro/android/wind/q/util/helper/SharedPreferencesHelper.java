/*
 * Reads and writes a few app settings in one private SharedPreferences file: the language code, an
 * anonymous user id, and whether the data jump was presented. Every method opens the file by its
 * name. Every write uses commit(), which stores the change synchronously before returning.
 */
package co.syvitro.android.wind.q.util.helper;

import android.content.Context;
import android.content.SharedPreferences;

import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

public class SharedPreferencesHelper {

    public static String getLang(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE);

        // Language is kept as "1" or "2", and an absent key reads as "1".
        String lang = preferences.getString("current_language", "1");

        if(!UtilitiesHelper.isEmpty(lang)){
            // we store and handle now numbers instead of lang codes
            if (lang.equalsIgnoreCase("el")) {
                setLang(context, "1");
                lang = "1";
            }
            else if (lang.equalsIgnoreCase("en")) {
                setLang(context,"2");
                lang = "2";
            }
        } else {
            // An empty stored string reads as "1" but is not written back.
            lang = "1";
        }
        
        return lang;
    }

    public static void setLang(Context context, String lang) {
        SharedPreferences sharedpreferences = context.getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("current_language", lang);
        editor.commit();
    }

    public static String getAnonymousUserId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE);
        // Null until setAnonymousUserId has stored a value.
        return preferences.getString("anonymous_uuid", null);
    }

    public static void setAnonymousUserId(Context context, String uuid) {
        SharedPreferences sharedpreferences = context.getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("anonymous_uuid", uuid);
        editor.commit();
    }

    public static void setPresentedDataJump(Context context, boolean show) {
        SharedPreferences sharedpreferences = context.getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean("presented_data_jump", show);
        editor.commit();
    }

    public static boolean getPresentedDataJump(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("WIND_Q_PREFERENCES", Context.MODE_PRIVATE);
        // False until setPresentedDataJump has stored a value.
        return preferences.getBoolean("presented_data_jump", false);
    }
}
