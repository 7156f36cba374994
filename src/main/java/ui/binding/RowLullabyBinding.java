/*
 * Binds the row_lullaby layout, whose CardView root also serves as the card field. inflate creates
 * the layout and delegates to bind. bind casts the root, then finds lullabyImage and nameText
 * below it, and the first one missing is named in a NullPointerException.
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
 * ViewBinding for row_lullaby
 */
public final class RowLullabyBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * Refers to the same CardView as root; no id lookup backs it.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView lullabyImage;

  @NonNull
  public final TextView nameText;

  private RowLullabyBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView lullabyImage, @NonNull TextView nameText) {
    this.root = rootView;
    this.card = card;
    this.lullabyImage = lullabyImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static RowLullabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and only then adds to parent, so bind receives the row root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_lullaby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLullabyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of another type fails here with ClassCastException, before id is ever assigned.
      CardView card = (CardView) rootView;

      id = R.id.lullabyImage;
      ImageView lullabyImage = ViewBindings.findChildViewById(rootView, id);
      if (lullabyImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new RowLullabyBinding((CardView) rootView, card, lullabyImage, nameText);
    }
    // Reached only by a break, when id holds lullabyImage or nameText, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
