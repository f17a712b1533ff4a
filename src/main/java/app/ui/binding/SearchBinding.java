/*
 * Inflates R.layout.activity_papert_add_stock_data and binds a search AppCompatEditText, a
 * RecyclerView and the toolbar as a nested TitleBarBinding under a LinearLayout root. bind
 * resolves the three IDs in order and throws a NullPointerException naming the first missing one.
 * Otherwise it casts the root and returns the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvafen.stocktrading.R;

public final class SearchBinding implements ViewBinding {
   @NonNull private final LinearLayout rootView;
   @NonNull public final AppCompatEditText searchInput;
   /**
    * Only the RecyclerView reference is held here; it gets no adapter or layout manager in this
    * class.
    */
   @NonNull public final RecyclerView recyclerView;
   @NonNull public final TitleBarBinding titleBar;

   public SearchBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText searchInput,
       @NonNull RecyclerView recyclerView, @NonNull TitleBarBinding titleBar) {
      this.rootView = rootView;
      this.searchInput = searchInput;
      this.recyclerView = recyclerView;
      this.titleBar = titleBar;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
      return bind(inflater.inflate(R.layout.activity_papert_add_stock_data, null, false));
   }

   @NonNull
   public static SearchBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // The order is search field, list, toolbar; since the toolbar comes last, its nested
         // checks run only after both other views are found.
         id = R.id.et_search;
         AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
         if (searchInput == null) {
            break missingId;
         }
         id = R.id.recyclerview;
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }
         id = R.id.toolbar;
         View titleBarView = ViewBindings.findChildViewById(rootView, id);
         if (titleBarView == null) {
            break missingId;
         }
         // TitleBarBinding.bind also casts the toolbar view to Toolbar, so a view of another class
         // with R.id.toolbar throws ClassCastException from there.
         TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
         return new SearchBinding((LinearLayout) rootView, searchInput, recyclerView, titleBar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
