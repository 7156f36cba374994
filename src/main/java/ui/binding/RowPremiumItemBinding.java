/*
 * Binds the row_premium_item layout: inflate builds it, and bind finds an icon image, an
 * explanation text and a title text below its ConstraintLayout root, in that order. All three must
 * exist, and the first one absent is named in a NullPointerException. The private constructor runs
 * only when all three are found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nts.relaxco.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for row_premium_item
 */
public final class RowPremiumItemBinding implements ViewBinding {
  /**
   * Cast from rootView at the very end of bind, after all three lookups.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView explainText;

  @NonNull
  public final AppCompatTextView titleText;

  private RowPremiumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView explainText,
      @NonNull AppCompatTextView titleText) {
    this.root = rootView;
    this.iconImage = iconImage;
    this.explainText = explainText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowPremiumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the row's own root. A true attachToParent then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.row_premium_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPremiumItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. So if iconImage and explainText are found but titleText
    // is not, the message names titleText.
    missingId: {
      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.explainText;
      AppCompatTextView explainText = ViewBindings.findChildViewById(rootView, id);
      if (explainText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RowPremiumItemBinding((ConstraintLayout) rootView, iconImage, explainText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
