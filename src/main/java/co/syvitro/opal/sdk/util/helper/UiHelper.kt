/*
 * Looks up resource ids and screen metrics through the context in Opal.ctx, so each member that
 * reads it needs Opal.ctx set first, or the !! throws NullPointerException.
 */
package co.syvitro.opal.sdk.util.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.TypedValue
import android.view.WindowManager
import co.syvitro.opal.sdk.Opal

@SuppressLint("NewApi")
object UiHelper {

    val API_16 = true

    /**
     * value is the resource type name handed to getIdentifier.
     */
    enum class ResourceType(val value: String) {
        ANIM("anim"),
        COLOR("color"),
        MENU("menu"),
        STRING("string"),
        LAYOUT("layout"),
        ID("id"),
        DRAWABLE("drawable"),
        THEME("theme")
    }

    /**
     * getIdentifier returns 0 when no resource of that type and name exists in the app package.
     */
    fun getResourceIdentifier(type: ResourceType, name: String): Int {
        return Opal.ctx!!.resources.getIdentifier(name, type.value, Opal.ctx!!.packageName)
    }

    fun dpToPx(res: Resources, dp: Int): Int {
        // Scales by density and truncates: 3 dp at density 1.5 gives 4.5, returned as 4.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), res.displayMetrics).toInt()
    }

    val screenDensity: Float
        get() = Opal.ctx!!.resources.displayMetrics.density

    /**
     * Queries the window manager anew on each read, so it follows rotation.
     */
    val screenWidth: Int
        get() {
            val size = Point()
            (Opal.ctx!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(size)
            return size.x
        }

    val screenHeight: Int
        get() {
            val size = Point()
            (Opal.ctx!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(size)
            return size.y
        }

}
