package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as ReplyInputBinding: one EditText, the shared title bar and two text views. Every
 * field is final and assigned exactly once.
 */
public final class CommentInputBinding implements ViewBinding {
   @NonNull public final EditText commentInput;
   @NonNull public final TitleBarBinding titleBar;
   @NonNull public final TextView primaryText;
   @NonNull public final TextView secondaryText;

   public CommentInputBinding(@NonNull LinearLayout rootView, @NonNull EditText commentInput,
       @NonNull TitleBarBinding titleBar, @NonNull TextView primaryText,
       @NonNull TextView secondaryText) {
      this.commentInput = commentInput;
      this.titleBar = titleBar;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }
}
