/*
 * Binds the row_mix layout: a CardView root that is also exposed as card, with a delete button, an
 * image and a name text found below it. inflate creates the layout and passes its root to bind.
 * bind fills the fields in one pass and throws a NullPointerException naming the first id it
 * cannot find.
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
 * ViewBinding for row_mix
 */
public final class RowMixBinding implements ViewBinding {
  /**
   * Set from the same cast as card, so getRoot and card return one object.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView lullabyImage;

  @NonNull
  public final TextView nameText;

  private RowMixBinding(@NonNull CardView rootView, @NonNull ImageView deleteButton,
      @NonNull CardView card, @NonNull ImageView lullabyImage,
      @NonNull TextView nameText) {
    this.root = rootView;
    this.deleteButton = deleteButton;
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
  public static RowMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the row's own root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.row_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up deleteButton before taking the root as card; the order only decides which missing id
   * is reported first.
   */
  @NonNull
  public static RowMixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root is cast. A missing deleteButton is therefore reported by
      // name even when the root is not a CardView, while a present deleteButton with a wrong root
      // type ends in ClassCastException.
      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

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

      return new RowMixBinding((CardView) rootView, deleteButton, card, lullabyImage,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
