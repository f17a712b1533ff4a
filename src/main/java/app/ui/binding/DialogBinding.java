package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * A single-action dialog. confirmButton is a MaterialButton and the only button here; title and
 * message are plain TextViews.
 */
public final class DialogBinding implements ViewBinding {
   @NonNull public final TextView titleText;
   @NonNull public final TextView messageText;
   @NonNull public final MaterialButton confirmButton;

   public DialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
       @NonNull TextView messageText, @NonNull MaterialButton confirmButton) {
      this.titleText = titleText;
      this.messageText = messageText;
      this.confirmButton = confirmButton;
   }
}
