package app.listeners;

import android.content.IntentSender;

import com.calvafen.stocktrading.paperTUi.PaperTMainStockActivity;

/**
 * Starts an update flow from the result given to onSuccess, always passing the activity's
 * updateRequestCode.
 */
public final class AppUpdateSuccessListener implements k4.c_2 {
    public final PaperTMainStockActivity activity;

    public AppUpdateSuccessListener(PaperTMainStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        a4.a_2 appUpdateInfo = (a4.a_2) o;
        PaperTMainStockActivity this$0 = this.activity;
        int i = PaperTMainStockActivity.BASE_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Value 2 also needs a non-null result from j. The return stops the value 3 check below
        // from starting a second flow.
        if (appUpdateInfo.n() == 2 && (appUpdateInfo.j(a4.c_2.c()) != null)) {
            try {
                a4.b_2 appUpdateManager = this$0.appUpdateManager;
                if (appUpdateManager != null) {
                    appUpdateManager.b(appUpdateInfo, this$0, this$0.updateRequestCode);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                return;
            }
        }
        if (appUpdateInfo.n() == 3) {
            try {
                a4.b_2 appUpdateManager2 = this$0.appUpdateManager;
                if (appUpdateManager2 != null) {
                    appUpdateManager2.b(appUpdateInfo, this$0, this$0.updateRequestCode);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
            } catch (IntentSender.SendIntentException e2) {
                e2.printStackTrace();
            }
        }
    }
}
