// Stand-in for the speed-test SDK's QoS library (qoslib, not served): what a QoS run works with, filled in by
// the platform client (QoSMeasurementClientAndroid).
package qoslib.client.core.engine.measurement.qos.settings;

import java.io.File;

public class TestSettings {
    public File cacheDir;
    public Object websiteTestService;
    public Object audioStreamingService;
    public Object trafficService;
    public Class<?> tracerouteServiceClass;
    public Class<?> mkitServiceClass;
    public String systemInfo;
}
