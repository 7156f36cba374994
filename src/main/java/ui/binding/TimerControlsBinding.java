/*
 * Has no inflate method and only binds a view that already exists. bind finds the duration text
 * and then the timer button by id, and wraps them with the root cast to LinearLayout. The first
 * view it cannot find makes it throw with that view's resource name.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nts.relaxco.R;

/**
 * Holds the timer controls included in the mini and the full player: the timer button and the
 * remaining duration.
 */
public final class TimerControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView setTimerButton;

  private TimerControlsBinding(@NonNull LinearLayout rootView, @NonNull TextView durationText,
      @NonNull TextView setTimerButton) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.setTimerButton = setTimerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerControlsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so a break still knows which view was absent.
    int id;
    missingId: {
      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.setTimerButton;
      TextView setTimerButton = ViewBindings.findChildViewById(rootView, id);
      if (setTimerButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, and the root must be a LinearLayout for the cast
      // to work.
      return new TimerControlsBinding((LinearLayout) rootView, durationText, setTimerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
