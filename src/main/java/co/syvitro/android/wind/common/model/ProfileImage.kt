/*
 * Holds a nullable profile image string that can only be set inside the class.
 */
package co.syvitro.android.wind.common.model

class ProfileImage : WModel() {
    var profileImage: String? = null
        private set
}
