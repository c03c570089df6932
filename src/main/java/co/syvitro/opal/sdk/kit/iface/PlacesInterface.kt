package co.syvitro.opal.sdk.kit.iface

/**
 * The places (location) kit, looked up under the name OPAL_PLACES.
 */
interface PlacesInterface : BaseKitInterface {

    /**
     * Whether location tracking is turned on for this app.
     */
    fun isEnabled(): Boolean
}
