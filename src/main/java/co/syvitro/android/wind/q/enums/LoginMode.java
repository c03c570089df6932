/*
 * Names three login modes, USERNAME, CODE_INIT and CODE, with no behaviour attached.
 */
package co.syvitro.android.wind.q.enums;

public enum LoginMode {
    USERNAME,
    CODE_INIT,
    CODE,
}
