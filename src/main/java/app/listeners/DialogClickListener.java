/*
 * Handles two clicks chosen by a type code. Type 0 opens the signup screen from the login screen.
 * Any other type dismisses the dialog held in the profile activity's dialogInfo field, which
 * ButtonClickListener sets when it shows the reset confirmation.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.calvafen.stocktrading.paperTUi.PaperTLoginActivity;
import com.calvafen.stocktrading.paperTUi.PaperTSignupActivity;
import com.calvafen.stocktrading.paperTUi.PaperTUserProfileActivity;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 is the login-to-signup branch and any other value the dismiss branch. The host is cast to
     * the matching activity.
     */
    public final int type;
    public final BaseStockActivity host;

    public DialogClickListener(BaseStockActivity host, int type) {
        super();
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0: {
                PaperTLoginActivity activity = (PaperTLoginActivity)this.host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The login activity stays on the back stack, so pressing back from signup returns
                // to it.
                safeStartActivity(activity, new Intent(activity, PaperTSignupActivity.class));
                return;
            }
            default: {
                PaperTUserProfileActivity activity = (PaperTUserProfileActivity)this.host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Throws if no dialog has been created and stored yet.
                AppCompatDialog dialog = activity.dialogInfo;
                if(dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
                    throw null;
                }
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Logs the call, then returns without action for a null intent and otherwise starts the
     * activity.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
