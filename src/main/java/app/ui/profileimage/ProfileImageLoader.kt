/*
 * Loads images into ImageViews from drawable resources, URLs and URIs, and draws user profile
 * pictures through CircleTransformation. Each method starts a fresh request from u_2.d(), sets
 * options on it, and ends by passing the target view to request.e, so every option must be set
 * before that last call. Each request is built inside a try that catches Exception. A null view
 * hit by !!, a zero error image or any other failure therefore leaves the view unchanged. Only
 * loadProfileImage prints the stack trace.
 */
package app.ui.profileimage

import co.syvitro.android.wind.q.util.helper.UIHelper

import android.net.Uri
import android.widget.ImageView
import app.image.CircleTransformation
import app.util.StringUtils
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.R
import l.q.a.e
import l.q.a.e0
import l.q.a.q_2
import l.q.a.r_2
import l.q.a.u_2

object ProfileImageLoader {

    @JvmStatic
    fun loadResource(resourceId: Int, imageView: ImageView?) {
        try {
            val request = u_2.d().e(resourceId)
            request.d = true
            request.b()
            // A null imageView makes !! throw here, and the empty catch swallows it.
            request.e(imageView!!, null)
        } catch (e: Exception) {
        }

    }

    @JvmStatic
    fun loadProfileImage(user: User?, defaultImage:Int, target: ImageView) {
        // Both branches below pass NO_CACHE and NO_STORE for both the q_2 and r_2 policy types, so
        // every profile load gets the same four values.
        val networkPolicy1 = r_2.NO_STORE
        val networkPolicy2 = r_2.NO_CACHE
        val memoryPolicy1 = q_2.NO_STORE
        val memoryPolicy2 = q_2.NO_CACHE
        try {
            val resources = target.context.resources
            // This color is read for the inactive default-image case; the URL branch reads the
            // same resource again inline.
            val color = resources.getColor(R.color.button_gray_outline)
            // A null user or an empty profileImage uses the defaultImage drawable, turned into a
            // resource URI, instead of a URL.
            if (user == null || StringUtils.isEmpty(user.profileImage)) {

                val request = u_2.d().f(UIHelper.getResourceUri(target.context, defaultImage))
                request.g(memoryPolicy2, memoryPolicy1)
                request.h(networkPolicy2, networkPolicy1)

                // For a null user, user?.isActiveUser == true is false, so a missing user always
                // gets the gray outline color.
                if (user?.isActiveUser == true) {
                    request.j(CircleTransformation(target.context, target.context.resources.getColor(R.color.profile_outline), UIHelper.px2dp(target.context.resources, 3.0f), R.drawable.img_profile_default))
                } else {
                    request.j(CircleTransformation(target.context, color, UIHelper.px2dp(target.context.resources, 3.0f), R.drawable.img_profile_default))
                }

                request.e(target, null)
            } else {
                val request = u_2.d().g(user.profileImage)
                request.g(memoryPolicy2, memoryPolicy1)
                request.h(networkPolicy2, networkPolicy1)
                // Only the URL branch passes img_profile_empty to i; the default-image branch has
                // no such call.
                request.i(R.drawable.img_profile_empty)

                if (user.isActiveUser) {
                    request.j(CircleTransformation(target.context, target.context.resources.getColor(R.color.profile_outline), UIHelper.px2dp(target.context.resources, 3.0f), R.drawable.img_profile_default))
                } else {
                    request.j(CircleTransformation(target.context, target.context.resources.getColor(R.color.button_gray_outline), UIHelper.px2dp(target.context.resources, 3.0f), R.drawable.img_profile_default))
                }

                // Only the URL branch sets d and calls b(); the default-image branch goes straight
                // to request.e.
                request.d = true
                request.b()
                request.e(target, null)
            }
        } catch (e: Exception) {
            // This is the only method that logs a failure; the others discard it silently.
            e.printStackTrace()
        }

    }

    @JvmStatic
    fun loadUrl(url: String?, placeholderResource: Int, imageView: ImageView?, callback: e?) {
        try {
            val request = u_2.d().g(url)
            request.i(placeholderResource)
            request.d = true
            request.a()
            request.e(imageView!!, callback)
        } catch (exception: Exception) {
        }

    }

    @JvmStatic
    fun loadUrlWithPlaceholder(url: String?, placeholdError:Int, placeholderId:Int, target: ImageView) {

        // A null or empty url skips the request and shows placeholdError directly; this branch is
        // outside the try.
        if (!StringUtils.isEmpty(url)) {
            try {
                val request = u_2.d().g(url)

                // A zero error resource throws before any option is set, and the empty catch
                // discards the exception, so the view keeps its current image.
                if (placeholdError == 0) {
                    throw IllegalArgumentException("Error image resource invalid.")
                }

                request.f = placeholdError
                request.i(placeholderId)
                request.d = true
                request.a()
                request.c = true
                request.e(target, null)
            } catch (e: Exception) {
            }
        } else {
            target.setImageResource(placeholdError)
        }
    }

    @JvmStatic
    fun loadResourceWithError(resourceId: Int, placeholdError:Int, placeholderId:Int, target: ImageView?) {

        try {
            val request = u_2.d().e(resourceId)

            // Same guard as loadUrlWithPlaceholder: placeholdError 0 aborts the load silently and
            // leaves the target untouched.
            if (placeholdError == 0) {
                throw IllegalArgumentException("Error image resource invalid.")
            }

            request.f = placeholdError
            request.i(placeholderId)
            request.d = true
            request.a()
            request.c = true
            request.e(target!!, null)
        } catch (e: Exception) {
        }

    }

    @JvmStatic
    fun loadUriInto(uri: Uri?, circleTransformation: e0?, view: ImageView?, callback: e?) {
        try {
            val request = u_2.d().f(uri)
            // The transformation is passed as given, even when null; no placeholder, policy or
            // size options are set here.
            request.j(circleTransformation)
            request.e(view!!, callback)
        } catch (e: Exception) {
        }

    }
}
