package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Email and password are Material TextInputEditText fields. buttonRow is typed as its
 * LinearLayoutCompat container, not as a button, so any view inside it needs its own lookup.
 */
public final class LoginFormBinding implements ViewBinding {
   @NonNull public final TextView labelText;
   @NonNull public final TextInputEditText emailInput;
   @NonNull public final TextInputEditText passwordInput;
   @NonNull public final LinearLayoutCompat buttonRow;
   @NonNull public final AppCompatTextView hintText;

   public LoginFormBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
       @NonNull TextInputEditText emailInput, @NonNull TextInputEditText passwordInput,
       @NonNull LinearLayoutCompat buttonRow, @NonNull AppCompatTextView hintText) {
      this.labelText = labelText;
      this.emailInput = emailInput;
      this.passwordInput = passwordInput;
      this.buttonRow = buttonRow;
      this.hintText = hintText;
   }
}
