/*
 * Gives typed access to the views of the fragment_player layout, which holds an ad view, an
 * animation view, a mini player view, playback and volume controls, a title and a guideline.
 * inflate creates the layout and passes its root to bind. bind searches twelve ids below that root
 * in a fixed order, turns the timerControls view into a TimerControlsBinding, and hands all
 * results to the private constructor. The first id not found aborts the search and is named in a
 * NullPointerException, so every looked-up view in a returned binding is non-null.
 */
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
   * Root of the inflated layout. bind casts the incoming view to ConstraintLayout only in its
   * final return, so a different root type throws ClassCastException after all lookups have
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AdView adView;

  /**
   * A second ConstraintLayout, found by id below the root and distinct from root itself.
   */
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

  /**
   * findChildViewById is generic, so the MiniPlayerView type comes from the declared variable in
   * bind. A view of another class under this id would fail there with a ClassCastException instead
   * of a missing-id message.
   */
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

  private PlayerFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ConstraintLayout maxiLayout, @NonNull FrameLayout decreaseVolumeFrame,
      @NonNull Guideline guideFooter, @NonNull ImageButton playPauseButton,
      @NonNull ImageView addNoiseIcon, @NonNull ImageView collapseIcon,
      @NonNull LottieAnimationView lottieView, @NonNull MiniPlayerView miniPlayer,
      @NonNull TimerControlsBinding timerControls,
      @NonNull AppCompatToggleButton decreaseVolumeToggle, @NonNull TextView titleText) {
    this.root = rootView;
    this.adView = adView;
    this.maxiLayout = maxiLayout;
    this.decreaseVolumeFrame = decreaseVolumeFrame;
    this.guideFooter = guideFooter;
    this.playPauseButton = playPauseButton;
    this.addNoiseIcon = addNoiseIcon;
    this.collapseIcon = collapseIcon;
    this.lottieView = lottieView;
    this.miniPlayer = miniPlayer;
    this.timerControls = timerControls;
    this.decreaseVolumeToggle = decreaseVolumeToggle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout's own root, while parent still provides layout
    // params. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so breaking out leaves it on the failed one. For
    // example, if adView through lottieView are found but miniPlayer is not, the message names
    // miniPlayer.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.maxiLayout;
      ConstraintLayout maxiLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxiLayout == null) {
        break missingId;
      }

      id = R.id.decreaseVolumeFrame;
      FrameLayout decreaseVolumeFrame = ViewBindings.findChildViewById(rootView, id);
      if (decreaseVolumeFrame == null) {
        break missingId;
      }

      id = R.id.guideFooter;
      Guideline guideFooter = ViewBindings.findChildViewById(rootView, id);
      if (guideFooter == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.addNoiseIcon;
      ImageView addNoiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (addNoiseIcon == null) {
        break missingId;
      }

      id = R.id.collapseIcon;
      ImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.miniPlayer;
      MiniPlayerView miniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayer == null) {
        break missingId;
      }

      id = R.id.timerControls;
      View timerControls = ViewBindings.findChildViewById(rootView, id);
      if (timerControls == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, before decreaseVolumeToggle
      // and titleText are looked up. Anything TimerControlsBinding.bind throws therefore surfaces
      // ahead of a missing later id.
      TimerControlsBinding binding_timerControls = TimerControlsBinding.bind(timerControls);

      id = R.id.decreaseVolumeToggle;
      AppCompatToggleButton decreaseVolumeToggle = ViewBindings.findChildViewById(rootView, id);
      if (decreaseVolumeToggle == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PlayerFragmentBinding((ConstraintLayout) rootView, adView, maxiLayout,
          decreaseVolumeFrame, guideFooter, playPauseButton, addNoiseIcon, collapseIcon, lottieView,
          miniPlayer, binding_timerControls, decreaseVolumeToggle, titleText);
    }
    // Only reached through a break. getResourceName converts the failed id into its full resource
    // name, which is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
