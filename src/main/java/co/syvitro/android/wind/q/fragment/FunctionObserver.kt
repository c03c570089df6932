package co.syvitro.android.wind.q.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An Observer forwarding each change to the given function; two adapters are equal when they wrap the same function.
 */
class FunctionObserver<T>(@JvmField val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function.invoke(value)

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        // Equality follows the wrapped function, so a new adapter around the same lambda matches
        // an existing one; hashCode below is kept consistent.
        return functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate() = function

    override fun hashCode() = functionDelegate.hashCode()
}
