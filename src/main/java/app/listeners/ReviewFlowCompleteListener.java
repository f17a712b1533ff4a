package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.applovin.exoplayer2.LaunchReviewCompleteListener;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity;
import com.safedk.android.utils.Logger;

import completion.TaskResultSource;
import review.ReviewClient;
import review.ReviewResultReceiver;
import tasks.CompleteListenerEntry;
import tasks.MainThreadExecutor;
import tasks.OnCompleteListener;
import tasks.TaskExecutors;
import tasks.TaskHandle;

/**
 * Runs when the review-info request finishes. On success it launches the review flow screen; on
 * failure it does nothing.
 */
public final class ReviewFlowCompleteListener implements OnCompleteListener {
    public final PaperTFNOActivity activity;

    public ReviewFlowCompleteListener(final PaperTFNOActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(TaskHandle task) {
        PaperTFNOActivity activity = this.activity;

        // Check if the task is successful
        if (task.isSuccessful()) {

            // Retrieve the ReviewInfo object from the task
            ReviewInfo objectReviewInfo = (ReviewInfo) task.getResult();
            ReviewClient reviewManager = activity.reviewManager;

            // Get the review dialog intent and set the window flags
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", objectReviewInfo.pendingIntent());
            // The current system UI visibility flags travel with the intent to the wrapper screen.
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());

            // Attach a result receiver bound to the completion source of the flow
            TaskResultSource completionSource = new TaskResultSource();
            // The receiver is given the review manager's handler and this source; the source's
            // task is what the listener below waits on.
            intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, completionSource));

            // Start the Activity that will launch the flow
            startActivitySafely(activity, intent);
            TaskHandle objectTaskHandle = ((TaskHandle) completionSource.task);
            OnCompleteListener objectOnCompleteListener = new LaunchReviewCompleteListener();

            // Register a completion listener on the review flow task
            MainThreadExecutor executorService = TaskExecutors.MAIN_THREAD;
            // The listener is queued to run on the main thread executor.
            objectTaskHandle.listenerQueue.add(new CompleteListenerEntry<>(executorService, objectOnCompleteListener));

            // Notify the listener if the task has already completed
            objectTaskHandle.notifyIfComplete();

        }
    } // End of method: void onComplete(TaskHandle).

    /**
     * Skips a null intent. Otherwise startActivity is called directly, so any error it throws
     * still reaches the caller.
     */
    public static void startActivitySafely(Activity exceptionThrowingObject, Intent nextIntent){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");

        if (nextIntent == null){
            return;
        }
        exceptionThrowingObject.startActivity(nextIntent);
    }
}
