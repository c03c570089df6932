/*
 * Lets the user pick a photo from the gallery or camera, crop it to an oval in a CropImageView,
 * and upload it as the profile picture of the User passed in the intent. onCreate opens the
 * picker, which loads the chosen URI into the crop view, and the action button starts an async
 * crop. The cropped bitmap is compressed and Base64-encoded on the disk executor and sent to the
 * view model. The profileImage LiveData then drives the loading state, the error view, or saving
 * the user and finishing. mCropImageUri decides whether the action button crops or re-opens the
 * picker.
 */
package co.syvitro.android.wind.q.activity

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.ProfileImage
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.util.ImagePickerHelper
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.appwidget.AppWidgetHelper
import co.syvitro.android.wind.q.databinding.ActivityImageCropBinding
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.view.LoadingView
import co.syvitro.android.wind.q.vm.UserSettingsViewModel

import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

import java.io.ByteArrayOutputStream
import java.io.IOException

class ImageCropActivity : BaseActivity(), View.OnClickListener, CropImageView.OnCropImageCompleteListener, LoadingView.LoadingListener, CropImageView.OnSetImageUriCompleteListener {
    private lateinit var binding: ActivityImageCropBinding

    private val userSettingsViewModel: UserSettingsViewModel by viewModels()

    private lateinit var imagePicker : ImagePickerHelper

    /**
     * Set to non-null when an image has loaded into the crop view, so the action button crops;
     * null makes that button open the picker again.
     */
    private var mCropImageUri: Uri? = null
    private var user: User? = null

    override fun onDestroy() {
        // Detaching the listeners stops the crop view from calling back into this activity after
        // it is destroyed.
        binding.cropImageView.setOnSetImageUriCompleteListener(null)
        binding.cropImageView.setOnCropImageCompleteListener(null)
        super.onDestroy()
    }

    private fun handleIntent() {
        if (intent != null && intent.hasExtra(User::class.java.canonicalName)) {
            // Only set when the intent carries the extra keyed by User's canonical name; the
            // Success branch below reads it with !!.
            user = intent.getSerializableExtra(User::class.java.canonicalName) as User?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the observer is registered, so user is already read from the intent before
        // any response arrives.
        handleIntent()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_crop)

        binding.onClickListener = this
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Picker results go to onImageSelected, which loads the URI asynchronously;
        // onSetImageUriComplete then reports whether the load succeeded.
        imagePicker = ImagePickerHelper(
            this,
            this,
            "$packageName.provider"
        ){ uri ->
            onImageSelected(uri)
        }

        binding.cropImageView.setOnSetImageUriCompleteListener(this)
        binding.cropImageView.setOnCropImageCompleteListener(this)

        // Offers both gallery and camera. The aspect ratio is fixed and the crop area is oval,
        // with no guidelines.
        binding.cropImageView.setImageCropOptions(
            CropImageOptions(
                imageSourceIncludeGallery = true,
                imageSourceIncludeCamera = true,
                cropShape = CropImageView.CropShape.OVAL,
                guidelines = CropImageView.Guidelines.OFF,
                fixAspectRatio = true,
                showIntentChooser = true
            )
        )

        //region User
        userSettingsViewModel.profileImage.observe(this, { response ->
            when (response) {
                is NetworkResponse.Loading -> binding.setLoading(true)
                is NetworkResponse.Success -> try {
                    AnalyticsHelper.logEventWithExtra("Account_Settings", "Account_Change_Profile_Picture")
                    val profileImage = response.body as ProfileImage
                    // The returned image replaces the cached user's picture. The user is then
                    // re-stored with its active flag unchanged and its widgets are refreshed,
                    // before the activity closes.
                    user!!.profileImage = profileImage.profileImage

                    userHelper.addUserToUserDirectory(
                        user!!,
                        user!!.isActiveUser
                    )

                    AppWidgetHelper.refreshUsersWidgets(applicationContext, user, -1, true)

                    finish()
                } catch (e: Exception) {
                }

                is NetworkResponse.Error ->
                    try {
                        binding.setLoading(false)
                        // Loading is switched off and the error is shown in loadingV, with this
                        // activity receiving its retry callback.
                        binding.loadingV.setLoadingListener(this)
                        binding.loadingV.setupError(response.error)
                        binding.loadingV.show()
                    } catch (e: Exception) {
                    }
            }
        })
        //endregion

        imagePicker.pickImageSource()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionB -> {
                if (mCropImageUri != null) {
                    try {
                        binding.setLoading(true)
                        // The loading state is shown first. The crop is requested at 1024 by 1024
                        // and delivered to onCropImageComplete.
                        binding.cropImageView.croppedImageAsync(reqWidth = 1024, reqHeight = 1024)
                    } catch (e: Exception) {
                    }
                } else {
                    imagePicker.pickImageSource()
                }
            }
            R.id.clearIV -> {
                // Clears both the URI and the image, so the next action press re-picks instead of
                // cropping.
                mCropImageUri = null
                binding.cropImageView.resetCropRect()
                binding.cropImageView.clearImage()
                binding.actionL.setTitle(getString(R.string.try_again))
                imagePicker.pickImageSource()
            }
            R.id.rotateIV -> try {
                // Each tap adds 90 degrees to the current rotation.
                binding.cropImageView.rotatedDegrees += 90
            } catch (e: Exception) {
            }
        }
    }

    private fun onImageSelected(uri: Uri?) {
        binding.cropImageView.setImageUriAsync(uri)
    }

    private fun saveImage(bitmap: Bitmap) {
        appExecutors.diskIO().execute {
            val outputStream = ByteArrayOutputStream()
            try {
                // Compresses to JPEG at quality 70. The bitmap is recycled right after, because
                // only the compressed bytes are used from here on.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream)
                bitmap.recycle()
                outputStream.flush()
                val byteArrayOutputStream =
                    Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP or Base64.CRLF)
                // Runs on the disk executor thread, not the main thread.
                userSettingsViewModel.setProfileImage(byteArrayOutputStream)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    outputStream.close()
                } catch (ignored: IOException) {
                }
            }
        }
    }

    override fun onRetryClick(error: WError?) {
        // Retry only hides the error view; it resends nothing, so the user presses the action
        // button again.
        binding.loadingV.setVisibility(View.GONE)
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        val bitmap = result.bitmap
        if (bitmap != null) {
            val filePath = result.getUriFilePath(this)
            // With no file path, mCropImageUri becomes null, so the next action press opens the
            // picker rather than cropping.
            mCropImageUri = if (filePath != null) Uri.parse(filePath) else null
            binding.actionL.setTitle(getString(R.string.ok))

            saveImage(bitmap)
        }
    }

    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        // On a failed load the title and mCropImageUri stay as they were.
        if (error == null) {
            binding.actionL.setTitle(getString(R.string.ok))
            mCropImageUri = uri
        }
    }
}
