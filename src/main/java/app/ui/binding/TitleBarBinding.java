/*
 * Binds a Toolbar root and three children beneath it: two AppCompatImageViews and an
 * AppCompatTextView. CommentInputBinding, ReplyInputBinding and SearchBinding call bind on the
 * view they find under R.id.toolbar. There is no inflate method, so instances come from bind or
 * the public constructor. bind throws a NullPointerException naming the first missing child.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvafen.stocktrading.R;

public final class TitleBarBinding implements ViewBinding {
   /**
    * The root is the Toolbar itself, so the three lookups search beneath the toolbar rather than
    * the enclosing screen.
    */
   @NonNull private final Toolbar rootView;
   @NonNull public final AppCompatImageView infoIcon;
   @NonNull public final AppCompatImageView backIcon;
   @NonNull public final AppCompatTextView titleText;

   public TitleBarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView infoIcon,
       @NonNull AppCompatImageView backIcon, @NonNull AppCompatTextView titleText) {
      this.rootView = rootView;
      this.infoIcon = infoIcon;
      this.backIcon = backIcon;
      this.titleText = titleText;
   }

   @Override
   @NonNull
   public Toolbar getRoot() {
      return rootView;
   }

   @NonNull
   public static TitleBarBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // The lookups run info icon, back icon, title; with several absent, the error names the
         // earliest in that order.
         id = R.id.img_info;
         AppCompatImageView infoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
         if (infoIcon == null) {
            break missingId;
         }

         id = R.id.iv_back;
         AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
         if (backIcon == null) {
            break missingId;
         }

         id = R.id.txt_title;
         AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         // the root view has to be a Toolbar
         Toolbar toolbar = (Toolbar) rootView;
         return new TitleBarBinding(toolbar, infoIcon, backIcon, titleText);
      }
      // When this binding is nested, this exception passes straight through the outer bind, so the
      // message names a child of the toolbar rather than the toolbar.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
