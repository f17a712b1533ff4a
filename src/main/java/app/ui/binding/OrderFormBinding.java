package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * This is the only binding here that keeps its root as a public field, rootFrame. It is a
 * FrameLayout, so callers can add or remove overlay children on it directly.
 */
public final class OrderFormBinding implements ViewBinding {
   @NonNull public final FrameLayout rootFrame;
   @NonNull public final TextView labelText;
   /**
    * The four inputs are the same type and sit next to each other in the constructor. Swapping two
    * arguments still compiles but wires the wrong field.
    */
   @NonNull public final TextInputEditText amountInput;
   @NonNull public final TextInputEditText priceInput;
   @NonNull public final TextInputEditText quantityInput;
   @NonNull public final TextInputEditText feeInput;
   @NonNull public final AppCompatImageView clearIcon;
   @NonNull public final AppCompatTextView actionText;

   public OrderFormBinding(@NonNull FrameLayout rootFrame, @NonNull TextView labelText,
       @NonNull TextInputEditText amountInput, @NonNull TextInputEditText priceInput,
       @NonNull TextInputEditText quantityInput, @NonNull TextInputEditText feeInput,
       @NonNull AppCompatImageView clearIcon, @NonNull AppCompatTextView actionText) {
      this.rootFrame = rootFrame;
      this.labelText = labelText;
      this.amountInput = amountInput;
      this.priceInput = priceInput;
      this.quantityInput = quantityInput;
      this.feeInput = feeInput;
      this.clearIcon = clearIcon;
      this.actionText = actionText;
   }
}
