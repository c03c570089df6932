/*
 * Options that ChallengeRequest reads to choose an action; each value defaults to
 * SdkConstants.DEFAULT_VALUE, while signatureKey starts null and enabled false.
 */
package model;

import sdk.threeds.core.common.util.SdkConstants;

public class RequestOptions {
    public char[] fallbackValue = SdkConstants.DEFAULT_VALUE;
    public boolean enabled = false;
    public char[] tertiaryValue = SdkConstants.DEFAULT_VALUE;
    public char[] primaryValue = SdkConstants.DEFAULT_VALUE;
    public char[] secondaryValue = SdkConstants.DEFAULT_VALUE;
    public char[] signatureKey;
}
