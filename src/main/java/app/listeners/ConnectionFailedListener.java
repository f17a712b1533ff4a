/*
 * Logs a Google API client connection failure under the login activity's tag. It does not retry
 * and does not notify the user.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.calvafen.stocktrading.paperTUi.PaperTLoginActivity;
import com.google.android.gms.common.ConnectionResult;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    public final PaperTLoginActivity activity;

    public ConnectionFailedListener(PaperTLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        PaperTLoginActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(connectionResult, "connectionResult");
        // The connection result's string form, including its error code, is appended to the
        // message.
        Log.d(activity.tag, "onConnectionFailed: " + connectionResult);
    }
}
