package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The pager is the androidx.viewpager ViewPager, not ViewPager2. Adapters and any tab linkage from
 * tabLayout must use that class's API.
 */
public final class TabsBinding implements ViewBinding {
   @NonNull public final ImageView iconImage;
   @NonNull public final TabLayout tabLayout;
   @NonNull public final Toolbar toolbar;
   @NonNull public final TextView titleText;
   @NonNull public final ViewPager pager;

   public TabsBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView iconImage,
       @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView titleText,
       @NonNull ViewPager pager) {
      this.iconImage = iconImage;
      this.tabLayout = tabLayout;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.pager = pager;
   }
}
