/*
 * Binds R.layout.activity_signup under a FrameLayout root: a label, four TextInputEditText fields,
 * an image, an AppCompatTextView and a TextView held as btnLogin. inflate inflates the layout
 * detached and passes it to bind. bind tries eight IDs in order and throws a NullPointerException
 * with the first missing name. Only when all eight resolve does it cast the root and construct the
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvafen.stocktrading.R;

import com.google.android.material.textfield.TextInputEditText;

public final class OrderFormBinding implements ViewBinding {
   /**
    * Unlike the other bindings in this package, the root is a public field, so callers can read
    * rootFrame directly; getRoot returns the same object.
    */
   @NonNull public final FrameLayout rootFrame;
   @NonNull public final TextView labelText;
   @NonNull public final TextInputEditText emailInput;
   @NonNull public final TextInputEditText firstNameInput;
   @NonNull public final TextInputEditText lastNameInput;
   @NonNull public final TextInputEditText passwordInput;
   @NonNull public final AppCompatImageView logoImage;
   @NonNull public final AppCompatTextView actionText;
   @NonNull public final TextView btnLogin;

   public OrderFormBinding(@NonNull FrameLayout rootFrame, @NonNull TextView labelText,
       @NonNull TextInputEditText emailInput, @NonNull TextInputEditText firstNameInput,
       @NonNull TextInputEditText lastNameInput, @NonNull TextInputEditText passwordInput,
       @NonNull AppCompatImageView logoImage, @NonNull AppCompatTextView actionText,
       @NonNull TextView btnLogin) {
      this.rootFrame = rootFrame;
      // The four TextInputEditText parameters share one type, so a change that reorders them still
      // compiles but puts each input under the wrong field.
      this.labelText = labelText;
      this.emailInput = emailInput;
      this.firstNameInput = firstNameInput;
      this.lastNameInput = lastNameInput;
      this.passwordInput = passwordInput;
      this.logoImage = logoImage;
      this.actionText = actionText;
      this.btnLogin = btnLogin;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootFrame;
   }

   @NonNull
   public static OrderFormBinding inflate(@NonNull LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.activity_signup, null, false));
   }

   @NonNull
   public static OrderFormBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run as label, email, first name, last name, password, image, action text, login.
      // If both the email and image views are absent, the exception names edt_email, because the
      // search stops at the first failure.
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

         id = R.id.edt_firstname;
         TextInputEditText firstNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
         if (firstNameInput == null) {
            break missingId;
         }

         id = R.id.edt_lastname;
         TextInputEditText lastNameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
         if (lastNameInput == null) {
            break missingId;
         }

         id = R.id.edt_password;
         TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
         if (passwordInput == null) {
            break missingId;
         }

         id = R.id.img_logo;
         // A view with this ID that is not an AppCompatImageView or a subclass makes this cast
         // throw ClassCastException.
         AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
         if (logoImage == null) {
            break missingId;
         }

         id = R.id.txt_login;
         AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (actionText == null) {
            break missingId;
         }

         id = R.id.btn_login;
         TextView btnLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (btnLogin == null) {
            break missingId;
         }

         // The root cast comes last, so a wrong root type is reported only after every child
         // lookup has passed.
         return new OrderFormBinding((FrameLayout) rootView, labelText, emailInput, firstNameInput,
             lastNameInput, passwordInput, logoImage, actionText, btnLogin);
      }
      String missingId = rootView.getResources().getResourceName(id);
      // The failure is an unchecked NullPointerException, so callers of inflate or bind are not
      // forced to catch it.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
