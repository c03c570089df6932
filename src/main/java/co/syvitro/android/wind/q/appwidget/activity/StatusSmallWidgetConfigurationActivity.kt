/*
 * Binds the shared status widget setup screen to the small widget's update action and analytics
 * type label.
 */
package co.syvitro.android.wind.q.appwidget.activity

class StatusSmallWidgetConfigurationActivity : StatusWidgetConfigurationActivity() {
    override fun getAction(): String {
        return "co.syvitro.android.wind.q.widget.status.small.UPDATE"
    }

    override fun getType(): String {
        return "Small"
    }
}
