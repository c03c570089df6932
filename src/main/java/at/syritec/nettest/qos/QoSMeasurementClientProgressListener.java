/*
 * Callbacks reporting measurement progress: the test count once defined, each test type's start,
 * finish and progress, overall progress, and status changes.
 */
package at.syritec.nettest.qos;

import qoslib.client.core.engine.measurement.qos.QoSStatus;
import qoslib.client.core.shared.types.QoSTestType;

public interface QoSMeasurementClientProgressListener {
    void onQoSTestsDefined(int totalTests);

    void onQoSTypeStarted(QoSTestType currentType);

    void onQoSTypeFinished(QoSTestType finishedType);

    void onProgress(float progress);

    void onQoSTypeProgress(QoSTestType testType, float progress);

    void onQoSStatusChanged(QoSStatus status);
}
