/*
 * Describes speed results: a list of per-technology figures, a URL and a list of coordinate
 * points, each null until assigned.
 */
package co.syvitro.android.wind.common.model

class RetrieveSpeedsResponse : WModel() {
    var technologies: ArrayList<Technology>? = null
    var url: String? = null
    var coordinates: ArrayList<LatLngPoint>? = null

    /**
     * Because Technology is an inner class, each instance keeps a reference to its enclosing
     * response and can only be created from an instance of that response.
     */
    inner class Technology : WModel() {
        var downloadSpeed: Double? = 0.0
        var uploadSpeed: Double? = 0.0
        var areaSupportsTechnology: Boolean? = false
        var technologyName: String? = null
        var downloadClass: String? = null
        var downloadClassColor: String? = null
        var uploadClass: String? = null
        var uploadClassColor: String? = null
        /**
         * These formatted text variants sit beside the raw Double speeds, which start at 0.0 but
         * may still be set to null.
         */
        var downloadSpeedFormatted: String? = null
        var uploadSpeedFormatted: String? = null
        var downloadSupportedTechnologies: ArrayList<String>? = null
        var uploadSupportedTechnologies: ArrayList<String>? = null
    }
}
