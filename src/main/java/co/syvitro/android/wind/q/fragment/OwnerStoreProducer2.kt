/*
 * Gives the ViewModelStore of a lazily resolved owner, resolving that owner when first invoked.
 */
package co.syvitro.android.wind.q.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A delegate producer returning the owner viewModelStore.
 */
class OwnerStoreProducer2<T>(private val ownerDelegate: Lazy<T>) : () -> ViewModelStore
        where T : ViewModelStoreOwner {
    // The store is read from the owner on each call.
    override fun invoke() = ownerDelegate.value.viewModelStore
}
