/*
 * Keeps the configuration activity's current user in step with the pager: each selected position
 * indexes the activity's users list once a pager adapter is set, and scroll callbacks do nothing.
 */
package app.widget.status.config

import androidx.viewpager2.widget.ViewPager2
import co.syvitro.android.wind.q.appwidget.activity.StatusWidgetConfigurationActivity

class PageChangeListener(val activity: StatusWidgetConfigurationActivity)
    : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (activity.pagerAdapter != null) {
            activity.user = activity.users!![position]
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
}
