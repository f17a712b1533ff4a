/*
 * Handles two actions chosen by a type code. Type 0, on the login screen, launches the Google
 * sign-in intent from the activity's GoogleApiClient when a network is available. Any other type,
 * on the profile screen, deletes every row from the history, stockData and wishlist tables,
 * restores the starting balances in "MyAppPreferences" and dismisses the confirmation dialog held
 * in dialogInfo.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.calvafen.stocktrading.paperTUi.PaperTLoginActivity;
import com.calvafen.stocktrading.paperTUi.PaperTUserProfileActivity;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;
import app.utils.ToastUtils;

public final class ConfirmResetClickListener implements View.OnClickListener {
    /**
     * 0 selects Google sign-in and any other value the data reset. The host is cast to the
     * matching activity.
     */
    public final int type;
    public final BaseStockActivity host;

    public ConfirmResetClickListener(BaseStockActivity host, int type) {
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
                if(BaseStockActivity.isNetworkAvailable(activity)) {
                    GoogleSignInApi signInApi = Auth.GoogleSignInApi;
                    GoogleApiClient apiClient = activity.googleApiClient;
                    if(apiClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleApiClient");
                        throw null;
                    }
                    // The activity receives the sign-in result in onActivityResult under
                    // signInRequestCode, so that code must match the one the activity checks
                    // there.
                    safeStartActivityForResult(activity,
                            signInApi.getSignInIntent(apiClient),
                            activity.signInRequestCode);
                }
                else {
                    Toast toast = ToastUtils.create(activity, "Please start your internet.");
                    toast.setGravity(80, 0, 150);
                    toast.show();
                }
                return;
            }
            default: {
                PaperTUserProfileActivity activity = (PaperTUserProfileActivity)this.host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SQLiteOpenHelper dbHelper = activity.dbHelper;
                if(dbHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dbHelper");
                    throw null;
                }
                // The three deletes run one by one with no transaction. If one fails, the tables
                // deleted before it stay empty.
                SQLiteDatabase database = dbHelper.getWritableDatabase();
                database.execSQL("DELETE FROM history");
                database.execSQL("DELETE FROM stockData");
                database.execSQL("DELETE FROM wishlist");
                database.close();
                // The preferences are reset after the tables are cleared: totalAmount back to
                // 1,000,000.0, and investamount and positionPL back to 0. apply() writes to disk
                // asynchronously.
                SharedPreferences.Editor editor = activity.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE).edit();
                editor.putFloat("totalAmount", 1000000.0f);
                editor.putFloat("investamount", 0.0f);
                editor.putFloat("positionPL", 0.0f);
                editor.apply();
                // dialogInfo is set when ButtonClickListener shows the dialog. Clicking without
                // that dialog ever having been created throws here.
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
     * Logs the call, then skips a null intent rather than passing it on. A non-null intent is
     * started with the given request code.
     */
    public static void safeStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if(intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
