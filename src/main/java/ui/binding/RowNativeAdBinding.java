/*
 * Holds typed references to the nine views of the row_native_ad layout that present a native ad,
 * including a UnifiedNativeAdView and its MediaView. inflate creates the layout and passes its
 * CardView root to bind, which searches each id below that root in a fixed order. The first id not
 * found ends the search with a NullPointerException naming it. Otherwise the private constructor
 * receives every view at once.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nts.relaxco.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for row_native_ad
 */
public final class RowNativeAdBinding implements ViewBinding {
  /**
   * bind casts the incoming root to CardView only after all nine lookups succeed, so a missing id
   * is reported before a wrong root type.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ConstraintLayout adInfo;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  /**
   * Looked up by id below the root, so it is a descendant of the CardView root rather than the
   * root itself.
   */
  @NonNull
  public final UnifiedNativeAdView nativeAdView;

  private RowNativeAdBinding(@NonNull CardView rootView, @NonNull TextView adAttribution,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull ImageView adIcon,
      @NonNull ConstraintLayout adInfo, @NonNull MediaView adMedia, @NonNull TextView adPrice,
      @NonNull RatingBar adStars, @NonNull UnifiedNativeAdView nativeAdView) {
    this.root = rootView;
    this.adAttribution = adAttribution;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adInfo = adInfo;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static RowNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout's own root. parent, if given, supplies
    // layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.row_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id on the failed lookup.
    // For instance, when the first five views are found but the media view is absent, the message
    // names adMedia.
    missingId: {
      id = R.id.adAttribution;
      TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.adCallToAction;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.adHeadline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.adIcon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.adInfo;
      ConstraintLayout adInfo = ViewBindings.findChildViewById(rootView, id);
      if (adInfo == null) {
        break missingId;
      }

      id = R.id.adMedia;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.adPrice;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.adStars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      UnifiedNativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      return new RowNativeAdBinding((CardView) rootView, adAttribution, adCallToAction, adHeadline,
          adIcon, adInfo, adMedia, adPrice, adStars, nativeAdView);
    }
    // The message joins a fixed prefix with the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
