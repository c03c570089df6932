/*
 * Shows the refer-a-friend screen: once the view exists, it observes the view model's invitation
 * response and passes the loading, success and error states to the base fragment. On success,
 * setData stores the response in referAFrind and fills the binding. The share action and the terms
 * link both read referAFrind later, so what they produce depends on a successful response having
 * arrived first.
 */
package co.syvitro.android.wind.q.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.CreateInvitationResponse
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FReferAFriendBinding
import co.syvitro.android.wind.q.databinding.IRafIneligibleRowBinding
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.vm.MiscViewModel

class ReferAFriendFragment : MainFragment(), View.OnClickListener {
    lateinit var binding: FReferAFriendBinding
    @JvmField
    var referAFrind: CreateInvitationResponse? = null
    private val miscViewModel: MiscViewModel by viewModels()

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Refer_A_Friend"
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            fm?.popBackStack()
        }
        binding.toolbar.setNavigationContentDescription(getString(R.string.back))
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so a
        // late response never touches a dead binding.
        miscViewModel.referAFriend.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkResponse.Loading -> super.beginLoading()
                is NetworkResponse.Success -> {
                    // The scroll content is made visible only on success, so loading and error
                    // states never show it.
                    binding.scrollV.visibility = View.VISIBLE
                    setData(it.body)
                    super.onSuccess(it.body)
                }
                is NetworkResponse.Error -> super.onError(it.error)
            }
        }

        // The request is issued on every onActivityCreated, so a recreated view fetches the
        // invitation again.
        miscViewModel.createInvitation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            FReferAFriendBinding.inflate(inflater, container, false).apply {
                // The binding is assigned here, before onActivityCreated reads it; reading the
                // lateinit field any earlier would throw.
                binding = this
                // Hands this fragment to the binding as its click listener; onClick then
                // dispatches by view id.
                setOnClickListener(this@ReferAFriendFragment)
            }.root

    fun setData(raf: CreateInvitationResponse?) {
        referAFrind = raf
        // A null response or a null flag counts as ineligible.
        binding.eligible = referAFrind?.userEligible == true
        // A null, empty or whitespace-only link hides the terms.
        binding.hasTerms = !referAFrind?.rafTcLink.isNullOrBlank()
        if (referAFrind?.userEligible == true) {
            binding.infoTitleTV.text = referAFrind?.content?.referrerWelcomeTitle
            binding.infoMessageTV.text = referAFrind?.content?.referrerWelcomeText
        } else {
            binding.infoTitleTV.text = getString(R.string.raf_ineligible_title)
            binding.infoMessageTV.text = getString(R.string.raf_ineligible_info)
            // Old rows are cleared first so calling setData again does not duplicate them.
            binding.notEligibleLL.removeAllViews()
            referAFrind?.notEligibleUserMessages?.forEach {
                // Each message inflates one row attached straight to the container, then the row's
                // layout params are reset to full width and wrapped height.
                IRafIneligibleRowBinding.inflate(LayoutInflater.from(context), binding.notEligibleLL, true).apply {
                    title = it
                    root.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionB -> share()
            R.id.termsTV -> referAFrind?.rafTcLink?.let { navigationManager.openUrl(Uri.parse(it)) }
        }
    }

    fun share() {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        // Puts the share text and the referral URL on separate lines.
        val shareBody = referAFrind?.content?.twitterShareText + '\n' + referAFrind?.sharedIdUrl
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        sharingIntent.type = "text/plain"
        startActivity(Intent.createChooser(sharingIntent, null))
        AnalyticsHelper.logEventWithExtra("General", "Refer_A_Friend_Share", null)
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = ReferAFriendFragment().apply { arguments = args }
    }
}
