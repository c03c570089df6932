package co.syvitro.android.wind.q.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A delegate producer returning the ViewModelFactory based on the owner, if this is a
 * [HasDefaultViewModelProviderFactory] instance or the context Fragment
 * default factory otherwise.
 */
class FactoryProducer2<T>(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<T>
) : () -> ViewModelProvider.Factory where T : ViewModelStoreOwner {
    override fun invoke(): ViewModelProvider.Factory {
        // Forces the lazy owner; an owner implementing HasDefaultViewModelProviderFactory supplies
        // its factory, any other owner falls back to the fragment's default factory.
        return ownerDelegate.value
            .let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null }
            ?: fragment.defaultViewModelProviderFactory
    }
}
