/*
 * Implements every progress callback with an empty body, so a subclass can override just the
 * events it needs, such as overall or per-type progress, and the remaining notifications are
 * ignored.
 */
package at.syritec.nettest.qos;

import qoslib.client.core.engine.measurement.qos.QoSStatus;
import qoslib.client.core.shared.types.QoSTestType;

public abstract class QoSMeasurementClientProgressAdapter implements QoSMeasurementClientProgressListener {
    @Override
    public void onQoSStatusChanged(QoSStatus status) {

    }

    @Override
    public void onQoSTestsDefined(int totalTests) {

    }

    @Override
    public void onQoSTypeStarted(QoSTestType currentType) {

    }

    @Override
    public void onQoSTypeFinished(QoSTestType finishedType) {

    }

    @Override
    public void onProgress(float progress) {

    }

    @Override
    public void onQoSTypeProgress(QoSTestType testType, float progress) {

    }
}
