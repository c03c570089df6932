/*
 * Provides UserHelper to the Dagger graph; @Reusable allows, but does not guarantee, reuse of one
 * instance.
 */
package co.syvitro.android.wind.q.util.helper

import dagger.Module
import dagger.Provides
import dagger.Reusable
import kotlin.jvm.JvmStatic

@Module
object UserModule {
    @JvmStatic
    @Provides
    @Reusable
    fun userHelper(): UserHelper {
        return UserHelper()
    }
}
