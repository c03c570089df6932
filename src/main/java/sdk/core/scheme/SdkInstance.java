/*
 * Lazily creates one shared SdkInstance and, on that same first call, a shared SettingsStore.
 */
package sdk.core.scheme;

import api.ConfigHolder;
import api.SettingsStore;
import sdk.threeds.core.common.util.Logger2;

public class SdkInstance {
    public static final String TAG = "b";
    public static SdkInstance instance = null;
    public static SettingsStore store = null;
    public ConfigHolder configHolder;
    public final Logger2 logger = Logger2.getInstance();

    public static synchronized SdkInstance getInstance() {
        SdkInstance sdkInstance;
        synchronized (SdkInstance.class) {
            if (instance == null) {
                instance = new SdkInstance();
                // Created under the class lock together with the instance, so after any
                // getInstance call store is non-null unless reassigned.
                store = new SettingsStore();
            }
            sdkInstance = instance;
        }
        return sdkInstance;
    }
}
