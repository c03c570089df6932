// Stand-in for the speed-test SDK's QoS library (qoslib, not served): the state a QoS run reports to its
// progress listeners.
package qoslib.client.core.engine.measurement.qos;

public enum QoSStatus {
    IDLE, RUNNING, FINISHED, ERROR
}
