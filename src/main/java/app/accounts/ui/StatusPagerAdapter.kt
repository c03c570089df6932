/*
 * A two-page fragment pager over one Status. Position 1 builds a StatusFragment with an extra
 * "type" argument, and any other position builds a StatusFragment3. Both pages receive the Status
 * serialized under its canonical class name. Page titles come from a companion array filled in the
 * constructor and are drawn with a bold Calligraphy typeface span.
 */
package app.accounts.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.q.R

import app.stores.map.StatusFragment
import app.stores.map.StatusFragment3

import app.fonts.FontLoader
import app.pager.FragmentPagerBase

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan

/**
 * The manager parameter is nullable, but the !! makes construction throw a NullPointerException
 * when it is null.
 */
class StatusPagerAdapter(context: Context, manager: FragmentManager?, private val status: Status) : FragmentPagerBase(manager!!) {

    private val typefaceSpan: CalligraphyTypefaceSpan

    init {
        status.statusBalanceList
        typefaceSpan = CalligraphyTypefaceSpan(FontLoader.load(context, "fonts/averta_bold.otf"))

        // titles lives in the companion, so all instances share one array and each construction
        // overwrites both entries using the latest context.
        titles[0] = context.getString(R.string.status_remaining)
        titles[1] = context.getString(R.string.status_activated)
    }

    override fun getPageTitle(position: Int): CharSequence {
        val title = titles[position]
        val spannableStringBuilder = SpannableStringBuilder(title)
        // The span covers the whole title. Both slots are filled in init, so the !! holds for
        // positions 0 and 1.
        spannableStringBuilder.setSpan(typefaceSpan, 0, title!!.length, 0)
        return spannableStringBuilder
    }

    override fun getItem(position: Int): Fragment {
        val args = Bundle()
        // Each call builds a new Bundle and fragment; the Status goes in as a Serializable keyed
        // by its canonical class name.
        args.putSerializable(Status::class.java.canonicalName, status)

        val fragment: Fragment

        when (position) {
            1 -> {
                args.putInt("type", 103)
                fragment = StatusFragment()
            }
            else -> {
                fragment = StatusFragment3()
            }
        }
        fragment.arguments = args

        return fragment
    }


    override fun getCount(): Int {
        // Fixed at two pages, matching the two title slots.
        return 2
    }

    override fun getItemPosition(item: Any): Int {
        // -2 equals PagerAdapter.POSITION_NONE, which tells the pager to drop and recreate pages
        // whenever the data set changes.
        return -2
    }

    companion object {
        private val titles = arrayOfNulls<String>(2)
    }

}
