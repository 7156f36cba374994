/*
 * Binds the dialog_new_premium layout: two LinearLayouts looked up under button ids, a banner
 * image, an image close button, a LottieAnimationView and a recycler view, all under a
 * ConstraintLayout root. bind resolves the six ids in order and returns an instance only when each
 * one is found. Otherwise it converts the missing id to its resource name and throws. There is no
 * toolbar field, so no nested binding is built.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nts.relaxco.R;

public final class NewPremiumDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout even though its id names a button, so only LinearLayout and View
   * methods are available on it.
   */
  @NonNull
  public final LinearLayout bannerPremiumButton;

  @NonNull
  public final LinearLayout bottomPremiumButton;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final RecyclerView premiumItemsRecycler;

  private NewPremiumDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerPremiumButton, @NonNull LinearLayout bottomPremiumButton,
      @NonNull AppCompatImageView bannerImage, @NonNull AppCompatImageButton closeButton,
      @NonNull LottieAnimationView lottieAnimation, @NonNull RecyclerView premiumItemsRecycler) {
    this.rootView = rootView;
    this.bannerPremiumButton = bannerPremiumButton;
    this.bottomPremiumButton = bottomPremiumButton;
    this.bannerImage = bannerImage;
    this.closeButton = closeButton;
    this.lottieAnimation = lottieAnimation;
    this.premiumItemsRecycler = premiumItemsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view; attaching during inflate would return the parent, and bind
    // would then search the wrong root.
    View root = inflater.inflate(R.layout.dialog_new_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPremiumDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.buttonBannerPremium;
      LinearLayout bannerPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerPremiumButton == null) {
        break missingId;
      }

      id = R.id.buttonBottomPremium;
      LinearLayout bottomPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomPremiumButton == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      // findChildViewById is generic, so its result is cast to the type the local variable
      // declares; a view of another class under imageViewClose fails here with ClassCastException
      // rather than returning null.
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.recyclerViewPremiumItems;
      RecyclerView premiumItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (premiumItemsRecycler == null) {
        break missingId;
      }

      return new NewPremiumDialogBinding((ConstraintLayout) rootView, bannerPremiumButton,
          bottomPremiumButton, bannerImage, closeButton, lottieAnimation, premiumItemsRecycler);
    }
    // For example, a layout missing only the lottie view passes the first four lookups, leaves id
    // at R.id.lottie, and the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
