/*
 * Binds the fragment_lets_mix layout, which holds a progress bar and a recycler view under a
 * ConstraintLayout root. Callers either use inflate to build and bind in one step, or call bind on
 * a tree they inflated themselves. Either way the two fields are filled only if both lookups
 * succeed, and the root must be a ConstraintLayout or the cast in bind fails.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nts.relaxco.R;

public final class LetsMixFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView mixSoundsRecycler;

  private LetsMixFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView mixSoundsRecycler) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.mixSoundsRecycler = mixSoundsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetsMixFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lets_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetsMixFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run in a fixed order, progress bar then recycler; if both are absent only the
    // progress bar's id is reported, because the first break ends the block.
    missingId: {
      id = R.id.progressBarLullaby;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewMixSounds;
      RecyclerView mixSoundsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mixSoundsRecycler == null) {
        break missingId;
      }

      return new LetsMixFragmentBinding((ConstraintLayout) rootView, progressBar,
          mixSoundsRecycler);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing recycler gives
    // a message ending in id/recyclerViewMixSounds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
