/*
 * Starts a new screen chosen by kind. With 0, the host must be the main activity and the user
 * profile screen opens. With any other value, the host must be the welcome activity and the signup
 * screen opens. Neither path finishes the host, so back returns to it, unlike the guest login in
 * DismissOrLoginClickListener.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calvafen.stocktrading.paperTUi.PaperTMainStockActivity;
import com.calvafen.stocktrading.paperTUi.PaperTSignupActivity;
import com.calvafen.stocktrading.paperTUi.PaperTUserProfileActivity;
import com.calvafen.stocktrading.paperTUi.PaperTWelcomeActivity;
import com.safedk.android.utils.Logger;

public final class NavigationClickListener implements View.OnClickListener {
    public final BaseStockActivity host;
    public final int kind;

    public NavigationClickListener(BaseStockActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PaperTMainStockActivity activity = (PaperTMainStockActivity) this.host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // A host whose type does not match its kind fails the cast above with a
                // ClassCastException.
                safedkStartActivity(activity, new Intent(activity, PaperTUserProfileActivity.class));
            }
            break;
            default: {
                PaperTWelcomeActivity activity = (PaperTWelcomeActivity) this.host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                safedkStartActivity(activity, new Intent(activity, PaperTSignupActivity.class));

            }
        }

    }

    /**
     * Logs through the SafeDK logger before starting the activity; a null intent is skipped.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
