package co.syvitro.opal.sdk.kit.iface

/**
 * What every kit interface offers: whether the kit's feature is enabled, and emptying the kit's
 * own tables when the database grows too big.
 */
interface BaseKitInterface {

    /**
     * Whether the kit's feature is enabled in the current configuration.
     */
    val isAvailable: Boolean

    /**
     * Empties the database tables that belong to the kit.
     */
    fun emptyTables()
}
