/*
 * Supplies a ViewPager2 with one BundlesFragment per bundle group, handing each fragment its group
 * as a serializable argument. The page count and createFragment both read bundleGroups, so the
 * pager shows exactly the groups in that list, in its order. A private DiffUtil callback can
 * compare two group lists, matching items by BundleGroup equality and treating matched groups as
 * unchanged when their onlineBundleGroupId values are equal.
 */
package app.accounts.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.stores.map.BundlesFragment
import co.syvitro.android.wind.common.model.BundleGroup
import co.syvitro.android.wind.common.model.UserBundles

/**
 * One page per bundle group, each a BundlesFragment given its group. The group list and
 * auto-bundle flag are read from userBundles once, at construction, and the list is the same
 * object, not a copy.
 */
class BundleGroupsAdapter(fragment: Fragment, userBundles: UserBundles) :
    FragmentStateAdapter(fragment) {
    var bundleGroups: ArrayList<BundleGroup> = arrayListOf()
    var autoBundleActive: Boolean = false

    init {
        bundleGroups = userBundles.bundleGroups
        autoBundleActive = userBundles.isAutoBundleActive
    }

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        // The argument key is the BundleGroup class's canonical name, so BundlesFragment has to
        // read its group under that same key. The position must lie in 0 until bundleGroups.size,
        // or the list lookup throws.
        bundle.putSerializable(BundleGroup::class.java.canonicalName, bundleGroups[position])
        return BundlesFragment().apply { arguments = bundle }
    }

    override fun getItemCount(): Int {
        return bundleGroups.size
    }

    private inner class BundleGroupDiffCallback(
        private val oldGroups: List<BundleGroup>,
        private val newGroups: List<BundleGroup>
    ) :
        DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldGroups.size
        }

        override fun getNewListSize(): Int {
            return newGroups.size
        }

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Identity relies on BundleGroup's own equals, so two groups with equal fields count
            // as the same page.
            return oldGroups[oldItemPosition] == newGroups[newItemPosition]
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Content is judged by onlineBundleGroupId alone, so matched groups that differ only
            // in other fields are reported as unchanged.
            return (oldGroups[oldItemPosition].onlineBundleGroupId.equals(
                newGroups[newItemPosition].onlineBundleGroupId
            ))
        }
    }
}
