package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the search screen, each set once in the constructor. The title bar's icons and text are
 * reached through the nested titleBar binding, not as direct fields.
 */
public final class SearchBinding implements ViewBinding {
   @NonNull public final AppCompatEditText searchInput;
   @NonNull public final RecyclerView recyclerView;
   @NonNull public final TitleBarBinding titleBar;

   public SearchBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText searchInput,
       @NonNull RecyclerView recyclerView, @NonNull TitleBarBinding titleBar) {
      this.searchInput = searchInput;
      this.recyclerView = recyclerView;
      this.titleBar = titleBar;
   }
}
