package api;

import android.content.Context;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import lib.sdk.core.internal.util.Logger2;

/**
 * This class creates a JSON object describing the current settings of the system.
 */
public class SettingsJson implements Serializable {
    public final Logger2 logger = Logger2.getInstance();
    public final SettingsCollector settings;

    /**
     * Creates the settings collector for the given context.
     *
     * @param context The context used to collect the settings.
     */
    public SettingsJson(Context context) {
        settings = new SettingsCollector(context);
    }

    /**
     * Builds a JSON object describing the settings of the system.
     *
     * @return JSON object containing setting entries.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            // putOpt skips the entry when the settings data is null, so the object can come back
            // empty instead of failing.
            json.putOpt("SettingsData", settings.getSettingsData());
        } catch (JSONException e) {
            logger.logError("DD03 :", e.getLocalizedMessage());
        }

        // This is logged even after a JSONException, so it marks only that toJson finished, not
        // that the data was added.
        Logger2.getInstance().log("DD03", "JSON created");
        return json;
    }
}
