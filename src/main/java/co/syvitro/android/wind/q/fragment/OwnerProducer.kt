package co.syvitro.android.wind.q.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A delegate producer returning the ViewModel owner from the given producer.
 */
class OwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    /**
     * Throws ClassCastException when the produced object is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = (ownerProducer() as ViewModelStoreOwner)
}
