/*
 * Handles two buttons, chosen by the type code given with the host activity. Type 0 is the login
 * button on PaperTLoginActivity. It reads and trims the email and password fields, checks them in
 * a fixed order and shows a toast for the first failure. Only valid input on a connected device
 * starts a Firebase email and password sign-in, whose result goes to LoginCompleteListener. Any
 * other type builds and shows the reset-data confirmation dialog on PaperTUserProfileActivity.
 * That dialog is stored in the activity's dialogInfo field so the yes and no listeners can dismiss
 * it later.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.LoginFormBinding;
import com.google.firebase.auth.FirebaseAuth;
import com.calvafen.stocktrading.R;
import com.calvafen.stocktrading.paperTUi.PaperTLoginActivity;
import com.calvafen.stocktrading.paperTUi.PaperTUserProfileActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.utils.ToastUtils;
import validation.InputValidator;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * 0 selects the login branch and any other value the reset-dialog branch. The host must be the
     * matching activity type, or the cast in onClick throws ClassCastException.
     */
    public final int type;
    public final BaseStockActivity host;

    public ButtonClickListener(BaseStockActivity host, int type) {
        super();
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Each binding or auth field is read from the activity at click time. An uninitialised
        // field throws instead of continuing with null.
        switch(this.type) {
            case 0: {
                PaperTLoginActivity activity = (PaperTLoginActivity)this.host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                LoginFormBinding binding = activity.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // String.valueOf turns a null editable into the text "null", so a missing field
                // value still yields a non-empty string.
                String email = StringsKt.trim(String.valueOf(binding.emailInput.getText())).toString();
                binding = activity.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String password = StringsKt.trim(String.valueOf(binding.passwordInput.getText())).toString();
                binding = activity.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView btnLogin = binding.btnLogin;
                Intrinsics.checkNotNullExpressionValue(btnLogin, "binding.btnLogin");
                // The keyboard is hidden before validation, so it is gone whether or not a toast
                // follows.
                BaseStockActivity.hideKeyboard(activity, btnLogin);
                // An int flag set to 1 only when every check passes. At most one toast shows per
                // click, for the first check that fails.
                int isValid = 0;
                if(email.length() == 0) {
                    Toast toast = ToastUtils.create(activity, "Please enter email.");
                    // 80 equals Gravity.BOTTOM, so the toast sits at the bottom of the screen, 150
                    // pixels up.
                    toast.setGravity(80, 0, 150);
                    toast.show();
                }
                else if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Toast toast1 = ToastUtils.create(activity, "Please enter valid email.");
                    toast1.setGravity(80, 0, 150);
                    toast1.show();
                }
                else if(password.length() == 0) {
                    Toast toast2 = ToastUtils.create(activity, "Please enter password.");
                    toast2.setGravity(80, 0, 150);
                    toast2.show();
                }
                else if(password.length() < 6) {
                    Toast toast3 = ToastUtils.create(activity, "Please enter 6 character long password.");
                    toast3.setGravity(80, 0, 150);
                    toast3.show();
                }
                else {
                    isValid = 1;
                }
                if(isValid != 0) {
                    // Without a network the progress dialog is never shown and a toast is shown
                    // instead. With a network the progress dialog stays up until
                    // LoginCompleteListener dismisses it on failure or hands off on success.
                    if(BaseStockActivity.isNetworkAvailable(activity)) {
                        activity.getProgressDialog().show();
                        FirebaseAuth firebaseAuth = activity.firebaseAuth;
                        if(firebaseAuth == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAuth");
                            throw null;
                        }
                        // Both strings are already known to be non-empty from the checks above, so
                        // these checks pass for any input that reaches them.
                        InputValidator.checkNotEmpty(email);
                        InputValidator.checkNotEmpty(password);
                        // email/password sign-in
                        firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(activity, new LoginCompleteListener(activity));
                    }
                    else {
                        Toast toast4 = ToastUtils.create(activity, "Please start your internet.");
                        toast4.setGravity(80, 0, 150);
                        toast4.show();
                    }
                }
                return;
            }
            default: {
                // Reset-data confirmation: the no button gets a dismiss listener and the yes
                // button gets ConfirmResetClickListener type 1, which wipes the data and dismisses
                // the dialog.
                PaperTUserProfileActivity activity = (PaperTUserProfileActivity)this.host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // A null parent means the layout's root layout parameters are not applied, and the
                // dialog sizes the view itself.
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_resetdata, null);
                // custom content view of the dialog
                builder.setView(dialogView);
                View yesButton = (TextView)dialogView.findViewById(R.id.txt_yes);
                ((TextView)dialogView.findViewById(R.id.txt_no)).setOnClickListener(new DialogDismissClickListener(activity));
                yesButton.setOnClickListener(new ConfirmResetClickListener(activity, 1));
                // The dialog is assigned to dialogInfo before it is shown, because the yes
                // listener reads dialogInfo when clicked in order to dismiss it.
                Window window = (activity.dialogInfo = builder.create()).getWindow();
                if(window != null) {
                    // A transparent window background lets the custom layout's own shape show
                    // instead of the default dialog frame.
                    window.setBackgroundDrawableResource(R.color.colorTransparent);
                }
                Dialog dialog = activity.dialogInfo;
                if(dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogInfo");
                    throw null;
                }
                dialog.show();
                return;
            }
        }
    }
}
