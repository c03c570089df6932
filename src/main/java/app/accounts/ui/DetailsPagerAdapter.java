/*
 * For each position, l builds a fresh ProductPageFragment and stores that position in its
 * arguments under the key "page". c returns 4, and e returns an empty string for every position.
 */
package app.accounts.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.stores.map.ProductPageFragment;

import i.o.b.a0;

public class DetailsPagerAdapter extends a0 {
    public DetailsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public int c() {
        return 4;
    }

    public CharSequence e(int position) {
        return "";
    }

    public Fragment l(int position) {
        Fragment fragment = new ProductPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
