/*
 * Supplies an empty body for each of the four control callbacks, so a listener can extend it and
 * override only the events it needs, such as errors, while the rest are ignored.
 */
package at.syritec.nettest.qos;

import qoslib.client.core.engine.measurement.qos.result.NetMetricsResult;
import qoslib.client.core.shared.types.QoSTestType;

import java.util.List;

public abstract class QoSMeasurementClientControlAdapter implements QoSMeasurementClientControlListener {

    @Override
    public void onMeasurementStarted(List<QoSTestType> enabledTypes) {

    }

    @Override
    public void onMeasurementFinished(String resultQoS, NetMetricsResult resultNetMetrics) {

    }

    @Override
    public void onMeasurementStopped() {

    }

    @Override
    public void onMeasurementError(Exception exception) {

    }
}
