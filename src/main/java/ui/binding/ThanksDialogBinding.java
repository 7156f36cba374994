/*
 * Binds the dialog_thanks layout: a button, an image, a linear layout and two text views under a
 * ConstraintLayout root. bind looks the five views up in order and returns them together only when
 * all exist. Otherwise it throws a NullPointerException whose message carries the resource name of
 * the first missing id. There is no toolbar here, so every field is a direct view reference.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nts.relaxco.R;

public final class ThanksDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button thanksButton;

  @NonNull
  public final ImageView babyImage;

  @NonNull
  public final LinearLayout thanksLayout;

  @NonNull
  public final TextView explainText;

  @NonNull
  public final TextView titleText;

  private ThanksDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button thanksButton,
      @NonNull ImageView babyImage, @NonNull LinearLayout thanksLayout,
      @NonNull TextView explainText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.thanksButton = thanksButton;
    this.babyImage = babyImage;
    this.thanksLayout = thanksLayout;
    this.explainText = explainText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThanksDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout's own ConstraintLayout; a true
    // attachToParent then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThanksDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookup order is btnThanks, imageViewBaby, linearLayoutThanks, tvExplain, tvTitle; if both
    // text views are absent only tvExplain is named, because the block is left at the first miss.
    missingId: {
      id = R.id.btnThanks;
      Button thanksButton = ViewBindings.findChildViewById(rootView, id);
      if (thanksButton == null) {
        break missingId;
      }

      id = R.id.imageViewBaby;
      ImageView babyImage = ViewBindings.findChildViewById(rootView, id);
      if (babyImage == null) {
        break missingId;
      }

      id = R.id.linearLayoutThanks;
      LinearLayout thanksLayout = ViewBindings.findChildViewById(rootView, id);
      if (thanksLayout == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView explainText = ViewBindings.findChildViewById(rootView, id);
      if (explainText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      return new ThanksDialogBinding((ConstraintLayout) rootView, thanksButton, babyImage,
          thanksLayout, explainText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
