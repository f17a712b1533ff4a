/*
 * Binds a banner-holder layout whose root is a LinearLayout. The static bind looks up five
 * container children by ID and throws a NullPointerException naming the first one that is absent.
 * When all five are present, it builds an instance holding the root and the FrameLayout container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvafen.stocktrading.R;

public final class BannerAdContainerBinding implements ViewBinding {
   @NonNull private final LinearLayout rootView;
   /**
    * Only the first of the five containers is kept; bind checks the other four for presence but
    * does not store them.
    */
   @NonNull public final FrameLayout admobBannerContainer;

   public BannerAdContainerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout admobBannerContainer) {
      this.rootView = rootView;
      this.admobBannerContainer = admobBannerContainer;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static BannerAdContainerBinding bind(@NonNull View rootView) {
      // Set before each lookup, so after a break out of the labeled block it still holds the ID
      // whose lookup returned null.
      int id;
      missingId: {
         id = R.id.admob_banner_view_container;
         FrameLayout admobBannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (admobBannerContainer == null) {
            break missingId;
         }

         // Each result is cast to a concrete class, so a view with this ID but another type throws
         // ClassCastException instead of reaching the missing-ID path.
         id = R.id.applovin_banner_view_container;
         RelativeLayout applovinBannerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
         if (applovinBannerContainer == null) {
            break missingId;
         }

         id = R.id.fan_banner_view_container;
         LinearLayout fanBannerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (fanBannerContainer == null) {
            break missingId;
         }

         id = R.id.startapp_banner_view_container;
         RelativeLayout startappBannerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
         if (startappBannerContainer == null) {
            break missingId;
         }

         id = R.id.unity_banner_view_container;
         RelativeLayout unityBannerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
         if (unityBannerContainer == null) {
            break missingId;
         }

         // the root view has to be a LinearLayout
         LinearLayout rootLayout = (LinearLayout) rootView;
         return new BannerAdContainerBinding(rootLayout, admobBannerContainer);
      }
      // Reached only through a break. The String may share the label's name because Java keeps
      // labels and variables in separate namespaces.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
