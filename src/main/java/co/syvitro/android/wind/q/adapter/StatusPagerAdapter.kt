/*
 * Drives a two-tab pager: position 1 is the activated tab, backed by StatusBundlesPageFragment,
 * and position 0 is backed by StatusPageFragment, each given the current Status in its arguments.
 * Tab titles live in a companion array filled by the context constructor and are drawn with a
 * Calligraphy typeface span. Because getItemPosition returns POSITION_NONE, setData followed by
 * notifyDataSetChanged rebuilds both pages with the new status.
 */
package co.syvitro.android.wind.q.adapter

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.common.model.local.StatusBalance
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.fragment.StatusBundlesPageFragment
import co.syvitro.android.wind.q.fragment.StatusPageFragment
import co.syvitro.support.utils.helper.TypefaceHelper
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import java.util.ArrayList

class StatusPagerAdapter : FragmentStatePagerAdapter {
    private var status: Status? = null
    private var data: ArrayList<StatusBalance>? = null

    private var titleType: CalligraphyTypefaceSpan? = null

    /**
     * fm!! throws on a null manager. The titles array is shared by all instances, so the last
     * instance built this way sets the titles for all of them.
     */
    constructor(context: Context, fm: FragmentManager?, status: Status) : super(fm!!) {
        this.status = status
        this.data = status.statusBalanceList
        titleType = CalligraphyTypefaceSpan(TypefaceHelper.get(context, "fonts/Manrope-ExtraBold.ttf"))
        titles[0] = context.getString(R.string.status_remaining)
        titles[1] = context.getString(R.string.status_activated)
    }

    /**
     * Sets neither status nor the title span; getPageTitle then depends on titles already filled
     * by the other constructor, otherwise title!! throws.
     */
    constructor(fm: FragmentManager?) : super(fm!!)

    fun setData(status: Status) {
        this.status = status
        data = status.statusBalanceList
    }

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        // The status is stored under the Status class's canonical name as the key.
        bundle.putSerializable(Status::class.java.canonicalName, status)

        // activated
        if (position == 1) {
            // Only the activated tab also carries an int under "type".
            bundle.putInt("type", 103)
            return StatusBundlesPageFragment.newInstance(bundle)
        }

        return StatusPageFragment.newInstance(bundle)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val title = titles[position]
        val sb = SpannableStringBuilder(title)
        // The span covers the whole title.
        sb.setSpan(titleType, 0, title!!.length, 0)
        return sb
    }

    override fun getCount() = SIZE
    /**
     * Every page is reported as gone, so each notifyDataSetChanged recreates both fragments
     * through getItem, which reads the current status.
     */
    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes it possible to reload the PagerAdapter
        return PagerAdapter.POSITION_NONE
    }

    companion object {
        /**
         * SIZE sets both the page count and the length of the titles array, so positions 0 and 1
         * are the only valid ones.
         */
        private const val SIZE = 2
        // titles for tabs
        private val titles = arrayOfNulls<String>(SIZE)
    }
}
