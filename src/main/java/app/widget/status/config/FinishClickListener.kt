/*
 * Closes the status widget configuration activity by calling finish on it when the view is tapped.
 */
package app.widget.status.config

import android.view.View
import co.syvitro.android.wind.q.appwidget.activity.StatusWidgetConfigurationActivity

class FinishClickListener(val activity: StatusWidgetConfigurationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }

}
