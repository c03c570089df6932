/*
 * Runs off a Runnable: compresses the bitmap to JPEG at quality 70, Base64-encodes it as one line
 * and passes it to the activity's AccountViewModel for upload. Failures are printed and dropped,
 * and the stream is closed in finally.
 */
package app.image.crop

import android.graphics.Bitmap
import android.util.Base64
import app.account.AccountViewModel
import co.syvitro.android.wind.q.activity.ImageCropActivity
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Compresses the cropped bitmap to JPEG and hands it Base64-encoded to the view model for upload.
 */
internal class ImageUploadTask(private val activity: ImageCropActivity, private val bitmap: Bitmap) : Runnable {

    override fun run() {
        var outputStream: ByteArrayOutputStream? = null
        var encodedString: String

        try {
            outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream)
            // The bitmap is recycled right after compression, so the caller must not draw or reuse
            // it afterwards.
            bitmap.recycle()
            outputStream.flush()
            val viewModel = activity.viewModel as AccountViewModel
            encodedString = Base64.encodeToString(outputStream.toByteArray(), Base64.CRLF or Base64.NO_WRAP)
            viewModel.uploadProfileImage(encodedString)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                outputStream?.close()
            } catch (e: IOException) {
            }

        }
    }
}
