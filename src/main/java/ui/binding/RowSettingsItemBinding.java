/*
 * Binds the row_settings_item layout: bind finds an icon, a message text and a title text below
 * its CardView root, and inflate creates the layout, then delegates to bind. The first of the
 * three ids that is absent is named in a NullPointerException. Otherwise each field is set once
 * through the private constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.nts.relaxco.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for row_settings_item
 */
public final class RowSettingsItemBinding implements ViewBinding {
  /**
   * Cast to CardView only in the final return, so a wrong root type is detected after the three
   * lookups.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private RowSettingsItemBinding(@NonNull CardView rootView, @NonNull ImageView iconImage,
      @NonNull TextView messageText, @NonNull TextView titleText) {
    this.root = rootView;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static RowSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the row root. Adding to parent afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RowSettingsItemBinding((CardView) rootView, iconImage, messageText,
          titleText);
    }
    // Reached only by a break; id then holds the first of iconImage, messageText or titleText that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
