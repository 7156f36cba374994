/*
 * inflate builds night_light with no parent and passes the root to bind. bind looks up the back
 * button, the brightness bar, the colour list and the reset button, in that order. Only when all
 * four are found does it build the binding around the root, cast to ConstraintLayout. The first
 * missing view makes bind throw with its resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nts.relaxco.R;

/**
 * Holds the views of the night light screen: back and reset buttons, the colour grid and the
 * brightness bar.
 */
public final class NightLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final Button resetButton;

  private NightLightBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull SeekBar brightnessSeekBar, @NonNull RecyclerView colorList,
      @NonNull Button resetButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.brightnessSeekBar = brightnessSeekBar;
    this.colorList = colorList;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NightLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout params are not applied, so the caller has to attach
    // the root.
    return bind(inflater.inflate(R.layout.night_light, null, false));
  }

  @NonNull
  public static NightLightBinding bind(@NonNull View rootView) {
    // Holds the last id tried and is read after the labelled block to name the missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.brightnessSeekBar;
      SeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.colorList;
      RecyclerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new NightLightBinding((ConstraintLayout) rootView, backButton, brightnessSeekBar,
          colorList, resetButton);
    }
    // For instance, a layout without colorList leaves id at R.id.colorList, so the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
