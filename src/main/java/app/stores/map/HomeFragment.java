/*
 * Hosts three tabs (dashboard, bundles, top-up) under a bottom navigation bar and swaps child
 * fragments in one content container as tabs are picked. onCreateView inflates and styles the bar,
 * then onActivityCreated shows the dashboard. After that, item selections and incoming HomeEvent
 * objects drive the switching. showTab finds each tab fragment in the child FragmentManager by its
 * simple class name, adds it on the first visit and later only hides and shows it, so a tab's
 * fragment is reused rather than rebuilt. The fragment passes itself to c.b().j in onCreate and to
 * c.b().l in onDestroy, and the two calls are paired.
 */
package app.stores.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.MainNavBinding;
import app.util.FontLoader;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.event.DashboardScrollEvent;
import co.syvitro.android.wind.q.event.HomeEvent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import i.o.b.a;

import java.util.ArrayList;
import java.util.Iterator;

import w.a.a.c;
import w.a.a.l_2;

public class HomeFragment extends BaseFragment implements BottomNavigationView.OnNavigationItemSelectedListener {
	/**
	 * Set in onCreateView; every other method reads binding.navigation, so none of them may run
	 * before onCreateView.
	 */
	public MainNavBinding binding;
	/**
	 * Used for both icon dimensions and as the base of the item height below.
	 */
	public int iconSize = 24;

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		binding.navigation.setTypeface(FontLoader.load(getActivity(), "fonts/averta_semibold.otf"));
		// Shows the dashboard directly, matching the item selected in onCreateView.
		showTab(R.id.action_dashboard);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		c.b().j(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = MainNavBinding.inflate(inflater, container, false);
		binding.navigation.setTextVisibility(true);
		binding.navigation.enableItemShiftingMode(false);
		binding.navigation.enableShiftingMode(false);
		binding.navigation.enableAnimation(false);
		binding.navigation.setOnNavigationItemSelectedListener(this);
		binding.navigation.setTextSize(10.0F);

		binding.navigation.setIconSize(iconSize, iconSize);
		// icon size plus 16dp and 10dp, converted from dp to px
		binding.navigation.setItemHeight((int) ((float) (iconSize + 16 + 10) * binding.getRoot().getContext().getResources().getDisplayMetrics().density + 0.5F));
		binding.navigation.setSelectedItemId(R.id.action_dashboard);

		binding.navigation.setItemIconTintList(getResources().getColorStateList(R.color.navbar_icon_selector));

		return binding.getRoot();
	}


