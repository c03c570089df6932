/*
 * Holds a measurement agent's settings: a controller URL fixed at construction, plus an agent
 * UUID, app version code and name, and server overrides, all changeable through setters. The
 * version code (1) and name keep their defaults until set, while agentUuid stays null until
 * setAgentUuid is called.
 */
package at.syritec.nettest.android.sdk.config;

public class MeasurementAgentConfiguration {
    private String agentUuid;
    private int appVersionCode = 1;
    private String appVersionName = "Android-Nettest-Sdk";

    /**
     * Final, so it can only be given through a constructor; there is no setter.
     */
    private final String controllerUrl;

    /**
     * Stays null when the one-argument constructor is used and setOverrides is never called.
     */
    private MeasurementServerConfiguration overrides;

    public String getAgentUuid() {
        return agentUuid;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getControllerUrl() {
        return controllerUrl;
    }

    public MeasurementServerConfiguration getOverrides() {
        return overrides;
    }

    public void setAgentUuid(String agentUuid) {
        this.agentUuid = agentUuid;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setOverrides(MeasurementServerConfiguration overrides) {
        this.overrides = overrides;
    }

    public MeasurementAgentConfiguration(String controllerUrl) {
        this.controllerUrl = controllerUrl;
    }

    public MeasurementAgentConfiguration(String controllerUrl, MeasurementServerConfiguration overrides) {
        this.controllerUrl = controllerUrl;
        this.overrides = overrides;
    }
}
