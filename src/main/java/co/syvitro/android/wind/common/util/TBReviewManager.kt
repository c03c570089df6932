/*
 * Requests and launches the Google Play in-app review flow for an activity. requestReviewFlow
 * either calls review at once or posts it 500 ms later on the main looper. review creates the
 * ReviewManager, asks for ReviewInfo and launches the flow only if that request succeeds.
 */
package co.syvitro.android.wind.common.util

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class TBReviewManager {

    private lateinit var reviewManager: ReviewManager
    private var reviewInfo: ReviewInfo? = null

    fun requestReviewFlow(currentActivity: Activity?, delayed: Boolean = true) {
        if (delayed) {
            // The posted runnable keeps the activity for the 500 ms delay; a null activity makes
            // either branch do nothing.
            Handler(Looper.getMainLooper()).postDelayed({
                currentActivity?.let { activity -> review(activity) }
            }, 500)
        } else
            currentActivity?.let { activity -> review(activity) }
    }

    fun review(currentActivity: Activity) {
        reviewManager = ReviewManagerFactory.create(currentActivity)
        val manager = reviewManager.requestReviewFlow()
        manager.addOnCompleteListener { request ->
            reviewInfo = if (request.isSuccessful) request.result else null
            reviewInfo?.let { reviewInfo ->
                val flow = reviewManager.launchReviewFlow(currentActivity, reviewInfo)
                // The empty listener ignores the outcome; the Play review API does not say whether
                // a review was actually given.
                flow.addOnCompleteListener {
                }
            }
        }
    }
}
