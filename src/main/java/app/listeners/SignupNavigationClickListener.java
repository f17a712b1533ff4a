/*
 * Passes each click to the signup activity's static handleNavigationClick with the activity given
 * at construction; the clicked view itself is ignored.
 */
package app.listeners;

import android.view.View;

import com.calvafen.stocktrading.paperTUi.PaperTSignupActivity;

public final class SignupNavigationClickListener implements View.OnClickListener {
    public final PaperTSignupActivity activity;

    public SignupNavigationClickListener(final PaperTSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final PaperTSignupActivity instance = this.activity;
        PaperTSignupActivity.handleNavigationClick(instance);
    }
}
