/*
 * Binds the fragment_settings layout. bind finds a RecyclerView and a toolbar view below the
 * ConstraintLayout root, wraps the toolbar view in a ToolbarBinding, and passes both to the
 * private constructor. inflate creates the layout and delegates to bind. A missing id ends bind
 * with a NullPointerException that names it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nts.relaxco.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for fragment_settings
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView settingsList;

  /**
   * Nested binding over the included toolbar layout, built in bind from the view under the toolbar
   * id.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private SettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView settingsList, @NonNull ToolbarBinding toolbar) {
    this.root = rootView;
    this.settingsList = settingsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so bind receives the layout's own root. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settingsList;
      RecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after settingsList was found, since a missing settingsList breaks out first.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new SettingsBinding((ConstraintLayout) rootView, settingsList,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
