/*
 * Validates the signup form on submit. If every field passes and a network is available, it starts
 * Firebase account creation with the entered email and password. The field checks run in a fixed
 * order and stop at the first failure, so each click shows at most one bottom toast. The result is
 * handled by SignupCompleteListener, after the progress dialog is shown and firstName is stored.
 */
package app.listeners;

import android.util.Patterns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.auth.SignupCompleteListener;
import app.ui.binding.OrderFormBinding;
import app.utils.ToastUtils;
import com.google.firebase.auth.FirebaseAuth;
import com.calvafen.stocktrading.paperTUi.PaperTSignupActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import validation.InputValidator;

public final class SignupSubmitClickListener implements View.OnClickListener {
    public final PaperTSignupActivity activity;

    public SignupSubmitClickListener(final PaperTSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final PaperTSignupActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // All four inputs are trimmed, so a value made only of spaces counts as empty and outer
        // spaces never reach the email check or Firebase.
        final String firstName = StringsKt.trim(String.valueOf(activity.binding.firstNameInput.getText())).toString();
        final String lastName = StringsKt.trim(String.valueOf(activity.binding.lastNameInput.getText())).toString();
        final String userEmail = StringsKt.trim(String.valueOf(activity.binding.emailInput.getText())).toString();
        final String userPassword = StringsKt.trim(String.valueOf(activity.binding.passwordInput.getText())).toString();
        OrderFormBinding activitySignupBinding = activity.binding;
        TextView btnLogin = activitySignupBinding.btnLogin;
        Intrinsics.checkNotNullExpressionValue(btnLogin, "binding.btnLogin");
        BaseStockActivity.hideKeyboard(activity, btnLogin);
        boolean isValidInput = false;

        if (firstName.length() == 0) {
            Toast toast = ToastUtils.makeToast(activity, "Please enter firstname.");
            toast.setGravity(80, 0, 150);
            toast.show();
        } else if (lastName.length() == 0) {
            Toast toast = ToastUtils.makeToast(activity, "Please enter lastname.");
            toast.setGravity(80, 0, 150);
            toast.show();
        } else if (userEmail.length() == 0) {
            Toast toast = ToastUtils.makeToast(activity, "Please enter email.");
            toast.setGravity(80, 0, 150);
            toast.show();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {
            Toast toast = ToastUtils.makeToast(activity, "Please enter valid email.");
            toast.setGravity(80, 0, 150);
            toast.show();
        } else if (userPassword.length() == 0) {
            Toast toast = ToastUtils.makeToast(activity, "Please enter password.");
            toast.setGravity(80, 0, 150);
            toast.show();
        } else if (userPassword.length() < 6) {
            Toast toast = ToastUtils.makeToast(activity, "Please enter 6 character long password.");
            toast.setGravity(80, 0, 150);
            toast.show();
        } else {
            isValidInput = true;
        }

        if (isValidInput) {
            // Without a connection an alert is shown instead, and neither the dialog nor Firebase
            // is touched.
            if (BaseStockActivity.isNetworkAvailable(activity)) {
                activity.getProgressDialog().show();
                // Stored before the asynchronous call starts, so it is already set when the
                // completion callback runs.
                activity.firstName = firstName;
                FirebaseAuth firebaseAuth = activity.firebaseAuth;
                InputValidator.checkNotEmpty(userEmail);
                InputValidator.checkNotEmpty(userPassword);
                // Registering with the activity scopes the callback to it, so the callback is
                // removed if the activity stops before completion.
                firebaseAuth.createUserWithEmailAndPassword(userEmail, userPassword)
                        .addOnCompleteListener(activity, new SignupCompleteListener(activity));
            } else {
                ToastUtils.showAlert(activity, "Please start your Internet.", true).show();
            }
        }
    }
}
