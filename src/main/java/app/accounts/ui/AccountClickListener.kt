/*
 * Handles taps on an account row. The action button hands a DashboardEvent with code 1001 and the
 * row's user to w.a.a.c.b().f. A tap on the profile picture of the selected, non-active account
 * opens AccountSwitchFragment as a dialog. Before it is shown, the picture's bitmap is written to
 * a file in app storage, and its on-screen position and size are packed into the fragment's
 * arguments alongside the serialized user. A user with a blank msisdn is sent to the walkthroughs
 * instead.
 */
package app.accounts.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.accountswitch.AccountSwitchFragment
import app.transition.ActivityTransitionInfo
import app.transition.compat.AppTransitionAnimationCompatFix
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.event.DashboardEvent
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference

class AccountClickListener(
        val owner: AccountListAdapter,
        val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The cast throws unless the tag is a User; the adapter stores the user on both clickable
        // views before attaching this listener.
        val user = v.tag as User
        when (v.id) {
            R.id.actionB -> w.a.a.c.b().f(DashboardEvent(1001, user))
            R.id.profilePicIV -> {
                // Only the row at the adapter's selectedPosition reacts, and only when its user is
                // not the active one; any other tap does nothing.
                if (owner.selectedPosition == position && !user.isActiveUser) {
                    if (user.msisdn.isNotBlank()) {
                        val ft = owner.navigationManager.fragmentManager.beginTransaction()
                        val fragName = AccountSwitchFragment::class.java.canonicalName
                        // Any AccountSwitchFragment already shown under the same tag is removed in
                        // the same transaction, so the new dialog does not stack on top of an old
                        // one.
                        owner.navigationManager.fragmentManager
                                .findFragmentByTag(fragName)
                                ?.let {
                                    ft.remove(it)
                                }
                        val bundle = Bundle()
                        bundle.putSerializable(User::class.java.canonicalName, user)
                        val fragment =
                                AccountSwitchFragment.newInstance()
                                        .apply {
                                            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
                                            arguments = bundle
                                        }

                        // Assumes profilePicIV currently holds a BitmapDrawable; any other
                        // drawable type throws ClassCastException here.
                        val view = v as ImageView
                        val bitmap = (view.drawable as BitmapDrawable).bitmap
                        val context = v.context
                        var filePath: String? = null
                        bitmap?.let {
                            val directoryPath =
                                    context.filesDir.absolutePath + "/activity_transition/"
                            val directory = File(directoryPath)
                            // The result of mkdirs is ignored because it is also false when the
                            // folder already exists, and either way the folder is then there for
                            // the file below.
                            directory.mkdirs()
                            val file =
                                    File(directoryPath, "activity_transition_image.png")
                            filePath = file.absolutePath
                            try {
                                // The fixed file name means each tap replaces the previous image;
                                // filePath is set before writing, so it is passed on even if the
                                // write fails.
                                if (file.exists()) {
                                    file.delete()
                                }
                                file.createNewFile()
                                val b = FileOutputStream(file)
                                b.use {
                                    it.buffered()
                                            .let {
                                                it.use {
                                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, it)
                                                }
                                            }
                                }

                            } catch (e: FileNotFoundException) {
                                // failures while writing the image are ignored
                            } catch (e: IOException) {
                                // failures while writing the image are ignored
                            }
                            // The bitmap is also kept in memory through a weak reference, so it
                            // can still be collected once nothing else holds it.
                            AppTransitionAnimationCompatFix.drawableRef = WeakReference(bitmap)
                        }
                        // getLocationOnScreen fills this with x and then y, in screen pixels.
                        val location = IntArray(2)

                        // get the view's location
                        v.getLocationOnScreen(location)
                        // collect the view's position, size and image file for the transition
                        val primaryHolder = ActivityTransitionInfo(context, location[0],
                                location[1],
                                v.measuredWidth,
                                v.measuredHeight,
                                filePath)
                        // Each key is prefixed with the transition name. A name T gives T.left,
                        // T.top, T.width and T.height, plus T.imageFilePath when a path was set.
                        val activityTransitionInfoBundle = android.os.Bundle()
                        primaryHolder.imageFilePath
                                ?.apply {
                                    activityTransitionInfoBundle.putString(
                                            "${primaryHolder.transitionName}.imageFilePath",
                                            this
                                    )
                                }
                        activityTransitionInfoBundle.putInt(
                                "${primaryHolder.transitionName}.left",
                                primaryHolder.left
                        )
                        activityTransitionInfoBundle.putInt(
                                "${primaryHolder.transitionName}.top",
                                primaryHolder.top
                        )
                        activityTransitionInfoBundle.putInt(
                                "${primaryHolder.transitionName}.width",
                                primaryHolder.width
                        )
                        activityTransitionInfoBundle.putInt(
                                "${primaryHolder.transitionName}.height",
                                primaryHolder.height
                        )

                        // This replaces the arguments set in apply. putAll then copies the
                        // serialized user back in, so the final arguments hold both the transition
                        // values and the user.
                        fragment.arguments = activityTransitionInfoBundle
                        fragment.requireArguments()
                                .putAll(bundle)
                        // Uses fades for enter, exit, pop enter and pop exit; show() commits this
                        // transaction together with the earlier removal.
                        ft.setCustomAnimations(
                                android.R.anim.fade_in,
                                android.R.anim.fade_out,
                                android.R.anim.fade_in,
                                android.R.anim.fade_out)
                                .also {
                                    fragment.show(it, AccountSwitchFragment::class.java.canonicalName)
                                }

                    } else {
                        // Passes true when no user is currently signed in to WApplication.
                        owner.navigationManager.openWalkthroughs(WApplication.currentUser == null)
                    }
                }
            }
        }
    }
}
