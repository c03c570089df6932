/*
 * Builds the fields of a challenge request as character arrays from the challenge parameters and
 * request options. Identifiers are copied from ChallengeParams, then at most one action value is
 * chosen from the options by priority. A signature key and a force flag are added when present.
 */
package model;

import sdk.threeds.core.common.util.CharUtils;
import sdk.threeds.core.common.util.Logger2;
import sdk.threeds.core.common.util.SdkConstants;

public class ChallengeRequest {
    public char[] counter;
    public char[] acsTransId;
    public char[] cancelValue;
    public char[] challengeIndicator;
    public char[] confirmValue;
    public char[] deviceInfo;
    public char[] extraValue;
    public char[] messageVersion;
    public boolean forceFlag;
    public final Logger2 logger = Logger2.getInstance();
    public ChallengeParams options;
    public char[] resendValue;
    public char[] sdkAppId;
    public char[] sdkEphemPubKey;
    public char[] sdkReferenceNumber;
    public char[] sdkTransId;
    public char[] sdkTransactionId;
    public char[] threeDsServerTransId;
    public char[] verifyValue;

    public ChallengeRequest(ChallengeParams challengeParams, RequestOptions requestOptions) {
        this.options = challengeParams;
        this.threeDsServerTransId = CharUtils.toCharArray(this.options.threeDsServerTransId);
        this.sdkTransactionId = CharUtils.toCharArray(this.options.sdkTransactionId);
        this.acsTransId = CharUtils.toCharArray(this.options.acsTransId);
        this.sdkAppId = CharUtils.toCharArray("CReq");
        this.messageVersion = CharUtils.toCharArray(this.options.messageVersion);
        // Priority runs primary (cancel), then secondary (verify), tertiary (confirm) and fallback
        // (resend), so if primary and secondary are both non-empty, only cancelValue is set. The
        // option arrays are shared by reference, not copied.
        if (!CharUtils.isEmpty(requestOptions.primaryValue)) {
            this.logger.log("CREQ", "Cancel called");
            this.cancelValue = requestOptions.primaryValue;
        } else if (!CharUtils.isEmpty(requestOptions.secondaryValue)) {
            this.logger.log("CREQ", "Verify called");
            this.verifyValue = requestOptions.secondaryValue;
        } else if (!CharUtils.isEmpty(requestOptions.tertiaryValue)) {
            this.confirmValue = requestOptions.tertiaryValue;
        } else if (!CharUtils.isEmpty(requestOptions.fallbackValue)) {
            this.logger.log("CREQ", "Resend called");
            this.resendValue = requestOptions.fallbackValue;
        } else if (this.options.messageVersion.equalsIgnoreCase("2.2.0") && requiresChallenge()) {
            this.challengeIndicator = SdkConstants.CHALLENGE_INDICATOR;
        }
        char[] cArr = requestOptions.signatureKey;
        if (cArr != null && !CharUtils.isEmpty(cArr)) {
            this.extraValue = requestOptions.signatureKey;
        }
        if (requestOptions.enabled) {
            this.forceFlag = true;
        }
    }

    /**
     * Returns false for transaction status "05" or "04" and true for any other value; a null
     * status throws NullPointerException.
     */
    public final boolean requiresChallenge() {
        return (this.options.transactionStatus.equals("05") || this.options.transactionStatus.equals("04")) ? false : true;
    }
}
