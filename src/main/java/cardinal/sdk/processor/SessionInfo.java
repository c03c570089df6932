/*
 * Mutable session record whose consumerSessionId CcaProcessor compares across fingerprint calls.
 */
package cardinal.sdk.processor;

import result.ValidationState;

public class SessionInfo {
    public String consumerSessionId;

    public ValidationState config;
    public int statusCode;

    public String reason;

}
