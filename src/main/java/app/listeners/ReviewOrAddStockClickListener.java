/*
 * Dispatches one click by kind to three unrelated screens, casting the Object target only inside
 * the chosen branch. Kind 0 ends the F&O info dialog and starts an asynchronous review request;
 * requestReviewFlow returns a task whose result ReviewFlowCompleteListener receives later. The
 * static helper at the end starts an activity from a fragment.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.zalvefen.ui.PositionsFragment;
import com.calvafen.stocktrading.paperTUi.PaperTAddStockDataActivity;
import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity;
import com.calvafen.stocktrading.paperTUi.PaperTUserProfileActivity;
import com.safedk.android.utils.Logger;

/**
 * kind 0 closes the FNO info dialog and asks for an in-app review. kind 1 forwards to the profile
 * screen. Any other value opens the add-stock screen from a PositionsFragment.
 */
public final class ReviewOrAddStockClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ReviewOrAddStockClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched exactly; any other kind needs a PositionsFragment target.
        switch (kind) {
            case 0: {
                PaperTFNOActivity activity = (PaperTFNOActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                AppCompatDialog appCompatDialog = activity.infoDialog;
                // An unassigned lateinit infoDialog throws UninitializedPropertyAccessException
                // here; the throw null after it is never reached.
                if (appCompatDialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("infoDialog");
                    throw null;
                }
                // The dialog is dismissed before the review request, so it closes even if the
                // request fails.
                appCompatDialog.dismiss();
                {
                    ReviewManager reviewManager = activity.reviewManager;
                    // reviewManager must already be set on the activity; a null value throws
                    // before any request is made.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(reviewManager);
                    // Without the official Play Store app the task fails, and the listener does
                    // nothing.
                    Task<ReviewInfo> task = reviewManager.requestReviewFlow();

                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "reviewManager!!.requestReviewFlow()");
                    // The task calls an OnCompleteListener on both success and failure, so this
                    // listener receives every outcome of the request.
                    ReviewFlowCompleteListener listener = new ReviewFlowCompleteListener(activity);
                    task.addOnCompleteListener(listener);
                }
            }
            break;
            case 1: {
                // The cast throws unless target is a PaperTUserProfileActivity; the work of going
                // back is done by the static goBack.
                PaperTUserProfileActivity.goBack((PaperTUserProfileActivity) target);
            }
            break;
            default: {
                PositionsFragment fragment = (PositionsFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The fragment itself starts the screen, with the fragment's context.
                safedkStartActivity(fragment, new Intent(fragment.getContext(), PaperTAddStockDataActivity.class));
            }
        }
    }

    /**
     * Works like the activity variants: the call is logged, and a null intent is skipped.
     */
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        // Logged before the null check, so even a skipped null intent is recorded.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Fragment.startActivity throws when the fragment is not attached to an activity.
        fragment.startActivity(intent);
    }
}
