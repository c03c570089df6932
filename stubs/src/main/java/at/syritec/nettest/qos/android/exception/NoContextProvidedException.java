// Stand-in for the speed-test SDK (not in the tree): a QoS run was started without an Android context.
package at.syritec.nettest.qos.android.exception;

public class NoContextProvidedException extends RuntimeException {
    public NoContextProvidedException() {
        super("No context provided");
    }
}
