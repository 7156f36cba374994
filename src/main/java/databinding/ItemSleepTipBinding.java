/*
 * Binds one tip page by finding the description and title text views under a LinearLayout root. It
 * throws with the resource name of the first view that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nts.relaxco.R;

/**
 * Holds one page of the sleep tip pager: the tip's title and its description.
 */
public final class ItemSleepTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  private ItemSleepTipBinding(@NonNull LinearLayout rootView, @NonNull TextView descText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent so that its layout params apply, but it is not
    // attached. It is added by hand only when attachToParent is true, and a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_sleep_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The description is looked up before the title, so a page missing both reports descText.
      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ItemSleepTipBinding((LinearLayout) rootView, descText, titleText);
    }
    // id still holds the lookup that failed, which gives the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
