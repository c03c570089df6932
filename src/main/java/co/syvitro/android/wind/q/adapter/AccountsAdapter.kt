/*
 * Lists user accounts in a RecyclerView and, in the accounts and login modes, appends a blank User
 * as an extra add-account row. The adapter keeps the list it is given and changes it in place: the
 * constructor and setData both append the blank row, and setData replaces the contents. Binding
 * picks the avatar, texts and settings visibility from the item and the current mode. It tags the
 * clickable views with the User so that one shared listener can read it back. Tapping an avatar
 * opens a switch-account dialog or the walkthrough, and the action button posts a dashboard event.
 */
package co.syvitro.android.wind.q.adapter

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.get
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FAccountBinding
import co.syvitro.android.wind.q.event.DashboardEvent
import co.syvitro.android.wind.q.fragment.dialog.SwitchAccountDialog
import co.syvitro.android.wind.q.navigation.NavigationManager
import co.syvitro.android.wind.q.util.helper.ImageProvider

import com.albinmathew.transitions.fragment.FragmentTransitionLauncher

import org.greenrobot.eventbus.EventBus

/**
 * mode is one of the MODE_ constants, and data is kept by reference, so the caller's own list
 * gains the placeholder row.
 */
class AccountsAdapter(
    context: Context,
    private val navigationManager: NavigationManager,
    private var data: MutableList<User>,
    private var mode: Int
) : RecyclerView.Adapter<AccountsAdapter.ViewHolder>() {

    companion object {
        const val MODE_ACCOUNTS = 1000
        const val MODE_ACCOUNT_DETAILS = 1001
        const val MODE_LOGIN = 1002
    }

    /**
     * Read by the avatar click handler: a tap only acts when this equals the tapped row's bound
     * position, so with currentPosition 2 a tap on row 0 does nothing.
     */
    var currentPosition = 0

    private val layoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    init {
        if (mode == MODE_ACCOUNTS || mode == MODE_LOGIN) {
            data.add(User())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(FAccountBinding.inflate(layoutInflater, parent, false))

    override fun getItemCount() = data.size

    fun setData(data: List<User>?, mode: Int) {
        if (data != null) {
            // The diff must run before the clear, because this.data is the same list object the
            // callback reads as its old data.
            val diffResult = DiffUtil.calculateDiff(DiffCallback(this.data, data))
            this.data.clear()
            this.data.addAll(data)
            // MODE_ACCOUNTS and MODE_LOGIN re-append the placeholder here. The mode argument is
            // stored, so binding uses the latest mode.
            this.mode = mode
            // This check uses the new mode, so switching to MODE_ACCOUNT_DETAILS leaves the list
            // without the placeholder row.
            if (mode == MODE_ACCOUNTS || mode == MODE_LOGIN) this.data.add(User())
            diffResult.dispatchUpdatesTo(this)
            this.notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        val item = data[position]
        var userName = item.title
        var msisdn = item.subtitle
        val imageRes: Int

        // A null or blank title marks the add-account row, which gets the add icon, the localized
        // label and an empty second line.
        if (userName == null || userName.isBlank()) {
            imageRes = R.drawable.img_profile_add
            userName = vh.binding.root.context.getString(R.string.add_account)
            msisdn = ""
        } else {
            imageRes = R.drawable.img_profile_default
        }

        // Only MODE_ACCOUNTS shows the settings area. In that mode inactive rows use INVISIBLE, so
        // they keep the space and line up with the active row, while other modes use GONE.
        if (item.isActiveUser && mode == MODE_ACCOUNTS) {
            vh.binding.settingsIV.rootL.visibility = View.VISIBLE
            vh.binding.settingsIV.setDisabled(false)
            vh.binding.activeIV.visibility = View.VISIBLE
        } else if (mode == MODE_ACCOUNTS) {
            vh.binding.settingsIV.rootL.visibility = View.INVISIBLE
            vh.binding.activeIV.visibility = View.GONE
        } else {
            vh.binding.settingsIV.rootL.visibility = View.GONE
            vh.binding.activeIV.visibility = View.GONE
        }

        ImageProvider.loadProfileImage(item, imageRes, vh.binding.profilePicIV)
        vh.binding.msisdnTV.text = msisdn
        vh.binding.usernameTV.text = userName

        // The shared listener gets the User back from the clicked view's tag, so each clickable
        // view must carry the item.
        vh.binding.profilePicIV.tag = item
        vh.binding.settingsIV.rootL[0].tag = item

        vh.binding.setOnClickListener { v ->
            val user = v.tag as User
            when (v.id) {
                R.id.profilePicIV -> {
                    // position is captured when the row is bound, and it is compared with
                    // currentPosition as it stands at the time of the tap.
                    if (currentPosition == position && !user.isActiveUser) {
                        // users without msisdn go to the add-account flow
                        if (!user.msisdn.isBlank()) {
                            val ft = navigationManager.fragmentManager.beginTransaction()
                            val prev = navigationManager.fragmentManager.findFragmentByTag(
                                SwitchAccountDialog::class.java.canonicalName
                            )
                            // Removing any dialog already shown under the same tag, in this same
                            // transaction, keeps a single SwitchAccountDialog on screen.
                            if (prev != null) ft.remove(prev)
                            val bundle = Bundle()
                            bundle.putSerializable(
                                User::class.java.canonicalName,
                                user
                            )
                            val newFragment =
                                SwitchAccountDialog.newInstance(bundle)

                            // The shared-element transition starts from the avatar's current
                            // bitmap, so the image view's drawable is expected to be a
                            // BitmapDrawable when the user taps.
                            val bitmap =
                                ((v as ImageView).drawable as BitmapDrawable).bitmap
                            FragmentTransitionLauncher.with(v.getContext())
                                .image(bitmap)
                                .from(v)
                                .prepare(newFragment)

                            // Merges the user into the fragment's arguments as they stand after
                            // prepare, so the user is present when the dialog reads them.
                            newFragment.requireArguments().putAll(bundle)

                            ft.setCustomAnimations(
                                android.R.anim.fade_in,
                                android.R.anim.fade_out,
                                android.R.anim.fade_in,
                                android.R.anim.fade_out
                            )

                            newFragment.show(
                                ft,
                                SwitchAccountDialog::class.java.canonicalName
                            )
                        } else {
                            // The flag passed is true when no user is currently active.
                            navigationManager.WALKTHROUGHS(WApplication.activeUser == null)
                        }
                    }
                }
                R.id.actionB -> {
                    EventBus.getDefault().post(
                        DashboardEvent(
                            1001,
                            user
                        )
                    )
                }
            }
        }
    }

    inner class ViewHolder(var binding: FAccountBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    /**
     * Rows count as the same item when the Users are equal, and as unchanged when their msisdn
     * values match.
     */
    inner class DiffCallback constructor(
        private val oldData: List<User>,
        private val newData: List<User>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldData.size
        }

        override fun getNewListSize(): Int {
            return newData.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition] == newData[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition].msisdn == newData[newItemPosition].msisdn
        }

    }
}
