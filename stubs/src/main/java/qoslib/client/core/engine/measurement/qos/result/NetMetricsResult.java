// Stand-in for the speed-test SDK's QoS library (qoslib, not served): the network metrics handed to
// onMeasurementFinished beside the QoS result (no caller reads a member of it).
package qoslib.client.core.engine.measurement.qos.result;

public class NetMetricsResult {
}
