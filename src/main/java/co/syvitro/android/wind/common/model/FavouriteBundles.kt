/*
 * Holds a list of bundle identifier strings that starts empty and cannot be replaced, only changed
 * in place.
 */
package co.syvitro.android.wind.common.model

class FavouriteBundles : WModel() {
    val favoriteBundles: ArrayList<String> = ArrayList()
}
