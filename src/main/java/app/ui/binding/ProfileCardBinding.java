package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * avatarImage is a RoundedImageView from the makeramen library. progressBar is a Material
 * LinearProgressIndicator, and contentLayout groups the name and value rows.
 */
public final class ProfileCardBinding implements ViewBinding {
   @NonNull public final RoundedImageView avatarImage;
   @NonNull public final LinearProgressIndicator progressBar;
   @NonNull public final LinearLayout contentLayout;
   @NonNull public final TextView nameText;
   @NonNull public final TextView valueText;

   public ProfileCardBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView avatarImage,
       @NonNull LinearProgressIndicator progressBar, @NonNull LinearLayout contentLayout,
       @NonNull TextView nameText, @NonNull TextView valueText) {
      this.avatarImage = avatarImage;
      this.progressBar = progressBar;
      this.contentLayout = contentLayout;
      this.nameText = nameText;
      this.valueText = valueText;
   }
}
