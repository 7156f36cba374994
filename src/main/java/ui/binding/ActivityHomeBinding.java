/*
 * inflate builds activity_home without a parent and passes the root to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one that is missing. A binding
 * exists only when all five children are found, and the root is then cast to CoordinatorLayout for
 * the private constructor. Otherwise bind throws with the resource name of the missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nts.relaxco.R;

/**
 * Holds the views of the home screen: the tab content above the bottom navigation, the player
 * bottom sheet and the loading cover.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final LinearLayout playerPeek;

  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull FrameLayout bottomSheet,
      @NonNull FrameLayout loadingView, @NonNull FrameLayout mainContent,
      @NonNull LinearLayout playerPeek) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.bottomSheet = bottomSheet;
    this.loadingView = loadingView;
    this.mainContent = mainContent;
    this.playerPeek = playerPeek;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout params are not applied, and the caller must attach
    // the root itself.
    return bind(inflater.inflate(R.layout.activity_home, null, false));
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the error names exactly the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mainContent;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.playerPeek;
      LinearLayout playerPeek = ViewBindings.findChildViewById(rootView, id);
      if (playerPeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, bottomNav, bottomSheet,
          loadingView, mainContent, playerPeek);
    }
    // Example: if mainContent is absent, id still holds R.id.mainContent when the block is left,
    // and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
