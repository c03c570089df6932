package co.syvitro.android.wind.common.model

/**
 * Data jump availability: whether the user may take a data jump, the top-up amount it needs, and
 * the offer shown in the dialog.
 */
class DataJumpResponse : WModel() {
    var isDataJumpEligible: Boolean? = null
        private set
    var dataJumpAmount: Long? = null
        private set
    var dataJump: DataJump? = null
        private set

    /**
     * The offered data jump; its title heads the dialog.
     */
    class DataJump : WModel() {
        var title: String? = null
            private set
    }
}
