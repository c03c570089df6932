/*
 * Supplies ViewPager2 with one BundlesPageFragment per bundle group, passing the group and the
 * auto-bundle flag in the fragment's arguments. setData replaces the groups, and pages are keyed
 * by a hash of the group id, so getItemId and containsItem have to agree.
 */
package co.syvitro.android.wind.q.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import co.syvitro.android.wind.common.model.BundleGroup
import co.syvitro.android.wind.common.model.UserBundles
import co.syvitro.android.wind.q.fragment.BundlesPageFragment

class BundlesGroupsPagerAdapter(fragment: Fragment, userBundles: UserBundles) :
    FragmentStateAdapter(fragment) {
    private var data: ArrayList<BundleGroup> = arrayListOf()
    private var isAutoBundleActive: Boolean = false

    init {
        // At first, data is the very list held by userBundles, not a copy.
        val currentData = userBundles.bundleGroups
        data = currentData
        isAutoBundleActive = userBundles.isAutoBundleActive()
    }

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putSerializable(BundleGroup::class.java.canonicalName, data[position])
        // The flag is read only when a page is created, so pages that already exist keep the value
        // they were given.
        bundle.putBoolean("isAutoBundleActive", isAutoBundleActive)

        return BundlesPageFragment.newInstance(bundle)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // Pages are kept by their group, not their position, so a group that moves gets its own page.
    override fun getItemId(position: Int): Long = data[position].onlineBundleGroupId.hashCode().toLong()

    /**
     * Must be true exactly for the ids that getItemId can return for the current data; otherwise
     * the adapter treats the page as removed.
     */
    override fun containsItem(itemId: Long): Boolean = data.any { it.onlineBundleGroupId.hashCode().toLong() == itemId }

    fun setData(userBundles: UserBundles) {
        // A copy, so clearing data can't empty it when it is the very list data holds.
        val currentData = ArrayList(userBundles.bundleGroups)
        isAutoBundleActive = userBundles.isAutoBundleActive()

        if (currentData != null) {
            // The diff reads data, so it must run before clear().
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(DiffCallback(data, currentData))
            data.clear()
            data.addAll(currentData)
            diffResult.dispatchUpdatesTo(this)
            notifyDataSetChanged()
        }
    }

    inner class DiffCallback(val oldData: List<BundleGroup>, val newData: List<BundleGroup>) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldData.size
        }

        override fun getNewListSize(): Int {
            return newData.size
        }

        /**
         * The same item only when the groups are equal under ==; contents count as the same when
         * their group ids match.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition] == newData[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition].onlineBundleGroupId == newData[newItemPosition].onlineBundleGroupId
        }
    }

}
