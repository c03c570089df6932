/*
 * Hosts three tabs, dashboard, bundles and top-up, as child fragments in one container, switched
 * from a bottom navigation bar. Each tab is created once and tagged with its class's simple name.
 * Later switches look it up by that tag and hide or show it, so tab instances and their state
 * survive switching. onActivityCreated opens the dashboard, taps reach addFragment through
 * onNavigationItemSelected, and HomeEvent posts on the default EventBus select a tab by id from
 * elsewhere. Registration on the bus happens in onCreate and removal in onDestroy, so events are
 * handled only between those calls.
 */
package co.syvitro.android.wind.q.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.databinding.FHomeBinding;
import co.syvitro.android.wind.q.event.DashboardScrollEvent;
import co.syvitro.android.wind.q.event.HomeEvent;
import co.syvitro.support.utils.helper.TypefaceHelper;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends MainFragment implements BottomNavigationView.OnNavigationItemSelectedListener {

    public FHomeBinding binding;

    public static HomeFragment newInstance(Bundle args) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Walks the whole bar view so that every label inside it gets the bold face.
        setBottomNavigationFont(binding.bottomNavBar);
        // On a recreated fragment, restored children are found here by their tags, so the
        // dashboard is shown again instead of being added twice.
        addFragment(R.id.action_dashboard);
    }

    /**
     * Recursively applies the bold font to every text view inside the given view.
     */
    public final void setBottomNavigationFont(final View view) {
        // Each recursive call has its own try, so an exception on one text view, such as
        // requireActivity failing after detach, is swallowed at that level and the loop over its
        // siblings keeps going.
        try {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    setBottomNavigationFont(vg.getChildAt(i));
                }
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(TypefaceHelper.get(requireActivity(), "fonts/Manrope-Bold.ttf"));
            }
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FHomeBinding.inflate(inflater, container, false);
        binding.bottomNavBar.setOnNavigationItemSelectedListener(this);
        return binding.getRoot();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Selecting the tab that is already active does nothing; returning true still lets the bar
        // mark the item as selected.
        if (item.getItemId() != binding.bottomNavBar.getSelectedItemId()) {
            addFragment(item.getItemId());
        }
        return true;
    }

    public final void addFragment(final int selectedItemId) {
        // Looks up all three tabs by their class-name tags; a null means that tab has not been
        // added yet.
        final FragmentManager fragmentManager = getChildFragmentManager();
        final DashboardFragment dashboardFragment = (DashboardFragment) fragmentManager.findFragmentByTag(DashboardFragment.class.getSimpleName());
        final BundlesGroupsFragment bundlesGroupsFragment = (BundlesGroupsFragment) fragmentManager.findFragmentByTag(BundlesGroupsFragment.class.getSimpleName());
        final TopUpFragment topUpFragment = (TopUpFragment) fragmentManager.findFragmentByTag(TopUpFragment.class.getSimpleName());

        MainFragment mainFragment = null;
        // Collects only tabs that already exist, so hiding never touches a fragment the manager
        // doesn't hold.
        ArrayList<Fragment> fragmentsToHide = new ArrayList<>();
        // An id outside the three tabs leaves mainFragment null, and nothing is committed.
        switch (selectedItemId) {
            case R.id.action_dashboard:
                Bundle args = new Bundle();
                if (WApplication.activeUser != null) {
                    args.putSerializable(User.class.getCanonicalName(), WApplication.activeUser);
                }
                mainFragment = (dashboardFragment == null) ? DashboardFragment.newInstance(null) : dashboardFragment;
                if (bundlesGroupsFragment != null) fragmentsToHide.add(bundlesGroupsFragment);
                if (topUpFragment != null) fragmentsToHide.add(topUpFragment);
                break;
            case R.id.action_bundles:
                mainFragment = (bundlesGroupsFragment == null) ? BundlesGroupsFragment.newInstance(null) : bundlesGroupsFragment;
                if (dashboardFragment != null) fragmentsToHide.add(dashboardFragment);
                if (topUpFragment != null) fragmentsToHide.add(topUpFragment);
                break;
            case R.id.action_topup:
                mainFragment = (topUpFragment == null) ? TopUpFragment.newInstance(null) : topUpFragment;
                if (dashboardFragment != null) fragmentsToHide.add(dashboardFragment);
                if (bundlesGroupsFragment != null) fragmentsToHide.add(bundlesGroupsFragment);
                break;
        }
        // Skips the transaction once the child manager is destroyed, because committing on a
        // destroyed manager throws.
        if (mainFragment != null && !fragmentManager.isDestroyed()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out
                    , android.R.anim.fade_in, android.R.anim.fade_out);
            // If the tab is already added, its siblings are hidden and it is shown. Otherwise its
            // siblings are hidden and it is added under its class-name tag.
            if (fragmentManager.findFragmentByTag(mainFragment.getClass().getSimpleName()) != null) {
                for (Fragment fragment : fragmentsToHide) {
                    transaction.hide(fragment);
                }

                transaction.show(mainFragment);
                // Hide and show don't move a fragment through its lifecycle, so the tab is
                // re-initialised by hand, and the bundles tab also gets an explicit onResume.
                mainFragment.init();

                if (mainFragment.getClass() == BundlesGroupsFragment.class) {
                    mainFragment.onResume();
                }
            } else {
                for (Fragment fragment : fragmentsToHide) {
                    transaction.hide(fragment);
                }
                // disallowAddToBackStack keeps tab switches off the back stack, so Back doesn't
                // step through earlier tabs.
                transaction.add(R.id.homeContentL, mainFragment, mainFragment.getClass().getSimpleName())
                    .disallowAddToBackStack();
            }
            transaction.commit();
            // Runs the commit at once, so a quick second tap finds the tab just added by its tag
            // instead of adding a second copy.
            fragmentManager.executePendingTransactions();
            fragmentsToHide.clear();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onDashboardEvent(HomeEvent event) {
        // Only positive tab ids are acted on. setSelectedItemId drives the bar's listener, which
        // switches tabs through addFragment, and choosing the dashboard also posts a scroll event.
        if (event != null && event.getTabId() > 0) {
            binding.bottomNavBar.setSelectedItemId(event.getTabId());
            if (event.getTabId() == R.id.action_dashboard) {
                EventBus.getDefault().post(new DashboardScrollEvent());
            }
        }
    }
}
