/*
 * As a Runnable, loads a user's circular profile picture into a RemoteViews image. With no user or
 * an empty profileImage, it loads the resource at imageSize with NO_CACHE and NO_STORE policies
 * and an outline of px2dp(4.0f). Otherwise it loads the profile URL with an outline of px2dp(3.0f)
 * and a 46-by-46 frame, and drops those policies when allowCache is true. run has no catch.
 */
package app.ui.profileimage

import co.syvitro.android.wind.q.util.helper.UIHelper

import android.content.Context
import android.widget.RemoteViews
import app.image.CircleTransformation
import app.util.StringUtils
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.R
import l.q.a.q_2
import l.q.a.r_2
import l.q.a.u_2

class ProfileImageRemoteLoader(val user: User?, val allowCache:Boolean, val context: Context, val remoteViews: RemoteViews?, val viewId:Int, val viewIds: IntArray?, val imageSize:Int) : Runnable {

    override fun run() {
        val networkPolicy1 = r_2.NO_STORE
        val networkPolicy2 = r_2.NO_CACHE
        val memoryPolicy1 = q_2.NO_STORE
        val memoryPolicy2 = q_2.NO_CACHE

        if (user == null || StringUtils.isEmpty(user.profileImage)) {
            // imageSize is passed where getResourceUri takes a drawable resource id, the same slot
            // defaultImage fills in ProfileImageLoader.
            val request = u_2.d().f(UIHelper.getResourceUri(context, imageSize))
            request.g(memoryPolicy2, memoryPolicy1)
            request.h(networkPolicy2, networkPolicy1)
            request.j(CircleTransformation(context, context.resources.getColor(R.color.profile_outline), UIHelper.px2dp(context.resources, 4.0f), R.drawable.img_profile_default))
            // A null remoteViews or viewIds makes !! throw out of run.
            request.f(remoteViews!!, viewId, viewIds!!)

        } else {
            val request = u_2.d().g(user.profileImage)

            // When allowCache is true, neither policy pair is set on the request.
            if (!allowCache) {
                request.g(memoryPolicy2, memoryPolicy1)
                request.h(networkPolicy2, networkPolicy1)
            }
            request.j(CircleTransformation(context, context.resources.getColor(R.color.profile_outline), UIHelper.px2dp(context.resources, 3.0f), R.drawable.img_profile_default))
            // Both sides come from px2dp(46.0f) truncated by toInt, and they are passed to
            // request.b.a before b() is called.
            val frameWidth = UIHelper.px2dp(context.resources, 46.0f).toInt()
            val frameHeight = UIHelper.px2dp(context.resources, 46.0f).toInt()
            request.b.a(frameWidth, frameHeight)
            request.b()
            request.f(remoteViews!!, viewId, viewIds!!)
        }
    }
}
