/*
 * Binds the row_add_noise layout: inflate creates it, and bind collects an icon, a volume SeekBar
 * and a name text found below the root. The root itself is also returned as container, so root and
 * container refer to the same LinearLayout. A missing id stops bind with a NullPointerException
 * naming that id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nts.relaxco.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for row_add_noise
 */
public final class RowAddNoiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root. bind assigns it by casting rootView rather than by an id lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView lullabyIcon;

  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final TextView lullabyName;

  private RowAddNoiseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView lullabyIcon, @NonNull SeekBar volumeSeekBar,
      @NonNull TextView lullabyName) {
    this.root = rootView;
    this.container = container;
    this.lullabyIcon = lullabyIcon;
    this.volumeSeekBar = volumeSeekBar;
    this.lullabyName = lullabyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowAddNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only when asked, so bind always sees the row root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_add_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddNoiseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's id for the message below.
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.lullabyIcon;
      ImageView lullabyIcon = ViewBindings.findChildViewById(rootView, id);
      if (lullabyIcon == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.lullabyName;
      TextView lullabyName = ViewBindings.findChildViewById(rootView, id);
      if (lullabyName == null) {
        break missingId;
      }

      return new RowAddNoiseBinding((LinearLayout) rootView, container, lullabyIcon,
          volumeSeekBar, lullabyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
