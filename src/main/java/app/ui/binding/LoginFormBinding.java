/*
 * Binds R.layout.activity_papert_login under a LinearLayout root: a label, email and password
 * inputs, a LinearLayoutCompat row, an AppCompatTextView and a TextView held as btnLogin. inflate
 * creates the tree detached from any parent and passes it to bind. bind tries the six IDs in a
 * fixed order and throws a NullPointerException naming the first absent one; otherwise it returns
 * a binding whose fields point at the found views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvafen.stocktrading.R;

import com.google.android.material.textfield.TextInputEditText;

public final class LoginFormBinding implements ViewBinding {
   @NonNull private final LinearLayout rootView;
   @NonNull public final TextView labelText;
   @NonNull public final TextInputEditText emailInput;
   @NonNull public final TextInputEditText passwordInput;
   @NonNull public final LinearLayoutCompat buttonRow;
   @NonNull public final AppCompatTextView hintText;
   /**
    * Typed as TextView, so any TextView subclass fits; code that needs a narrower API must cast it
    * itself.
    */
   @NonNull public final TextView btnLogin;

   public LoginFormBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
       @NonNull TextInputEditText emailInput, @NonNull TextInputEditText passwordInput,
       @NonNull LinearLayoutCompat buttonRow, @NonNull AppCompatTextView hintText,
       @NonNull TextView btnLogin) {
      this.rootView = rootView;
      this.labelText = labelText;
      this.emailInput = emailInput;
      this.passwordInput = passwordInput;
      this.buttonRow = buttonRow;
      this.hintText = hintText;
      this.btnLogin = btnLogin;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.activity_papert_login, null, false));
   }

   @NonNull
   public static LoginFormBinding bind(@NonNull View rootView) {
      int id;
      // A failed lookup breaks to the code after this block, where id still holds the ID just
      // tried. A full success returns from inside the block, so the throw is skipped.
      missingId: {
         id = R.id.txt_label;
         TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (labelText == null) {
            break missingId;
         }

         id = R.id.edt_email;
         TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
         if (emailInput == null) {
            break missingId;
         }

         id = R.id.edt_password;
         TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
         if (passwordInput == null) {
            break missingId;
         }

         // The cast requires a LinearLayoutCompat; a plain LinearLayout with this ID throws
         // ClassCastException, because neither class extends the other.
         id = R.id.ll_google;
         LinearLayoutCompat buttonRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
         if (buttonRow == null) {
            break missingId;
         }

         id = R.id.txt_signup;
         AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (hintText == null) {
            break missingId;
         }

         id = R.id.btn_login;
         TextView btnLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (btnLogin == null) {
            break missingId;
         }

         // The arguments must follow the constructor's parameter order; the two TextInputEditText
         // values share a type, so swapping them compiles but binds the email field to
         // passwordInput.
         return new LoginFormBinding((LinearLayout) rootView, labelText, emailInput, passwordInput,
             buttonRow, hintText, btnLogin);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
