/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner, throwing ClassCastException
 * when it is not one.
 */
package co.syvitro.android.wind.q.fragment

import androidx.lifecycle.ViewModelStoreOwner

class RemindPasswordOwnerProducer(
	private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
	override fun invoke(): ViewModelStoreOwner {
		return this.ownerProducer() as ViewModelStoreOwner
	}
}
