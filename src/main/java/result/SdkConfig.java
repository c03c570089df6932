/*
 * Holds SDK settings with defaults: 8000 ms timeout, five retries, debug off, cache on, both UI
 * modes, production environment, and every UiType allowed.
 */
package result;

import org.json.JSONArray;

import sdk.threeds.core.common.util.Logger2;
import sdk.threeds.core.options.SdkOptions;
import sdk.config.enums.Environment;
import sdk.config.enums.UiMode;
import sdk.config.enums.UiType;

public class SdkConfig {
    public final Logger2 logger = Logger2.getInstance();
    public int timeoutMs = 8000;
    public int maxRetries = 5;
    public String userAgent = "";
    public boolean debugEnabled = false;
    public boolean cacheEnabled = true;
    public UiMode uiMode = UiMode.BOTH;
    public Environment environment = Environment.PRODUCTION;
    public SdkOptions options = new SdkOptions();
    public String baseUrl = "";
    public JSONArray allowedTypes = new JSONArray();

    {
        this.allowedTypes.put(UiType.OTP);
        this.allowedTypes.put(UiType.SINGLE_SELECT);
        this.allowedTypes.put(UiType.MULTI_SELECT);
        this.allowedTypes.put(UiType.OOB);
        this.allowedTypes.put(UiType.HTML);
    }
}
