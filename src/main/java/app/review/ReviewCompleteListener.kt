package app.review

import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

object ReviewCompleteListener : OnCompleteListener<Void?> {
    override fun onComplete(task: Task<Void?>) {
        // No action is needed once the review flow ends
    }
}
