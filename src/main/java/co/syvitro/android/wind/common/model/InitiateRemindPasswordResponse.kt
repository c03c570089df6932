/*
 * Carries a username, and reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package co.syvitro.android.wind.common.model

class InitiateRemindPasswordResponse : WModel() {
    lateinit var username: String
}
