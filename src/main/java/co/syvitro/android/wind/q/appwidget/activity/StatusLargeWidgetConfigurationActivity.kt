/*
 * Binds the shared status widget setup screen to the large widget's update action and analytics
 * type label.
 */
package co.syvitro.android.wind.q.appwidget.activity

class StatusLargeWidgetConfigurationActivity : StatusWidgetConfigurationActivity() {
    override fun getAction(): String {
        return "co.syvitro.android.wind.q.widget.status.large.UPDATE"
    }

    override fun getType(): String {
        return "Large"
    }
}
