/*
 * Callbacks for a measurement's lifecycle: started with the enabled test types, finished with QoS
 * and net metrics results, stopped, or failed with an exception.
 */
package at.syritec.nettest.qos;

import qoslib.client.core.engine.measurement.qos.result.NetMetricsResult;
import qoslib.client.core.shared.types.QoSTestType;

import java.util.List;

public interface QoSMeasurementClientControlListener {
    void onMeasurementStarted(List<QoSTestType> enabledTypes);

    void onMeasurementFinished(String resultQoS, NetMetricsResult resultNetMetrics);

    void onMeasurementStopped();

    void onMeasurementError(Exception exception);
}
