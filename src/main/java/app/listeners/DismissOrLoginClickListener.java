/*
 * With kind 0, the main screen's info dialog is dismissed and the activity stays open. With any
 * other value, the welcome screen creates a guest account in the app preferences, opens the main
 * screen and finishes itself. The guest's id, name and email all come from one random number. The
 * account starts with 1000000 in totalAmount and zero balance, invested amount and position P/L.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.calvafen.stocktrading.paperTUi.PaperTMainStockActivity;
import com.calvafen.stocktrading.paperTUi.PaperTWelcomeActivity;
import com.safedk.android.utils.Logger;

public final class DismissOrLoginClickListener implements View.OnClickListener {
    public final BaseStockActivity host;
    public final int kind;

    public DismissOrLoginClickListener(BaseStockActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // host must be a PaperTMainStockActivity for kind 0, or a PaperTWelcomeActivity
                // for any other kind, or the cast throws.
                PaperTMainStockActivity paperTMainStockActivity = (PaperTMainStockActivity) host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paperTMainStockActivity, "this$0");
                AppCompatDialog appCompatDialog = paperTMainStockActivity.dialogInfo;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
                    throw null;
                }
            }
            break;
            default: {
                PaperTWelcomeActivity activity = (PaperTWelcomeActivity) host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // nextInt's upper bound is exclusive, so the id is a four-digit number from 1000
                // to 9999. With 4821 the name becomes User4821 and the email uses the same digits.
                // Nothing prevents two guests from drawing the same number.
                String valueOf = String.valueOf(kotlin.random.Random.Default.nextInt(1000, 10000));
                SharedPreferences.Editor edit = activity.getAppPreferences().edit();
                edit.putString("cust_id", valueOf);
                edit.putString("cust_name", "User" + valueOf);
                edit.putString("cust_email", "user" + valueOf + "@gmail.com");
                edit.putFloat("cust_balance", 0.0f);
                edit.putBoolean("cust_isLogin", true);
                edit.putFloat("totalAmount", 1000000.0f);
                edit.putFloat("investamount", 0.0f);
                edit.putFloat("positionPL", 0.0f);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the main screen started next already reads the new values.
                edit.apply();
                Intent intent = new Intent(activity, PaperTMainStockActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                safedkStartActivity(activity, intent);
                // Finishing removes the welcome screen, so back from the main screen does not
                // return to the login choice.
                activity.finish();
            }
        }
    }

    /**
     * Logs the call through the SafeDK logger, then starts the activity. A null intent is skipped
     * without an error.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
