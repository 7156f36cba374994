/*
 * Wraps the views of the mini_player layout in one object with typed, final fields. inflate
 * creates the layout and hands its root to bind. bind looks up seven ids below that root in a
 * fixed order, wraps the timerControls view in its own TimerControlsBinding, and passes everything
 * to the private constructor. The first id that cannot be found stops the lookups and is named in
 * a NullPointerException, so a returned binding holds no missing view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.cardview.widget.CardView;

import com.nts.relaxco.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for mini_player
 */
public final class MiniPlayerBinding implements ViewBinding {
  /**
   * The inflated top view, kept private and exposed through getRoot. bind casts the given view to
   * LinearLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CardView cvLogo;

  @NonNull
  public final FrameLayout decreaseVolumeFrame;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final ImageView ivLogo;

  /**
   * A nested binding built from the view found under the timerControls id, giving typed access to
   * that included layout's own children.
   */
  @NonNull
  public final TimerControlsBinding timerControls;

  @NonNull
  public final AppCompatToggleButton decreaseVolumeToggle;

  @NonNull
  public final TextView nameText;

  private MiniPlayerBinding(@NonNull LinearLayout rootView, @NonNull CardView cvLogo,
      @NonNull FrameLayout decreaseVolumeFrame, @NonNull ImageButton playPauseButton,
      @NonNull ImageView ivLogo, @NonNull TimerControlsBinding timerControls,
      @NonNull AppCompatToggleButton decreaseVolumeToggle, @NonNull TextView nameText) {
    this.root = rootView;
    this.cvLogo = cvLogo;
    this.decreaseVolumeFrame = decreaseVolumeFrame;
    this.playPauseButton = playPauseButton;
    this.ivLogo = ivLogo;
    this.timerControls = timerControls;
    this.decreaseVolumeToggle = decreaseVolumeToggle;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root. parent still
    // supplies layout params, and when attachToParent is true parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.mini_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id naming the missing
    // view. Falling through to the return means all seven were found.
    missingId: {
      id = R.id.cvLogo;
      CardView cvLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvLogo == null) {
        break missingId;
      }

      id = R.id.decreaseVolumeFrame;
      FrameLayout decreaseVolumeFrame = ViewBindings.findChildViewById(rootView, id);
      if (decreaseVolumeFrame == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.timerControls;
      View timerControls = ViewBindings.findChildViewById(rootView, id);
      if (timerControls == null) {
        break missingId;
      }
      TimerControlsBinding binding_timerControls = TimerControlsBinding.bind(timerControls);

      id = R.id.decreaseVolumeToggle;
      AppCompatToggleButton decreaseVolumeToggle = ViewBindings.findChildViewById(rootView, id);
      if (decreaseVolumeToggle == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new MiniPlayerBinding((LinearLayout) rootView, cvLogo, decreaseVolumeFrame,
          playPauseButton, ivLogo, binding_timerControls, decreaseVolumeToggle, nameText);
    }
    // getResourceName turns the stored int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
