/*
 * Ends the session from the profile screen's confirm button: it undoes the Firebase sign-in and
 * the cust_isLogin flag that SignupCompleteListener set. Then it dismisses the dialog and replaces
 * the whole task with the welcome screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.calvafen.stocktrading.paperTUi.PaperTUserProfileActivity;
import com.calvafen.stocktrading.paperTUi.PaperTWelcomeActivity;
import com.google.firebase.auth.FirebaseAuth;

/**
 * "Yes" of the logout dialog: signs out, marks the session as logged out and opens the welcome
 * screen as a new task.
 */
public final class LogoutConfirmClickListener implements View.OnClickListener {
    public final PaperTUserProfileActivity activity;

    public LogoutConfirmClickListener(final PaperTUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        PaperTUserProfileActivity activity = this.activity;
        FirebaseAuth.getInstance().signOut();
        // Only the login flag changes. cust_id, name, email and the stored balances stay, so a
        // later signup on this device keeps the old totalAmount.
        activity.getAppPreferences().edit().putBoolean("cust_isLogin", false).apply();
        // The dialog is dismissed while its activity is still alive, before finish tears the
        // screen down.
        activity.dialogInfo.dismiss();
        Intent intent = new Intent(activity, PaperTWelcomeActivity.class);
        // Clearing the task means back from the welcome screen cannot reach the signed-out
        // profile.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
