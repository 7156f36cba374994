/*
 * Binds the sleep tip layout by looking up each required child by id and wrapping the root, which
 * also serves as the rootLayout constraint layout. inflate inflates the layout without a parent
 * and passes the result to bind. bind checks the ids in field order, skipping the root, and throws
 * on the first one that is missing, naming its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.nts.relaxco.R;

/**
 * Holds the views of the sleep tip screen: the tip pager with its page dots, back and share
 * buttons and the banner ad.
 */
public final class ActivitySleepTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySleepTipBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull Button backButton, @NonNull ConstraintLayout rootLayout,
      @NonNull Button shareButton, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adView = adView;
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.shareButton = shareButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is not attached to anything; the caller adds it to
    // the screen itself.
    return bind(inflater.inflate(R.layout.activity_sleep_tip, null, false));
  }

  @NonNull
  public static ActivitySleepTipBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the missing view for the
    // message below.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw. Only a pass in which all
    // five lookups succeed reaches the return.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root carries the rootLayout id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView, which getRoot returns, and once as the public
      // rootLayout field.
      return new ActivitySleepTipBinding(rootLayout, adView, backButton, rootLayout, shareButton,
          tabLayout, viewPager);
    }
    // getResourceName gives the package-qualified name. For example, a layout without the share
    // button produces a message ending in id/shareButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
