/*
 * Supplies each tab's label for a TabLayoutMediator by reading the title of the bundle group at
 * that tab's position.
 */
package app.stores.map

import co.syvitro.android.wind.common.model.UserBundles
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class BundleGroupTabConfigurator(private val bundles : UserBundles) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = bundles.bundleGroups[position].title
    }
}
