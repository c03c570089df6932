/*
 * Shows a Status as tabbed pages for the active user. onCreateView inflates the layout and wires
 * the back button. onActivityCreated sets the screen name, reads the Status from the arguments and
 * builds a StatusPagerAdapter. The tabs are then linked to that pager. A missing Status gives a
 * generic error.
 */
package co.syvitro.android.wind.q.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.adapter.StatusPagerAdapter
import co.syvitro.android.wind.q.databinding.FStatusBinding

class StatusFragment : MainFragment() {
    lateinit var binding: FStatusBinding
    @JvmField
    var adapter: StatusPagerAdapter? = null
    @JvmField
    var status: Status? = null

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = StatusFragment().apply { arguments = args }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // This is assigned before the superclass call so the value is already set when that call
        // runs.
        screenName = "Status.Status_Analysis"
        super.onActivityCreated(savedInstanceState)
        handleArgs()
        initView()
    }

    private fun handleArgs() {
        if (arguments == null || !arguments!!.containsKey(Status::class.java.canonicalName)) return
        status = arguments!!.getSerializable(Status::class.java.canonicalName) as Status?
    }

    private fun initView() {
        if (status == null) {
            super.onError()
            return
        }

        binding.usernameTV.text = WApplication.activeUser!!.title
        binding.msisdnTV.text = WApplication.activeUser!!.subtitle

        // Pages are built with childFragmentManager, so their fragments belong to this fragment.
        adapter = StatusPagerAdapter(requireContext(), childFragmentManager, status!!)
        binding.viewpager.adapter = adapter
        // With three balances the limit is 2, which keeps every page alive. ViewPager raises
        // values below 1 to its default of 1, so a single balance still works.
        binding.viewpager.offscreenPageLimit = status!!.statusBalanceList.size - 1
        binding.tabs.setupWithViewPager(binding.viewpager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FStatusBinding.inflate(inflater, container, false)
        // If fm is null, the safe call makes the back button do nothing.
        binding.toolbar.setNavigationOnClickListener { fm?.popBackStack() }
        binding.toolbar.navigationContentDescription = getString(R.string.back)
        return binding.root
    }
}
