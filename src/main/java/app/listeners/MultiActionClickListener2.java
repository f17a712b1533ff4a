package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import app.zalvefen.ui.PositionsFragment;
import com.calvafen.stocktrading.paperTUi.PaperTAddStockDataActivity;
import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity;
import com.calvafen.stocktrading.paperTUi.PaperTUserProfileActivity;
import com.safedk.android.utils.Logger;
import x1.az1;

/**
 * kind 0 closes the FNO info dialog and asks for an in-app review. kind 1 forwards to the profile
 * screen. Any other value opens the add-stock screen from a PositionsFragment.
 */
public final class MultiActionClickListener2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiActionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PaperTFNOActivity this$0 = (PaperTFNOActivity) target;
                int i = PaperTFNOActivity.BASE_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                AppCompatDialog appCompatDialog = this$0.dialogInfo;
                if (appCompatDialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
                    throw null;
                }
                // The dialog is dismissed before the review request, so it closes even if the
                // request fails.
                appCompatDialog.dismiss();
                {
                    i4.d_2 reviewManager = this$0.reviewManager;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(reviewManager);
                    i4.h_2 reviewService = reviewManager.a;

                    g4.e_2 logger = i4.h_2.c;
                    logger.b(4, "requestInAppReview (%s)", new Object[]{reviewService.b});
                    k4.o_2 task;
                    // When reviewService.a is null, the log reports a missing or unofficial Play
                    // Store app. The task is then given an i4.e_2 error and no request is sent.
                    if (reviewService.a == null) {
                        logger.b(6, "Play Store app is either not installed or not the official version", new Object[0]);
                        i4.e_2 error = new i4.e_2();
                        task = new k4.o_2<>();
                        task.a(error);
                    } else {
                        az1 completionSource = new az1();
                        reviewService.a.a(new i4.f_2(reviewService, completionSource, completionSource));
                        task = (k4.o_2) completionSource.c;
                    }

                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, "reviewManager!!.requestReviewFlow()");
                    // ReviewFlowCompleteListener is attached on executor k4.e_2.a for the task
                    // from either branch.
                    ReviewFlowCompleteListener listener = new ReviewFlowCompleteListener(this$0);
                    k4.n_2 executor = k4.e_2.a;
                    task.b.a(new k4.g<>(executor, listener));
                    task.b();
                }
            }
            break;
            case 1: {
                PaperTUserProfileActivity.onProfileActionClick((PaperTUserProfileActivity) target);
            }
            break;
            default: {
                PositionsFragment this$02 = (PositionsFragment) target;
                int i2 = PositionsFragment.initialZero;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The fragment itself starts the screen, with the context taken from j().
                safedkStartActivity(this$02, new Intent(this$02.j(), PaperTAddStockDataActivity.class));
            }
        }
    }

    /**
     * Works like the activity variants: the call is logged, and a null intent is skipped.
     */
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
