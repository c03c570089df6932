/*
 * Lets the user pick an image from the gallery or take a new photo, and hands the resulting
 * content Uri to callback. All three result launchers are registered while the helper is
 * constructed, so it must be created before the owning Activity or Fragment starts.
 * pickImageSource offers the choice. The camera path runs through ensureCameraPermission, then the
 * permission request if needed, then launchCamera, which stores the target Uri that the camera
 * result later passes back.
 */
package co.syvitro.android.wind.common.util

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import co.syvitro.android.wind.q.R
import java.io.File

/**
 * Universal helper for camera + gallery image picking.
 * Use from any Activity or Fragment.
 */
class ImagePickerHelper(
    caller: ActivityResultCaller,
    private val context: Context,
    private val authority: String,
    private val callback: (Uri) -> Unit
) {
    /**
     * Assigned only in launchCamera, so the camera callback checks that it is initialized before
     * using it.
     */
    private lateinit var cameraImageUri: Uri

    // --- Gallery ---
    private val galleryPicker: ActivityResultLauncher<String> =
        caller.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) callback(uri)
        }

    // --- Camera ---
    private val cameraLauncher: ActivityResultLauncher<Uri> =
        caller.registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success && ::cameraImageUri.isInitialized) {
                // TakePicture reports only success; the photo itself is in the file behind the Uri
                // saved before launch.
                callback(cameraImageUri)
            }
        }

    /**
     * On denial nothing happens and callback is not called.
     */
    private val requestCameraPermission: ActivityResultLauncher<String> =
        caller.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) launchCamera()
        }

    /**
     * Show dialog: Take photo or Choose from gallery.
     */
    fun pickImageSource() {
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.image_picker_title))
            .setItems(
                arrayOf(
                    context.getString(R.string.image_picker_camera),
                    context.getString(R.string.image_picker_gallery)
                )
            ) { _, which ->
                when (which) {
                    // Indexes 0 and 1 follow the order of the items array above.
                    0 -> ensureCameraPermission()
                    1 -> galleryPicker.launch("image/*")
                }
            }
            .show()
    }

    fun ensureCameraPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestCameraPermission.launch(Manifest.permission.CAMERA)
        } else {
            launchCamera()
        }
    }

    fun launchCamera() {
        val uri = createImageUri()
        // Stored before launching so that the result callback can return the same Uri the camera
        // wrote to.
        cameraImageUri = uri
        cameraLauncher.launch(uri)
    }

    /**
     * Create a temporary image file for the camera.
     */
    fun createImageUri(): Uri {
        // Each call makes a new file name from the current time in milliseconds inside the
        // external cache directory; authority must match a FileProvider that covers that
        // directory, or getUriForFile throws IllegalArgumentException.
        val imagePath = File(context.externalCacheDir, "photo_${System.currentTimeMillis()}.jpg")
        return FileProvider.getUriForFile(context, authority, imagePath)
    }
}
