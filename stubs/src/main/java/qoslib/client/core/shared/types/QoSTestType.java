// Stand-in for the speed-test SDK's QoS library (qoslib, not served): the kinds of QoS test, one for each
// test service of TestSettings, with the name the protocol uses for it (value).
package qoslib.client.core.shared.types;

public enum QoSTestType {
    WEBSITE("website"),
    AUDIO_STREAMING("audio_streaming"),
    TRAFFIC("traffic"),
    TRACEROUTE("traceroute"),
    MKIT("mkit");

    public final String value;

    QoSTestType(String value) {
        this.value = value;
    }
}
