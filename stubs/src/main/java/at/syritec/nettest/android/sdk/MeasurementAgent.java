// Stand-in for the speed-test SDK's measurement agent (not in the tree): registers this device with the
// measurement controller (MeasurementAgentConfiguration.getControllerUrl) and hands out the executor that
// runs speed measurements. The agent id the controller gives is kept, and sent again on the next
// registration, unless the configuration names one.
package at.syritec.nettest.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import at.syritec.nettest.android.sdk.config.MeasurementAgentConfiguration;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MeasurementAgent {
    private static final String PREFERENCES = "nettest_measurement_agent";
    private static final String KEY_AGENT_UUID = "agent_uuid";

    public interface RegistrationCallback {
        void onRegistrationSuccess(String agentUuid);

        void onRegistrationError(MeasurementAgentException error);
    }

    public static class MeasurementAgentException extends Exception {
        public MeasurementAgentException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private final MeasurementAgentConfiguration configuration;
    private final SharedPreferences preferences;
    private final List<RegistrationCallback> registrationCallbacks = new CopyOnWriteArrayList<>();
    private volatile String agentUuid;

    public MeasurementAgent(MeasurementAgentConfiguration configuration, Context context) {
        this.configuration = configuration;
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void addRegistrationCallback(RegistrationCallback callback) {
        registrationCallbacks.add(callback);
    }

    /**
     * Registers in the background: POST {controller}/measurement-agents with
     * {"agent_uuid": known id or null, "app_version_code", "app_version_name", "platform": "Android",
     * "os_version", "device"}, answered by {"agent_uuid": "..."}. The callbacks run on that background
     * thread.
     */
    public void register() {
        Thread thread = new Thread(() -> {
            try {
                String known = configuration.getAgentUuid() != null
                        ? configuration.getAgentUuid() : preferences.getString(KEY_AGENT_UUID, null);
                JSONObject request = new JSONObject()
                        .put("agent_uuid", known != null ? known : JSONObject.NULL)
                        .put("app_version_code", configuration.getAppVersionCode())
                        .put("app_version_name", configuration.getAppVersionName())
                        .put("platform", "Android")
                        .put("os_version", Build.VERSION.RELEASE)
                        .put("device", Build.MANUFACTURER + " " + Build.MODEL);
                JSONObject response = new ControllerClient(configuration.getControllerUrl())
                        .post("/measurement-agents", request);
                String uuid = response.getString("agent_uuid");
                preferences.edit().putString(KEY_AGENT_UUID, uuid).apply();
                agentUuid = uuid;
                for (RegistrationCallback callback : registrationCallbacks) {
                    callback.onRegistrationSuccess(uuid);
                }
            } catch (Exception e) {
                MeasurementAgentException error = new MeasurementAgentException("Registration failed: " + e.getMessage(), e);
                for (RegistrationCallback callback : registrationCallbacks) {
                    callback.onRegistrationError(error);
                }
            }
        }, "nettest-registration");
        thread.setDaemon(true);
        thread.start();
    }

    public MeasurementExecutor createMeasurementExecutor() {
        return new MeasurementExecutor(this);
    }

    MeasurementAgentConfiguration getConfiguration() {
        return configuration;
    }

    /** Null until a registration succeeded. */
    String getAgentUuid() {
        return agentUuid;
    }
}
