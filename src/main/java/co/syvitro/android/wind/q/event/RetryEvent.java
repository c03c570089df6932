package co.syvitro.android.wind.q.event;

/**
 * Posted by the dialog's retry action; type is the dialog type that failed, so each screen
 * retries only its own request.
 */
public class RetryEvent {
    private int type;

    public RetryEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
