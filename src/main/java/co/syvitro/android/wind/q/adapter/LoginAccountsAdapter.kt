/*
 * Lists accounts for login in a RecyclerView, each row showing a user's title, subtitle and
 * profile image loaded through ImageProvider. A User with a blank userName is drawn as an "add
 * account" entry, with the add-profile image, the add-account string and an empty subtitle. The
 * row's root is tagged with its image view, which is tagged with the User, so a click on the row
 * can reach the account.
 */
package co.syvitro.android.wind.q.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FAccountLoginBinding
import co.syvitro.android.wind.q.util.helper.ImageProvider

/**
 * data is cleared and refilled in place by setData, so the caller's list changes with it.
 */
class LoginAccountsAdapter(val context: Activity, val fm: FragmentManager?, var data: MutableList<User> )
    : RecyclerView.Adapter<LoginAccountsAdapter.ViewHolder>() {

    private val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    var currentPosition : Int = 0;

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        val binding = vh.binding
        val item = data[position]
        // The subtitle goes to msisdnTV and the title to usernameTV.
        var username = item.subtitle
        var displayimage = item.title
        var imageRes = R.drawable.img_profile_default
        if (item.userName.isBlank()) {
            imageRes =  R.drawable.img_profile_add
            displayimage = binding.root.context.getString(R.string.add_account)
            username = ""
        }
        ImageProvider.loadProfileImage(item, imageRes, binding.profilePicIV)

        binding.msisdnTV.text = username
        binding.usernameTV.text = displayimage
        binding.profilePicIV.tag = item
        binding.root.tag = binding.profilePicIV
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginAccountsAdapter.ViewHolder {
        val binding = FAccountLoginBinding.inflate(layoutInflater, parent  , false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(var binding: FAccountLoginBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Users are the same when equal, and their contents are the same when their msisdn values
     * match.
     */
    inner class DiffCallback(private val oldData: List<User>, private val newData: List<User>) : DiffUtil.Callback() {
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

    fun setData(newData: List<User>? , mode : Int) {
        if (newData == null) return
        // The diff is computed before data is cleared, because the callback reads that same list.
        // The appended empty User is not part of the diff; notifyDataSetChanged redraws every row,
        // including it.
        val result = DiffUtil.calculateDiff(DiffCallback(data, newData))
        data.clear()
        data.addAll(newData)
        // in this mode an empty user is appended as the "add account" entry
        if(mode == 1000) {
            data.add(User() )
        }

        result.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }


}
