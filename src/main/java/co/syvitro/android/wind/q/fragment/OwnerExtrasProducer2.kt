/*
 * Resolves CreationExtras by trying the given producer, then the owner's defaults, and finally an
 * empty set of extras.
 */
package co.syvitro.android.wind.q.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A delegate producer returning the owner default CreationExtras by default.
 */
class OwnerExtrasProducer2<T>(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<T>
) : () -> CreationExtras where T : ViewModelStoreOwner {
    override fun invoke(): CreationExtras {
        // The owner is resolved only if the producer is null; owners lacking
        // HasDefaultViewModelProviderFactory yield null here, so CreationExtras.Empty is returned
        // instead.
        return extrasProducer?.invoke() ?: ownerDelegate.value
            .let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else null }
            ?: CreationExtras.Empty
    }
}
