/*
 * Wraps the Picasso singleton in helpers that load remote URLs, resource ids or URIs into
 * ImageViews or app-widget RemoteViews. The profile helpers skip Picasso's memory and network
 * caches and draw through ProfileImageTransformation with an outline colour. They fall back to a
 * local resource when the user or its profileImage is missing. Most helpers wrap the request in a
 * try block that discards exceptions, so a load that throws only ends the call.
 */
package co.syvitro.android.wind.q.util.helper

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.RemoteViews
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.picasso.ProfileImageTransformation
import co.syvitro.android.wind.q.R
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation

object ImageProvider {

    fun loadProfileImage(user: User?, resId: Int, target: ImageView) {
        try {
            // The grey outline, used only by the fallback branch for a user who is not active.
            val color = target.context.resources.getColor(R.color.button_gray_outline)
            // A non-null user with a non-empty profileImage loads that URL. NO_CACHE plus NO_STORE
            // on both memory and network make every call fetch again and keep nothing, so a
            // changed picture appears at once.
            if (user != null && !UtilitiesHelper.isEmpty(user.profileImage)) {
                // Active users get the profile_outline colour and others the button_gray_outline
                // colour. Both use an outline size of UIHelper.px2dp of 3 and img_profile_default.
                // fit() waits for the view's measured size.
                Picasso.get()
                    .load(user.profileImage)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                    .placeholder(R.drawable.img_profile_empty)
                    .transform(
                        if (user.isActiveUser)
                            ProfileImageTransformation(
                                target.context,
                                target.context.resources.getColor(R.color.profile_outline),
                                UIHelper.px2dp(target.context.resources, 3f),
                                R.drawable.img_profile_default
                            )
                        else
                            ProfileImageTransformation(
                                target.context,
                                target.context.resources.getColor(R.color.button_gray_outline),
                                UIHelper.px2dp(target.context.resources, 3f),
                                R.drawable.img_profile_default
                            )
                    )
                    .fit()
                    .centerInside()
                    .into(target)
            } else {
                // Without a usable profileImage, the resId resource is loaded through its URI
                // under the same outline rule. user?.isActiveUser == true treats a null user as
                // inactive.
                Picasso.get()
                    .load(UIHelper.getResourceUri(target.context, resId))
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                    .transform(
                        if (user?.isActiveUser == true)
                            ProfileImageTransformation(
                                target.context,
                                target.context.resources.getColor(R.color.profile_outline),
                                UIHelper.px2dp(target.context.resources, 3f),
                                R.drawable.img_profile_default
                            )
                        else
                            ProfileImageTransformation(
                                target.context,
                                color,
                                UIHelper.px2dp(target.context.resources, 3f),
                                R.drawable.img_profile_default
                            )
                    )
                    .into(target)
            }
        } catch (e: Exception) {
            // Errors are only printed, and the ImageView keeps whatever it showed.
            e.printStackTrace()
        }
    }

