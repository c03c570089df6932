package co.syvitro.android.wind.q.fragment

import androidx.fragment.app.Fragment

/**
 * A producer of the context Fragment.
 */
class FragmentProducer2(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment instance on every call, never a copy.
     */
    override fun invoke(): Fragment = fragment
}
