/*
 * Response model holding a list of retailer stores, which starts empty.
 */
package co.syvitro.android.wind.common.model

import java.util.ArrayList

class WStores : WModel() {

    val storeRetailers: ArrayList<Store> = ArrayList()

}
