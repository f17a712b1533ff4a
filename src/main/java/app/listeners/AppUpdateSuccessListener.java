/*
 * Starts Google Play's immediate in-app update flow once the update query succeeds, in two cases:
 * an update is available and the immediate type is allowed, or an immediate update begun earlier
 * is still in progress. Both cases call the activity's appUpdateManager with the activity and its
 * updateRequestCode, so the flow's result comes back to that activity. The manager must be set on
 * the activity before this runs. A failure to send the flow's intent is printed and not retried.
 */
package app.listeners;

import android.content.IntentSender;

import com.calvafen.stocktrading.paperTUi.PaperTMainStockActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final PaperTMainStockActivity activity;

    public AppUpdateSuccessListener(PaperTMainStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        PaperTMainStockActivity activity = this.activity;
        // Throws at once if the captured activity is null, before the update info is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // UPDATE_AVAILABLE also needs the immediate type allowed. The return stops the check below
        // from starting a second flow.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                AppUpdateManager appUpdateManager = activity.appUpdateManager;
                // A null manager means the activity never assigned this late-initialised property;
                // Kotlin's uninitialised-property exception is thrown, and the following throw is
                // never reached.
                if (appUpdateManager != null) {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, activity.updateRequestCode);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
            } catch (IntentSender.SendIntentException e) {
                // Raised when the flow's pending intent cannot be sent; the user keeps the current
                // version and nothing retries.
                e.printStackTrace();
                return;
            }
        }
        // An in-progress developer-triggered update is resumed with the immediate type without
        // checking isUpdateTypeAllowed, so an interrupted update's screen is shown again.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                AppUpdateManager appUpdateManager = activity.appUpdateManager;
                if (appUpdateManager != null) {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, activity.updateRequestCode);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
