/*
 * Handles the result of a Firebase account-creation task for the signup screen. On success it
 * writes the new session and a starting balance into the screen's app preferences, then replaces
 * the whole task with the main screen. On failure it only reports the error. SharedPreferences are
 * the shared state here: LogoutConfirmClickListener later clears cust_isLogin in the same store.
 */
package app.auth;

import android.content.Intent;
import android.content.SharedPreferences;

import com.calvafen.stocktrading.paperTUi.PaperTMainStockActivity;
import com.calvafen.stocktrading.paperTUi.PaperTSignupActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import app.utils.ToastUtils;

/**
 * Finishes an account creation started from PaperTSignupActivity: on success the new user is
 * logged in and the main screen opens; on failure the message is shown.
 */
public final class SignupCompleteListener implements OnCompleteListener<AuthResult> {
    public final PaperTSignupActivity activity;

    public SignupCompleteListener(PaperTSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        PaperTSignupActivity activity = this.activity;
        // Dismissed before the result is checked, so the progress dialog closes on success and
        // failure alike.
        activity.getProgressDialog().dismiss();
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            // An exception with no message shows no toast, and the user only sees the dialog
            // close.
            if (exception != null && exception.getMessage() != null) {
                ToastUtils.createStyled(activity, exception.getMessage(), false).show();
            }
            return;
        }
        FirebaseUser user = task.getResult().getUser();
        SharedPreferences preferences = activity.getAppPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("cust_id", user.getUid());
        // The name comes from the activity's firstName field, not from the Firebase user; id and
        // email come from the user.
        editor.putString("cust_name", activity.firstName);
        editor.putString("cust_email", user.getEmail());
        editor.putBoolean("cust_isLogin", true);
        // The opening balance is written only when no balance is stored yet.
        if (!preferences.contains("totalAmount")) {
            // For example, a device that already holds a totalAmount of 850000 keeps it after a
            // new signup. A first signup starts at 1000000 with 0 invested and 0 profit or loss.
            editor.putFloat("totalAmount", 1000000.0f);
            editor.putFloat("investamount", 0.0f);
            editor.putFloat("positionPL", 0.0f);
        }
        // apply updates the in-memory preferences at once and writes to disk later, so the main
        // screen started below already reads the new values.
        editor.apply();
        Intent intent = new Intent(activity, PaperTMainStockActivity.class);
        // Clearing the task removes the signup screen and everything under it, so back cannot
        // return to signup once logged in.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
