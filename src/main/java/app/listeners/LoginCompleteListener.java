/*
 * Receives the result of the Firebase email and password sign-in. On success it passes the
 * signed-in user to the login activity. On failure it closes the progress dialog and shows the
 * error message.
 */
package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.calvafen.stocktrading.paperTUi.PaperTLoginActivity;
import com.google.firebase.auth.AuthResult;
import kotlin.jvm.internal.Intrinsics;
import app.utils.ToastUtils;

public final class LoginCompleteListener implements OnCompleteListener {
    public final PaperTLoginActivity activity;

    public LoginCompleteListener(PaperTLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        PaperTLoginActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if(task.isSuccessful()) {
            // On success the progress dialog is not dismissed here, so closing it is left to
            // onAuthSuccess.
            activity.onAuthSuccess(((AuthResult)task.getResult()).getUser());
            return;
        }
        // Dismissed before the message, so the spinner is gone whether or not a toast follows.
        activity.getProgressDialog().dismiss();
        Exception exception = task.getException();
        String message = exception == null ? null : exception.getMessage();
        // A failure with no exception, or an exception with no message, closes the dialog but
        // shows no toast.
        if(message != null) {
            ToastUtils.createStyled(activity, message, false).show();
        }
    }
}
