/*
 * Inflates R.layout.activity_papert_splash and binds five children under a RelativeLayout root: an
 * image, a progress indicator, a LinearLayout and two TextViews. inflate hands the detached view
 * to bind, which resolves each ID in order. A missing one jumps to the error path and throws a
 * NullPointerException naming it. Success yields a binding whose fields point at those views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvafen.stocktrading.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * logoImage is a RoundedImageView from the makeramen library. progressBar is a Material
 * LinearProgressIndicator, and contentLayout groups the name and value rows.
 */
public final class ProfileCardBinding implements ViewBinding {
   /**
    * Kept private and exposed through getRoot, whose RelativeLayout return type spares callers a
    * cast.
    */
   @NonNull private final RelativeLayout rootView;
   @NonNull public final RoundedImageView logoImage;
   @NonNull public final LinearProgressIndicator progressBar;
   @NonNull public final LinearLayout contentLayout;
   @NonNull public final TextView nameText;
   @NonNull public final TextView taglineText;

   /**
    * Arguments are stored positionally; nameText and taglineText share a type, so passing them in
    * swapped order compiles but swaps what the two fields refer to.
    */
   public ProfileCardBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView logoImage,
       @NonNull LinearProgressIndicator progressBar, @NonNull LinearLayout contentLayout,
       @NonNull TextView nameText, @NonNull TextView taglineText) {
      this.rootView = rootView;
      this.logoImage = logoImage;
      this.progressBar = progressBar;
      this.contentLayout = contentLayout;
      this.nameText = nameText;
      this.taglineText = taglineText;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent means the root's layout_ attributes become LayoutParams only once the caller
      // adds getRoot() to a container.
      return bind(inflater.inflate(R.layout.activity_papert_splash, null, false));
   }

   @NonNull
   public static ProfileCardBinding bind(@NonNull View rootView) {
      int id;
      // The ID order here is logo, progress bar, content, name, tagline; when several views are
      // absent, the error names whichever comes first in that order.
      missingId: {
         id = R.id.img_logo;
         RoundedImageView logoImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
         if (logoImage == null) {
            break missingId;
         }

         id = R.id.progress_bar;
         // A view with this ID of any class outside LinearProgressIndicator and its subclasses
         // throws ClassCastException rather than reaching the missing-ID path.
         LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
         if (progressBar == null) {
            break missingId;
         }

         id = R.id.ll_content;
         LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (contentLayout == null) {
            break missingId;
         }

         id = R.id.txt_app_name;
         TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (nameText == null) {
            break missingId;
         }

         id = R.id.txt_tagline;
         TextView taglineText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (taglineText == null) {
            break missingId;
         }

         // The root cast runs last, so a non-RelativeLayout root is only reported once every child
         // has been found.
         return new ProfileCardBinding((RelativeLayout) rootView, logoImage, progressBar,
             contentLayout, nameText, taglineText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
