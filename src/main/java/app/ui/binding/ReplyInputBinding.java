/*
 * Inflates R.layout.activity_papert_sell and binds a quantity EditText, the toolbar as a nested
 * TitleBarBinding, and two TextViews under a LinearLayout root. bind resolves the IDs in the order
 * quantity, toolbar, name, price. The first null result jumps to the error path, which throws a
 * NullPointerException naming that ID. Full success casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvafen.stocktrading.R;

public final class ReplyInputBinding implements ViewBinding {
   @NonNull private final LinearLayout rootView;
   /**
    * The fields match CommentInputBinding's exactly, but the two are separate types, so one cannot
    * be passed where the other is declared.
    */
   @NonNull public final EditText quantityInput;
   @NonNull public final TitleBarBinding titleBar;
   @NonNull public final TextView primaryText;
   @NonNull public final TextView secondaryText;

   public ReplyInputBinding(@NonNull LinearLayout rootView, @NonNull EditText quantityInput,
       @NonNull TitleBarBinding titleBar, @NonNull TextView primaryText,
       @NonNull TextView secondaryText) {
      this.rootView = rootView;
      this.quantityInput = quantityInput;
      this.titleBar = titleBar;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ReplyInputBinding inflate(@NonNull LayoutInflater inflater) {
      // The tree is built detached; getRoot() has to be added to a container before its layout_
      // attributes take effect.
      return bind(inflater.inflate(R.layout.activity_papert_sell, null, false));
   }

   @NonNull
   public static ReplyInputBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.et_quantity;
         EditText quantityInput = ViewBindings.findChildViewById(rootView, id);
         if (quantityInput == null) {
            break missingId;
         }
         id = R.id.toolbar;
         View titleBarView = ViewBindings.findChildViewById(rootView, id);
         if (titleBarView == null) {
            break missingId;
         }
         // Nested binding of the toolbar; a child missing inside it is reported by
         // TitleBarBinding.bind with its own ID.
         TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
         id = R.id.txt_name;
         TextView primaryText = ViewBindings.findChildViewById(rootView, id);
         if (primaryText == null) {
            break missingId;
         }
         id = R.id.txt_price;
         TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
         if (secondaryText == null) {
            break missingId;
         }
         // A root that is not a LinearLayout throws ClassCastException here, after all four
         // lookups succeed.
         return new ReplyInputBinding((LinearLayout) rootView, quantityInput, titleBar, primaryText, secondaryText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
