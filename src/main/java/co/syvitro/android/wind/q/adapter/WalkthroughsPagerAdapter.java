/*
 * Supplies four walkthrough pages. Each is a new WalkthroughFragment that receives its page index
 * under ARG_PAGE, so one fragment class renders every page, and every page title is empty.
 */
package co.syvitro.android.wind.q.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import co.syvitro.android.wind.q.fragment.WalkthroughFragment;

public class WalkthroughsPagerAdapter extends FragmentStatePagerAdapter {

    public final static int PAGES = 4;

    public WalkthroughsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int page) {
        // A new fragment is created on each call, and its page index from 0 to 3 is its only
        // input.
        Fragment fragment = new WalkthroughFragment();
        Bundle args = new Bundle();
        args.putInt(WalkthroughFragment.ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGES;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

}
