package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as CommentInputBinding: one EditText, the shared title bar and two text views. Every
 * field is final and assigned exactly once.
 */
public final class ReplyInputBinding implements ViewBinding {
   @NonNull public final EditText replyInput;
   @NonNull public final TitleBarBinding titleBar;
   @NonNull public final TextView primaryText;
   @NonNull public final TextView secondaryText;

   public ReplyInputBinding(@NonNull LinearLayout rootView, @NonNull EditText replyInput,
       @NonNull TitleBarBinding titleBar, @NonNull TextView primaryText,
       @NonNull TextView secondaryText) {
      this.replyInput = replyInput;
      this.titleBar = titleBar;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }
}
