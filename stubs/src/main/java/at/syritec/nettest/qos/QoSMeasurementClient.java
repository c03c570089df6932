// Stand-in for the speed-test SDK's QoS client base (not in the tree): the state a platform client
// (QoSMeasurementClientAndroid) runs a QoS measurement with.
package at.syritec.nettest.qos;

import qoslib.client.core.engine.measurement.qos.settings.TestSettings;
import qoslib.client.core.shared.types.QoSTestType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class QoSMeasurementClient {
    /** The connection to the QoS test server; a run without one fails. */
    protected Object client;
    protected final AtomicBoolean running = new AtomicBoolean(false);
    protected final AtomicBoolean cancelled = new AtomicBoolean(false);
    protected final List<QoSMeasurementClientControlListener> controlListeners = new CopyOnWriteArrayList<>();
    protected final List<QoSTestType> enabledTypes = new ArrayList<>();
    protected TestSettings testSettings;
    protected Thread threadRunner;

    public abstract void start();
}
