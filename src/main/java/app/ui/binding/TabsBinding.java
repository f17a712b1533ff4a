/*
 * Inflates R.layout.activity_papert_main_stock and binds five children under a LinearLayoutCompat
 * root: an ImageView, a TabLayout, a Toolbar, a TextView and a ViewPager. inflate passes the
 * detached tree to bind, which looks up the IDs in order. It throws a NullPointerException naming
 * the first missing one, or else casts the root and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calvafen.stocktrading.R;
import com.google.android.material.tabs.TabLayout;

public final class TabsBinding implements ViewBinding {
   @NonNull private final LinearLayoutCompat rootView;
   @NonNull public final ImageView profileImage;
   @NonNull public final TabLayout tabLayout;
   /**
    * Here the toolbar is kept as a plain Toolbar, not wrapped in TitleBarBinding as in other
    * bindings of this package, so its children need the caller's own lookups.
    */
   @NonNull public final Toolbar toolbar;
   @NonNull public final TextView titleText;
   @NonNull public final ViewPager pager;

   public TabsBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView profileImage,
       @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView titleText,
       @NonNull ViewPager pager) {
      this.rootView = rootView;
      this.profileImage = profileImage;
      this.tabLayout = tabLayout;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.pager = pager;
   }

   @Override
   @NonNull
   public LinearLayoutCompat getRoot() {
      return rootView;
   }

   @NonNull
   public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
      // The layout is inflated without a parent, so the caller must attach getRoot() before its
      // layout_ attributes apply.
      return bind(inflater.inflate(R.layout.activity_papert_main_stock, null, false));
   }

   @NonNull
   public static TabsBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.img_profile;
         ImageView profileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (profileImage == null) {
            break missingId;
         }

         id = R.id.tab_layout;
         TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
         if (tabLayout == null) {
            break missingId;
         }

         // This is the same R.id.toolbar used elsewhere, but here the view must be a Toolbar or a
         // subclass, or the cast throws ClassCastException.
         id = R.id.toolbar;
         Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }

         // The search for this ID starts from the root, so if several descendants carry
         // R.id.txt_title, the field gets whichever one the search reaches first.
         id = R.id.txt_title;
         TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.view_pager;
         ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
         if (pager == null) {
            break missingId;
         }

         // The root cast runs after all five lookups, so a wrong root type surfaces only when the
         // children are all present.
         return new TabsBinding((LinearLayoutCompat) rootView, profileImage, tabLayout, toolbar,
             titleText, pager);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
