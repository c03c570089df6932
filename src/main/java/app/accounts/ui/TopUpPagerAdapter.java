/*
 * Provides two fragments with bold titles: a TopupPaypalFragment at position 1's counterpart 0 and
 * a TopupCodeFragment at position 1. The constructor loads the bold font into one span and fills
 * titles from string resources. e wraps the title for a position in that span, and l creates the
 * fragment. h does nothing and i returns null.
 */
package app.accounts.ui;

import android.content.Context;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.syvitro.android.wind.q.R;

import i.o.b.a0;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import app.fonts.FontLoader;

import app.stores.map.TopupCodeFragment;
import app.stores.map.TopupPaypalFragment;

public class TopUpPagerAdapter extends a0 {
    /**
     * Static, so every instance shares it, and each constructor overwrites both entries with its
     * context's strings.
     */
    public static String[] titles = new String[2];
    public CalligraphyTypefaceSpan titleSpan;

    public TopUpPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.titleSpan = new CalligraphyTypefaceSpan(FontLoader.loadFont(context, "fonts/averta_bold.otf"));
        titles[0] = context.getString(R.string.topup_paypal);
        titles[1] = context.getString(R.string.topup_code);
    }

    public int c() {
        return 2;
    }

    public CharSequence e(int position) {
        String str = titles[position];
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // The same span object is applied to every title and covers the whole string.
        spannableStringBuilder.setSpan(this.titleSpan, 0, str.length(), 0);
        return spannableStringBuilder;
    }

    public Fragment l(int position) {
        Fragment fragment;
        // Any position other than 1, including 0, gets the TopupPaypalFragment.
        if (position != 1) {
            fragment = new TopupPaypalFragment();
            fragment.setArguments(null);
        } else {
            fragment = new TopupCodeFragment();
            fragment.setArguments(null);
        }
        return fragment;
    }

    // Pages keep no saved state
    public void h(Parcelable parcelable, ClassLoader classLoader) {
    }

    public Parcelable i() {
        return null;
    }
}
