/*
 * Shows one row per User in a RecyclerView, each row inflated from FAccountLoginBinding and held
 * by AccountViewHolder. onBindViewHolder picks two text lines and a thumbnail, turning a user with
 * a blank userName into an "add account" row. The bound user and image view are left on view tags
 * for click handling to read back.
 */
package app.accounts.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FAccountLoginBinding
import app.ui.profileimage.ProfileImageLoader
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.R

class AccountsPagerAdapter(context: Activity, fm: FragmentManager?, data: List<User>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val activity: Activity = context
    private var users = data
    /**
     * Obtained once from the activity and reused for every row that onCreateViewHolder inflates.
     */
    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holderP: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates AccountViewHolder instances.
        val holder = holderP as AccountViewHolder
        val binding = holder.binding
        val user = users[position]
        var line1 = user.subtitle
        var line2 = user.title
        var thumbnail = R.drawable.img_profile_default
        // isBlank also matches whitespace-only names, so " " gets the add row as well: the
        // subtitle is cleared, the title becomes the add_account string, and the add icon replaces
        // the default picture.
        if (user.userName.isBlank()) {
            line2 = binding.root.context.getString(R.string.add_account)
            line1 = ""
            thumbnail = R.drawable.img_profile_add
        }

        ProfileImageLoader.loadProfileImage(user, thumbnail, binding.profilePicIV)
        binding.msisdnTV.text = line1
        binding.usernameTV.text = line2
        // The chain root.tag → profilePicIV → profilePicIV.tag lets code holding only the row view
        // reach the bound user.
        binding.profilePicIV.tag = user
        binding.root.tag = binding.profilePicIV
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: FAccountLoginBinding = FAccountLoginBinding.inflate(inflater, parent, false)

        return AccountViewHolder(binding)
    }


    private inner class AccountViewHolder(viewDataBinding: FAccountLoginBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {
        val binding = viewDataBinding
    }


}
