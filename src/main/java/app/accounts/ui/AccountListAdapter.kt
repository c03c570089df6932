/*
 * Binds a list of User accounts to FAccountBinding rows in a RecyclerView. accountMode decides
 * whether an empty entry is appended at construction and whether the settings and active markers
 * appear. Each bound row gets a new AccountClickListener holding this adapter and its position,
 * and that listener reads selectedPosition and navigationManager back from here. UserDiffCallback
 * compares two user lists for DiffUtil.
 */
package app.accounts.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.DeepLinkNavigator
import app.ui.binding.FAccountBinding
import app.ui.profileimage.ProfileImageLoader
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.R

class AccountListAdapter(
        context: Context,
        val navigationManager: DeepLinkNavigator,
        var data: MutableList<User>,
        var accountMode: Int
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    init {
        // modes 1000 and 1002 get an extra empty entry that is shown as "add account"
        if (accountMode == 1000 || accountMode == 1002) {
            // This changes the caller's own list, since data is the same MutableList object that
            // was passed in.
            data.add(User())
        }
    }

    /**
     * AccountClickListener compares its row against this to decide whether a profile-picture tap
     * opens the switch dialog; it starts at the first row.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        (vh as AccountViewHolder)
        val user = data[position]
        var subtitle = user.subtitle
        var title: String? = user.title
        val profileRes: Int
        // A null or blank title marks the placeholder, such as the User() added in init. That row
        // shows the add-account text and image with an empty subtitle.
        if(title.isNullOrBlank()) {
            profileRes = R.drawable.img_profile_add
            title = vh.binding.root.context.getString(R.string.add_account)
            subtitle = ""
        } else {
            profileRes = R.drawable.img_profile_default
        }

        // Only mode 1000 shows the settings control: visible and unchecked for the active user,
        // INVISIBLE (keeping its space) for others. Other modes remove it with GONE.
        if(user.isActiveUser && accountMode == 1000) {
            vh.binding.settingsIV.rootL.visibility = View.VISIBLE
            vh.binding.settingsIV.checked = false
            vh.binding.activeIV.visibility = View.VISIBLE
        } else if (accountMode == 1000) {
            vh.binding.settingsIV.rootL.visibility = View.INVISIBLE
            vh.binding.activeIV.visibility = View.GONE
        } else {
            vh.binding.settingsIV.rootL.visibility = View.GONE
            vh.binding.activeIV.visibility = View.GONE
        }

        ProfileImageLoader.loadProfileImage(user, profileRes, vh.binding.profilePicIV)

        vh.binding.msisdnTV.text = subtitle
        vh.binding.usernameTV.text = title
        vh.binding.profilePicIV.tag = user
        // Both clickable views carry the user, so the listener's tag cast works whichever view was
        // tapped.
        vh.binding.settingsIV.rootL[0].tag = user
        // The position is captured at bind time, so a moved row keeps its old value until it is
        // bound again.
        vh.binding.clickListener = AccountClickListener(this, position)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FAccountBinding.inflate(inflater, parent, false)
        return AccountViewHolder(binding)
    }

    inner class AccountViewHolder(var binding: FAccountBinding) :
            RecyclerView.ViewHolder(binding.root)

    inner class UserDiffCallback(val oldData: List<User>, val newData: List<User>) :
            DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldData.size
        }

        override fun getNewListSize(): Int {
            return newData.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Item identity uses User equality, while content sameness compares only msisdn.
            return oldData[oldItemPosition] == newData[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition].msisdn == newData[newItemPosition].msisdn
        }

    }
}
