/*
 * Returns the fragment it was given, as a no-argument function.
 */
package co.syvitro.android.wind.q.fragment

import androidx.fragment.app.Fragment

class RemindPasswordFragmentProducer(
	private val fragment: Fragment,
) : () -> Fragment {
	override fun invoke(): Fragment {
		return this.fragment
	}
}
