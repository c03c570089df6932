/*
 * Yields the view model store of the lazily resolved owner; the first call forces the Lazy to
 * resolve that owner.
 */
package co.syvitro.android.wind.q.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RemindPasswordStoreProducer(
	private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return this.ownerDelegate.value.viewModelStore
	}
}
