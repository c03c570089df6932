/*
 * Binds the shared status widget setup screen to the medium widget's update action and analytics
 * type label.
 */
package co.syvitro.android.wind.q.appwidget.activity

class StatusMediumWidgetConfigurationActivity : StatusWidgetConfigurationActivity() {
    override fun getAction(): String {
        return "co.syvitro.android.wind.q.widget.status.medium.UPDATE"
    }

    override fun getType(): String {
        return "Medium"
    }
}
