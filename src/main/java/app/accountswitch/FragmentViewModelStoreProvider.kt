/*
 * Returns a ViewModelStore chosen by index. Index 0 or 1 gives the owner Fragment's activity
 * store. Index 2 or 3 calls owner as a function and gives the store of the resulting
 * ViewModelStoreOwner. Any other index throws NullPointerException.
 */
package app.accountswitch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelStoreProvider(private val index: Int, private val owner: Any) : () -> Any {
  override fun invoke() : Any {
      when (index) {
        0 -> return (owner as Fragment).requireActivity().viewModelStore
        1 -> return (owner as Fragment).requireActivity().viewModelStore
        2 -> return ((owner as Function0<*>).invoke() as ViewModelStoreOwner).viewModelStore
        3 -> return ((owner as Function0<*>).invoke() as ViewModelStoreOwner).viewModelStore
        else -> throw NullPointerException()
      }
  }

}