    /**
     * Loads into a RemoteViews for the given appWidgetIds, so Picasso pushes the result to those
     * widgets itself. cache false bypasses caching for the profile URL; the resource fallback
     * bypasses caching regardless.
     */
    fun loadProfileImageRemote(context: Context, user: User?, resId: Int, remoteViews: RemoteViews?, remoteViewId: Int, appWidgetIds: IntArray?, cache: Boolean) {
        try {
            // Picasso's into calls must run on the main thread, so the request is posted there.
            // This method returns at once, and the try covers only the posting, not the load.
            Handler(Looper.getMainLooper()).post {
                if (user != null && !UtilitiesHelper.isEmpty(user.profileImage)) {
                    var builder = Picasso.get().load(user.profileImage)
                    if (!cache) {
                        builder = builder
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                    }
                    // The profile image is resized to a square of UIHelper.px2dp of 46 per side,
                    // with a profile_outline ring of px2dp of 3.
                    builder
                        .transform(
                            ProfileImageTransformation(
                                context,
                                context.resources.getColor(R.color.profile_outline),
                                UIHelper.px2dp(context.resources, 3f),
                                R.drawable.img_profile_default
                            )
                        )
                        .resize(UIHelper.px2dp(context.resources, 46F).toInt(), UIHelper.px2dp(context.resources, 46F).toInt())
                        .centerInside()
                        .into(remoteViews!!, remoteViewId, appWidgetIds!!)
                } else {
                    // The fallback uses an outline size of px2dp of 4 instead of 3, and it has no
                    // resize.
                    Picasso.get()
                        .load(UIHelper.getResourceUri(context, resId))
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                        .transform(
                            ProfileImageTransformation(
                                context,
                                context.resources.getColor(R.color.profile_outline),
                                UIHelper.px2dp(context.resources, 4f),
                                R.drawable.img_profile_default
                            )
                        )
                        .into(remoteViews!!, remoteViewId, appWidgetIds!!)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Load remote image resource utility.
     */
    @JvmStatic
    fun loadImage(url: String?, error: Int, placeholder: Int, target: ImageView) {
        // A null or empty url skips Picasso and shows the error resource directly. Otherwise the
        // placeholder shows while loading and error replaces it if the request fails. fit() defers
        // until the target is measured, centerCrop fills it, and noFade drops Picasso's fade-in.
        if (!UtilitiesHelper.isEmpty(url)) {
            try {
                Picasso
                    .get()
                    .load(url)
                    .error(error)
                    .placeholder(placeholder)
                    .fit().centerCrop()
                    .noFade()
                    .into(target)
            } catch (e: Exception) {
            }
        } else {
            target.setImageResource(error)
        }
    }

    /**
     * Load remote image resource utility.
     */
    @JvmStatic
    fun loadImage(url: String?, target: ImageView) {
        // With a null or empty url nothing is loaded and the ImageView keeps its current drawable.
        // There is no placeholder or error image either way.
        if (!UtilitiesHelper.isEmpty(url)) {
            try {
                Picasso
                    .get()
                    .load(url)
                    .fit().centerCrop()
                    .noFade()
                    .into(target)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Load local image resource utility.
     */
    @JvmStatic
    fun loadImage(resId: Int, error: Int, placeholder: Int, target: ImageView?) {
        // A null target throws at target!!, which the catch swallows, so nothing is shown.
        try {
            Picasso
                .get()
                .load(resId)
                .error(error)
                .placeholder(placeholder)
                .fit().centerCrop()
                .noFade()
                .into(target!!)
        } catch (e: Exception) {
        }
    }

    /**
     * Load local image resource utility.
     */
    @JvmStatic
    fun loadLocalImage(resId: Int, target: ImageView?) {
        // Same request as the previous helper but with no placeholder or error image; a null
        // target again ends silently.
        try {
            Picasso
                .get()
                .load(resId)
                .fit().centerCrop()
                .noFade()
                .into(target!!)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun loadRemoteDashboardImage(url: String?, resid: Int, target: ImageView?, callback: Callback?) {
        // No empty-url check here, unlike loadImage. The resid placeholder shows meanwhile, and
        // callback receives Picasso's success or error for this load.
        try {
            Picasso
                .get()
                .load(url)
                .placeholder(resid)
                .fit().centerCrop()
                .into(target!!, callback)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun loadLocalDashboardImage(resId: Int, target: ImageView?) {
        // centerInside scales the whole resource to fit inside the view without cropping, unlike
        // the centerCrop helpers above.
        try {
            Picasso
                .get()
                .load(resId)
                .fit()
                .centerInside()
                .into(target!!)
        } catch (e: Exception) {
        }
    }

    /**
     * Load icon from uri.
     */
    @JvmStatic
    fun loadIcon(url: Uri?, transformation: Transformation?, target: ImageView?, callback: Callback?) {
        // The transformation is applied only when one is given. callback reports the outcome, and
        // a null target ends the call in the catch.
        var builder: RequestCreator
        try {
            builder = if (transformation != null) {
                Picasso.get().load(url).transform(transformation)
            } else {
                Picasso.get().load(url)
            }
            builder.into(target!!, callback)
        } catch (e: Exception) {
        }
    }
}
