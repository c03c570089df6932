/*
 * Returns owner cast to Fragment for index 0 or 1; any other index throws NullPointerException.
 */
package app.accountswitch

import androidx.fragment.app.Fragment

class FragmentProvider(private val index: Int, private val owner: Any) : () -> Fragment {
  override fun invoke() : Fragment {
      when (index) {
        0 -> return (owner as Fragment)
        1 -> return (owner as Fragment)
        else -> throw NullPointerException()
      }
  }

}
