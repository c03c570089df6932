/*
 * Supplies the default ViewModel factory of the owner Fragment's activity for index 0 or 1.
 * requireActivity throws when the fragment is detached, and any other index throws
 * NullPointerException.
 */
package app.accountswitch

import androidx.fragment.app.Fragment

class FragmentViewModelFactoryProvider(private val index: Int, private val owner: Any) : () -> Any {
  override fun invoke() : Any {
      when (index) {
        0 -> return (owner as Fragment).requireActivity().defaultViewModelProviderFactory
        1 -> return (owner as Fragment).requireActivity().defaultViewModelProviderFactory
        else -> throw NullPointerException()
      }
  }

}
