package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity;
import com.safedk.android.utils.Logger;

/**
 * Runs when the review-info request finishes. On success it launches the review flow screen; on
 * failure it does nothing.
 */
public final class ReviewFlowCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final PaperTFNOActivity activity;

    public ReviewFlowCompleteListener(final PaperTFNOActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        PaperTFNOActivity activity = this.activity;

        // Check if the task is successful
        if (task.isSuccessful()) {

            // Retrieve the ReviewInfo object from the task
            ReviewInfo reviewInfo = task.getResult();
            ReviewManager reviewManager = activity.reviewManager;

            // Start the review flow screen
            Task<Void> launchTask = reviewManager.launchReviewFlow(activity, reviewInfo);
            OnCompleteListener<Void> completeListener = new LaunchReviewCompleteListener();

            // Register a completion listener on the review flow task
            launchTask.addOnCompleteListener(completeListener);

        }
    } // End of method: void onComplete(Task).

    /**
     * Skips a null intent. Otherwise startActivity is called directly, so any error it throws
     * still reaches the caller.
     */
    public static void startActivitySafely(Activity activity, Intent intent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");

        if (intent == null){
            return;
        }
        activity.startActivity(intent);
    }
}
