/*
 * Plain mutable holder for session fields; nothing here fills or checks them.
 */
package cardinal.sdk.processor;

public class SessionData {
    public String transactionId;
    public String accessToken;
    public Boolean enabled;
    public String orgUnitId;
    public String sessionId;
}
