package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the toolbar layout included by the fragments; its root is the toolbar itself.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The include's id replaces the root's own, so the root is taken as the toolbar.
    Toolbar toolbar = (Toolbar) rootView;
    // One view fills both fields; a root that is not a Toolbar throws ClassCastException above.
    return new ToolbarBinding(toolbar, toolbar);
  }
}
