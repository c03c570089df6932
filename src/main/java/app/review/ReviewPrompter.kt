/*
 * Shows the Play in-app review prompt for an activity, either at once or after 500 ms on the main
 * looper. Each start creates a new ReviewManager and asks it for a ReviewInfo. When that request
 * succeeds, the review flow is launched with the same activity, and ReviewCompleteListener ignores
 * the outcome.
 */
package app.review

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

class ReviewPrompter {

    /**
     * Reassigned by every startReviewFlow call. The completion callback reads this field, so it
     * uses the manager from the latest start.
     */
    lateinit var reviewManager: ReviewManager

    var reviewInfo: ReviewInfo? = null

    fun requestReview(activity: Activity?, withDelay: Boolean) {
        if (withDelay) {
            // The null check runs after the delay, and the activity stays referenced until then.
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                override fun run() {
                    if (activity != null) {
                        startReviewFlow(activity)
                    }
                }
            }, 500)
        } else {
            if (activity != null) {
                startReviewFlow(activity)
            }
        }
    }

    fun startReviewFlow(activity: Activity) {
        reviewManager = ReviewManagerFactory.create(activity)
        val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()


        request.addOnCompleteListener(object : OnCompleteListener<ReviewInfo> {
            override fun onComplete(request: Task<ReviewInfo>) {
                // We can get the ReviewInfo object
                reviewInfo = if (request.isSuccessful) request.result else null

                reviewInfo?.let {
                    val flow: Task<Void> = reviewManager.launchReviewFlow(activity, it)

                    flow.addOnCompleteListener(ReviewCompleteListener)
                }
            }
        })
    }
}
