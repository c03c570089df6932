/*
 * Shows a Status passed in the fragment arguments as tabbed pages. The current user's title and
 * subtitle fill the header, a StatusPagerAdapter builds the pages, and the tabs are tied to the
 * pager. Without a Status it shows an error instead.
 */
package app.stores.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FStatusBinding
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.Status

class StatusFragment2 : BaseFragment() {

	private lateinit var pagerAdapter: StatusPagerAdapter
	private lateinit var binding: FStatusBinding
	private var status: Status? = null


	override fun onActivityCreated(savedInstanceState: Bundle?) {
		screenName = "Status.Status_Analysis"

		super.onActivityCreated(savedInstanceState)

		arguments?.let { args ->
			if (args.containsKey(Status::class.java.canonicalName)) {
				status = args.getSerializable(Status::class.java.canonicalName) as Status?
			}
		}

		if (status != null) {
			// Requires a logged-in user; currentUser!! throws when there is none.
			binding.usernameTV.text = WApplication.currentUser!!.title
			binding.msisdnTV.text = WApplication.currentUser!!.subtitle

			pagerAdapter = StatusPagerAdapter(requireContext(), childFragmentManager, status!!)
			binding.viewpager.adapter = pagerAdapter
			// Keeps every page other than the visible one alive: with 3 balances the limit is 2,
			// so all three stay loaded.
			binding.viewpager.offscreenPageLimit = status!!.statusBalanceList.size - 1
			binding.tabs.setupWithViewPager(binding.viewpager)
		} else {
			showError(null)
		}
	}

	override fun onRefresh() {}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FStatusBinding.inflate(inflater, container, false)

		binding.toolbar.setNavigationOnClickListener { view ->
			fragmentManager?.popBackStack()
		}

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
