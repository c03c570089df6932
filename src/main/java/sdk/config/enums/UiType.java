/*
 * Challenge screen kinds; SdkConfig allows all five by default.
 */
package sdk.config.enums;

public enum UiType {
    OTP,
    SINGLE_SELECT,
    MULTI_SELECT,
    OOB,
    HTML
}
