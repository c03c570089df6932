/*
 * Holds the current default user id and notifies registered DefaultUserCallback instances when it
 * changes. Callbacks are held weakly and keyed by hashCode. A new callback is told the current id
 * at once if one is set. Both methods are synchronized on the instance, so callbacks run while the
 * lock is held.
 */
package co.syvitro.opal.sdk.user

import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import java.lang.ref.WeakReference

class UserObservable {
    /**
     * A callback whose hashCode equals an existing key is ignored. Entries whose referent has been
     * collected stay in the map and are skipped.
     */
    private val callbacks = HashMap<Int?, WeakReference<DefaultUserCallback?>?>()

    private var currentUser: String? = null

    @Synchronized
    fun addCallback(callback: DefaultUserCallback?) {
        if (callback != null && !callbacks.containsKey(callback.hashCode())) {
            callbacks.put(callback.hashCode(), WeakReference<DefaultUserCallback?>(callback))
            if (UtilitiesHelper.isNotEmpty(currentUser)) {
                callback.onDefaultUserUpdate(currentUser!!)
            }
        }
    }

    @Synchronized
    fun setCurrentUser(user: String) {
        // An empty id or a repeat of the current id changes nothing and notifies nobody.
        if (UtilitiesHelper.isNotEmpty(user) && !UtilitiesHelper.compareStringParameters(currentUser, user)) {
            currentUser = user
            for (weakReference in callbacks.values) {
                val callback: DefaultUserCallback? = weakReference!!.get()
                if (callback != null) {
                    try {
                        // An exception from one callback is swallowed, so the remaining callbacks
                        // are still notified.
                        callback.onDefaultUserUpdate(user)
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }
}
