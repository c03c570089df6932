// Stand-in for the speed-test SDK (not in the tree): a QoS run was started without a server client.
package at.syritec.nettest.qos.android.exception;

public class NoClientProvidedException extends RuntimeException {
    public NoClientProvidedException(String message) {
        super(message);
    }
}
