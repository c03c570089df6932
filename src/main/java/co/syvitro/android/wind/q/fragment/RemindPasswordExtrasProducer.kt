/*
 * Supplies CreationExtras when a view model is created, preferring an explicit producer, then the
 * owner's default extras, then CreationExtras.Empty.
 */
package co.syvitro.android.wind.q.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class RemindPasswordExtrasProducer(
	private val extrasProducer: (() -> CreationExtras)?,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		val extrasProducer = this.extrasProducer

		// The lazy owner is resolved only when no explicit producer was given.
		return extrasProducer?.invoke()
			?: (this.ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
			?: CreationExtras.Empty
	}
}
