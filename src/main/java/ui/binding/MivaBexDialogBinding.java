/*
 * Binds the dialog_support_us layout: a ConstraintLayout holding five buttons, a cover image, a
 * title and an explanation text, and a toolbar kept as a nested ToolbarBinding. inflate creates
 * the tree and delegates to bind, which resolves the nine ids one after another and builds the
 * object only when all of them are present. Callers reach each view through the public final
 * fields, which hold the views bind found and do not change after construction.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nts.relaxco.R;

/**
 * Holding the views in final fields means one lookup pass at bind time serves every later access;
 * getRoot returns the same ConstraintLayout that was bound.
 */
public final class MivaBexDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button playLimitedButton;

  @NonNull
  public final Button premiumButton;

  @NonNull
  public final Button ratingButton;

  @NonNull
  public final Button rewardAdButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView explainText;

  @NonNull
  public final TextView titleText;

  private MivaBexDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull Button playLimitedButton, @NonNull Button premiumButton,
      @NonNull Button ratingButton, @NonNull Button rewardAdButton, @NonNull ImageView coverImage,
      @NonNull ToolbarBinding toolbar, @NonNull TextView explainText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.playLimitedButton = playLimitedButton;
    this.premiumButton = premiumButton;
    this.ratingButton = ratingButton;
    this.rewardAdButton = rewardAdButton;
    this.coverImage = coverImage;
    this.toolbar = toolbar;
    this.explainText = explainText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MivaBexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // dialog_support_us is the layout inflated here; bind does not check which layout it receives,
    // only that the nine ids exist under a ConstraintLayout root.
    View root = inflater.inflate(R.layout.dialog_support_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MivaBexDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each step assigns id before its lookup, so a break at any step leaves id on the view that
    // was not found; for example, with every button present but ivCover absent, the five button
    // lookups pass and the message names ivCover.
    missingId: {
      id = R.id.btnClose;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnPlayLimited;
      Button playLimitedButton = ViewBindings.findChildViewById(rootView, id);
      if (playLimitedButton == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      Button premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.btnRating;
      Button ratingButton = ViewBindings.findChildViewById(rootView, id);
      if (ratingButton == null) {
        break missingId;
      }

      id = R.id.btnRewardAd;
      Button rewardAdButton = ViewBindings.findChildViewById(rootView, id);
      if (rewardAdButton == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before tvExplain and tvTitle are checked, so a missing text view
      // is reported only after the toolbar binding has already been built.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvExplain;
      TextView explainText = ViewBindings.findChildViewById(rootView, id);
      if (explainText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MivaBexDialogBinding((ConstraintLayout) rootView, closeButton, playLimitedButton,
          premiumButton, ratingButton, rewardAdButton, coverImage, binding_toolbar, explainText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
