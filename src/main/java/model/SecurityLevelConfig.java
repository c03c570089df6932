/*
 * Parses medium, extraHigh and high level strings from JSON text, recording in valid whether
 * parsing succeeded.
 */
package model;

import java.io.Serializable;

import org.json.JSONObject;

public class SecurityLevelConfig implements Serializable {
    public String extraHighLevel;
    public String highLevel;
    public String mediumLevel;
    public boolean valid = true;

    public SecurityLevelConfig(String str) {
        if (!str.equals("")) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                this.mediumLevel = jSONObject.getString("medium");
                this.extraHighLevel = jSONObject.getString("extraHigh");
                this.highLevel = jSONObject.getString("high");
                return;
            } catch (Exception unused) {
                this.valid = false;
                return;
            }
        }
        this.valid = true;
    }
}
