/*
 * Pages between two top-up screens, online and by code, with titles drawn in the bold Manrope
 * typeface. The constructor loads both titles into a static array shared by every instance, so
 * each new adapter overwrites them. saveState returns null and restoreState ignores its input, so
 * no page state carries over and pages are rebuilt through getItem.
 */
package co.syvitro.android.wind.q.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import co.syvitro.android.wind.q.Q;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.fragment.TopUpCodeFragment;
import co.syvitro.android.wind.q.fragment.TopUpOnlineFragment;
import co.syvitro.support.utils.helper.TypefaceHelper;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

public class TopUpAdapter extends FragmentStatePagerAdapter {

    public static final int SIZE = 2;
    public static String[] titles = new String[SIZE];
    public CalligraphyTypefaceSpan titleType;

    public TopUpAdapter(Context context, FragmentManager fm) {
        super(fm);
        titleType = new CalligraphyTypefaceSpan(TypefaceHelper.get(context, "fonts/Manrope-ExtraBold.ttf"));
        titles[0] = context.getString(R.string.topup_paypal);
        titles[1] = context.getString(R.string.topup_code);
    }

    @Override
    public Fragment getItem(int page) {
        // Page 1 is the code screen with no arguments. Every other index, 0 included, returns the
        // online screen built from Q.topupArgs.
        if (page != 1) {
            return TopUpOnlineFragment.newInstance(Q.topupArgs);
        }
        return TopUpCodeFragment.newInstance(null);
    }

    @Override
    public int getCount() {
        return SIZE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence charSequence = titles[position];
        SpannableStringBuilder ssb = new SpannableStringBuilder(charSequence);
        // One span object is reused for every title and covers the whole title.
        ssb.setSpan(titleType, 0, charSequence.length(), 0);
        return ssb;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // do nothing
    }
}
