/*
 * Ignores the outcome of the task it is attached to; success and failure are treated alike, and no
 * exception from the task is read.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs when the in-app review flow ends. The flow reports nothing about the user's choice, so there
 * is nothing to do.
 */
public final class LaunchReviewCompleteListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(Task<Void> task) {
    }
}