	/**
	 * A null event or a tab id of zero or less is ignored.
	 */
	@l_2
	public void onDashboardEvent(final HomeEvent homeEvent) {
		if (homeEvent != null && homeEvent.getTabId() > 0) {
			binding.navigation.setSelectedItemId(homeEvent.getTabId());
			if (homeEvent.getTabId() == R.id.action_dashboard) {
				// Posted every time the dashboard is requested, even if it is already the selected
				// tab.
				c.b().f(new DashboardScrollEvent());
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		c.b().l(this);
	}

	@Override
	public boolean onNavigationItemSelected(@NonNull MenuItem item) {
		// The selected id still holds the previous tab here, so tapping the current tab does
		// nothing. Returning true keeps the tapped item shown as selected.
		if (item.getItemId() != binding.navigation.getSelectedItemId()) {
			showTab(item.getItemId());
		}

		return true;
	}

	/**
	 * Builds the list of the other two tab fragments that already exist and hides them while
	 * showing the requested one. Any id outside the three cases leaves fragShow null and returns
	 * without touching the fragments.
	 */
	public final void showTab(int id) {
		FragmentManager fm = getChildFragmentManager();

		DashboardFragment fragDashboard = (DashboardFragment)fm.J(DashboardFragment.class.getSimpleName());
		BundlesGroupsFragment fragPromotions = (BundlesGroupsFragment)fm.J(BundlesGroupsFragment.class.getSimpleName());
		TopupFragment fragTopup = (TopupFragment)fm.J(TopupFragment.class.getSimpleName());

		BaseFragment fragShow = null;
		ArrayList<Fragment> fragsHide = new ArrayList<Fragment>();

		switch (id) {
			case R.id.action_dashboard:
				Bundle args2 = new Bundle();
				if (WApplication.currentUser != null) {
					args2.putSerializable(User.class.getCanonicalName(), WApplication.currentUser);
				}

				// A tab fragment is created only on its first visit. Later visits reuse the one
				// found by tag.
				if (fragDashboard == null) {
					fragDashboard = new DashboardFragment();
					fragDashboard.setArguments(null);
				}

				if (fragPromotions != null) {
					fragsHide.add(fragPromotions);
				}

				if (fragTopup != null) {
					fragsHide.add(fragTopup);
				}

				fragShow = fragDashboard;
				break;
			case R.id.action_bundles:
				if (fragPromotions == null) {
					fragPromotions = new BundlesGroupsFragment();
					fragPromotions.setArguments(null);
				}

				if (fragDashboard != null) {
					fragsHide.add(fragDashboard);
				}

				if (fragTopup != null) {
					fragsHide.add(fragTopup);
				}

				fragShow = fragPromotions;
				break;
			case R.id.action_topup:
				if (fragTopup == null) {
					fragTopup = new TopupFragment();
					fragTopup.setArguments(null);
				}

				if (fragDashboard != null) {
					fragsHide.add(fragDashboard);
				}

				if (fragPromotions != null) {
					fragsHide.add(fragPromotions);
				}

				fragShow = fragTopup;
				break;
		}

		// Reached for an id that matched no case.
		if (fragShow == null) {
			return;
		}

		// No operations are queued or run when fm.E is set.
		if (!fm.E) {
			a trans = new a(fm);
			trans.i(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);

			// Only a fragment that is already in the manager takes the hide-and-show path. A new
			// one is added in the else branch.
			if (fm.J(fragShow.getClass().getSimpleName()) != null) {
				Iterator<Fragment> hideIterator = fragsHide.iterator();

				while(hideIterator.hasNext()) {
					Fragment fragHide = (Fragment)hideIterator.next();
					FragmentManager hideManager = fragHide.mFragmentManager;
					// Each hidden fragment must belong to the same manager as trans.q, or to none,
					// otherwise this throws before anything is run.
					if (hideManager != null && hideManager != trans.q) {
						throw new IllegalStateException(new StringBuilder("Cannot hide Fragment attached to a different FragmentManager. Fragment ")
								.append(fragHide.toString()).append(" is already attached to a FragmentManager.").toString());
					}
					// op 4: hide
					trans.b(new i.o.b.c0.a(4, fragHide));
				}

				FragmentManager showManager = fragShow.mFragmentManager;
				if (showManager != null && showManager != trans.q) {
					throw new IllegalStateException(new StringBuilder("Cannot show Fragment attached to a different FragmentManager. Fragment ")
							.append(fragShow.toString()).append(" is already attached to a FragmentManager.").toString());
				}
				// op 5: show
				trans.b(new i.o.b.c0.a(5, fragShow));
				// onTabShown runs only when an existing fragment is shown again, not on its first
				// add. BundlesGroupsFragment also has onResume called directly.
				fragShow.onTabShown();

				if (fragShow.getClass() == BundlesGroupsFragment.class) {
					fragShow.onResume();
				}
			} else {
				// On the first visit the other existing tabs are hidden and fragShow is added
				// under its simple class name. That tag is what the fm.J lookups find on later
				// calls.
				for (Fragment fragHide : fragsHide) {
					// op 4: hide
					trans.b(new i.o.b.c0.a(4, fragHide));
				}
				// op 1: add
				trans.g(R.id.homeContentL, fragShow, fragShow.getClass().getSimpleName(), 1);
				trans.f();
			}

			// trans.c() and then fm.F() run once all operations are queued. The list is then
			// cleared.
			trans.c();
			fm.F();
			fragsHide.clear();
		}

	}
}
