package co.syvitro.android.wind.q.event;

/**
 * Result of a payment flow: response is "success", "failure" or "cancel", channel names the way
 * the payment was made (e.g. "Bank"), and message is the text to show, if any.
 */
public class PaymentEvent {
    private String response;
    private String type;
    private String message;
    private String channel;

    public PaymentEvent(String response, String type, String message, String channel) {
        this.response = response;
        this.type = type;
        this.message = message;
        this.channel = channel;
    }

    public String getResponse() {
        return response;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getChannel() {
        return channel;
    }
}
