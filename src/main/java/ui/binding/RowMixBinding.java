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

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * ViewBinding for row_mix
 */
public final class RowMixBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * A child lookup, unlike card, which is the root itself.
   */
  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imageViewLullaby;

  @NonNull
  public final TextView textViewName;

  private RowMixBinding(@NonNull CardView rootView, @NonNull ImageView buttonDelete,
      @NonNull CardView card, @NonNull ImageView imageViewLullaby,
      @NonNull TextView textViewName) {
    this.root = rootView;
    this.buttonDelete = buttonDelete;
    this.card = card;
    this.imageViewLullaby = imageViewLullaby;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static RowMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up buttonDelete before taking the root as card; the order only decides which missing id
   * is reported first.
   */
  @NonNull
  public static RowMixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonDelete;
      ImageView buttonDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      // No lookup and no null check: the root is the card, and a wrong root type throws
      // ClassCastException here.
      CardView card = (CardView) rootView;

      id = R.id.imageViewLullaby;
      ImageView imageViewLullaby = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewLullaby == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new RowMixBinding((CardView) rootView, buttonDelete, card, imageViewLullaby,
          textViewName);
    }
    // id holds the last lookup attempted, which after a break is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
