/*
 * Binds the row_nightlight_color layout, a LinearLayoutCompat root holding a colorImage. inflate
 * creates the layout and passes its root to bind. bind finds colorImage below the root and reuses
 * the root itself as colorContainer.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.nts.relaxco.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for row_nightlight_color
 */
public final class RowNightlightColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final ImageView colorImage;

  /**
   * Same object as root, obtained by casting rather than by id.
   */
  @NonNull
  public final LinearLayoutCompat colorContainer;

  private RowNightlightColorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView colorImage,
      @NonNull LinearLayoutCompat colorContainer) {
    this.root = rootView;
    this.colorImage = colorImage;
    this.colorContainer = colorContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static RowNightlightColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the row root, then adds it to parent only if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_nightlight_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only colorImage is searched; the root doubles as colorContainer.
   */
  @NonNull
  public static RowNightlightColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorImage;
      ImageView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      // The cast follows the colorImage lookup, so a missing colorImage is reported before a wrong
      // root type would throw ClassCastException.
      LinearLayoutCompat colorContainer = (LinearLayoutCompat) rootView;

      return new RowNightlightColorBinding((LinearLayoutCompat) rootView, colorImage,
          colorContainer);
    }
    // Only colorImage can break here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
