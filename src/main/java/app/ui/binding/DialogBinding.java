/*
 * Binds R.layout.dialog_nointernet under a RelativeLayout root, taking a title TextView, a message
 * TextView and a MaterialButton by ID. inflate builds the tree without a parent and hands it to
 * bind. bind checks the IDs in that order, stops at the first missing one and throws a
 * NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvafen.stocktrading.R;
import com.google.android.material.button.MaterialButton;

public final class DialogBinding implements ViewBinding {
   @NonNull private final RelativeLayout rootView;
   @NonNull public final TextView titleText;
   @NonNull public final TextView messageText;
   @NonNull public final MaterialButton confirmButton;

   public DialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
       @NonNull TextView messageText, @NonNull MaterialButton confirmButton) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.messageText = messageText;
      this.confirmButton = confirmButton;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.dialog_nointernet, null, false));
   }

   @NonNull
   public static DialogBinding bind(@NonNull View rootView) {
      // Updated before every lookup, so after a break it names the view that was not found.
      int id;
      missingId: {
         id = R.id.txt_title;
         TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.txt_message;
         TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (messageText == null) {
            break missingId;
         }

         id = R.id.btn_retry;
         MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
         if (confirmButton == null) {
            break missingId;
         }

         // The root is cast only after all three children are found, so a root of another class
         // throws ClassCastException only when the layout is otherwise complete.
         return new DialogBinding((RelativeLayout) rootView, titleText, messageText, confirmButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      // getResourceName gives the full package:type/entry form, so a missing R.id.btn_retry is
      // reported with btn_retry as its entry name.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
