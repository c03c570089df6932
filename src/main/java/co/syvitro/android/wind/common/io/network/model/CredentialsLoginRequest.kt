package co.syvitro.android.wind.common.io.network.model

/**
 * Built without a user, so the caller username is always "anonymous"; the credentials travel in
 * the body.
 */
class CredentialsLoginRequest(
    private val username: String,
    private val password: String
) : BaseRequest(null)
