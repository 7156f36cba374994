/*
 * Binds the row_mix_item_now_playing layout, whose CardView root is also published as card.
 * inflate creates the layout unattached, optionally adds it to parent, and delegates to bind. bind
 * casts the root, then finds lullabyImage and nameText below it, and the first missing id is named
 * in a NullPointerException.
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
 * ViewBinding for row_mix_item_now_playing
 */
public final class RowMixItemNowPlayingBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * Same instance as root, taken from the cast in bind.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView lullabyImage;

  @NonNull
  public final TextView nameText;

  private RowMixItemNowPlayingBinding(@NonNull CardView rootView, @NonNull CardView card,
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
  public static RowMixItemNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_mix_item_now_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMixItemNowPlayingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a non-CardView root fails with ClassCastException
      // rather than a missing-id message.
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

      return new RowMixItemNowPlayingBinding((CardView) rootView, card, lullabyImage,
          nameText);
    }
    // Only reached through a break, when id holds lullabyImage or nameText, whichever lookup
    // failed first. getResourceName gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
