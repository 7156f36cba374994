package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.solderio.sleep.ui.view.MiniPlayerView;
import com.google.android.gms.ads.AdView;
import com.nts.relaxco.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for fragment_player
 */
public final class PlayerFragmentBinding implements ViewBinding {
  /**
   * Root view of the inflated layout; the cast in bind means the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ConstraintLayout maxiLayout;

  @NonNull
  public final FrameLayout decreaseVolumeFrame;

  @NonNull
  public final Guideline guideFooter;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final ImageView addNoiseIcon;

  @NonNull
  public final ImageView collapseIcon;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final MiniPlayerView miniPlayer;

  /**
   * Nested binding for an included layout; it is built from the view found under the timerControls id,
   * not from this root.
   */
  @NonNull
  public final TimerControlsBinding timerControls;

  @NonNull
  public final AppCompatToggleButton decreaseVolumeToggle;

  @NonNull
  public final TextView titleText;

  private PlayerFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AdView avMain,
      @NonNull ConstraintLayout clMaxi, @NonNull FrameLayout frameLayoutDecreaseVolume,
      @NonNull Guideline guideFooter, @NonNull ImageButton ibPlayPause,
      @NonNull ImageView ivAddNoise, @NonNull ImageView ivCollapse,
      @NonNull LottieAnimationView lottie, @NonNull MiniPlayerView miniPlayer,
      @NonNull TimerControlsBinding setTimer,
      @NonNull AppCompatToggleButton toggleButtonDecreaseVolume, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.adView = avMain;
    this.maxiLayout = clMaxi;
    this.decreaseVolumeFrame = frameLayoutDecreaseVolume;
    this.guideFooter = guideFooter;
    this.playPauseButton = ibPlayPause;
    this.addNoiseIcon = ivAddNoise;
    this.collapseIcon = ivCollapse;
    this.lottieView = lottie;
    this.miniPlayer = miniPlayer;
    this.timerControls = setTimer;
    this.decreaseVolumeToggle = toggleButtonDecreaseVolume;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates fragment_player and binds it. With attachToParent false the caller must add the root
   * to a parent itself.
   */
  @NonNull
  public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching yet; attaching is done
    // by addView below, so the view is added only once.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child in a fixed order and stops at the first one absent. Each cast
   * must match the view type in the layout, or it throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static PlayerFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names exactly the view that was not
    // found.
    int id;
    // Every break leaves this block and skips the constructor, so a binding is never built with a
    // null field.
    missingId: {
      id = R.id.adView;
      AdView avMain = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (avMain == null) {
        break missingId;
      }

      id = R.id.maxiLayout;
      ConstraintLayout clMaxi = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMaxi == null) {
        break missingId;
      }

      id = R.id.decreaseVolumeFrame;
      FrameLayout frameLayoutDecreaseVolume =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutDecreaseVolume == null) {
        break missingId;
      }

      id = R.id.guideFooter;
      Guideline guideFooter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideFooter == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageButton ibPlayPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibPlayPause == null) {
        break missingId;
      }

      id = R.id.addNoiseIcon;
      ImageView ivAddNoise = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddNoise == null) {
        break missingId;
      }

      id = R.id.collapseIcon;
      ImageView ivCollapse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCollapse == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottie =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.miniPlayer;
      MiniPlayerView miniPlayer = (MiniPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (miniPlayer == null) {
        break missingId;
      }

      id = R.id.timerControls;
      // Kept as a plain View because it is the root of the included layout, which
      // TimerControlsBinding.bind checks for its own children.
      View setTimer = ViewBindings.findChildViewById(rootView, id);
      if (setTimer == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets a null view; it can still
      // throw for views missing inside the include.
      TimerControlsBinding binding_setTimer = TimerControlsBinding.bind(setTimer);

      id = R.id.decreaseVolumeToggle;
      AppCompatToggleButton toggleButtonDecreaseVolume =
          (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonDecreaseVolume == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new PlayerFragmentBinding((ConstraintLayout) rootView, avMain, clMaxi,
          frameLayoutDecreaseVolume, guideFooter, ibPlayPause, ivAddNoise, ivCollapse, lottie,
          miniPlayer, binding_setTimer, toggleButtonDecreaseVolume, tvTitle);
    }
    // Turns the numeric id into its resource name for the message; only reached through a break,
    // so id is always set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
