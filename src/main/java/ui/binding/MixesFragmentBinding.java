/*
 * Binds the fragment_mixes layout: a save button, two empty-state linear layouts, a progress bar,
 * two recycler views with their heading texts, and a toolbar wrapped as a ToolbarBinding. inflate
 * builds the tree and passes its root to bind, which looks up the ids in a fixed order. bind then
 * either returns an instance with all fields set or throws a NullPointerException naming the first
 * missing id. The root must be a ConstraintLayout for the final cast to succeed.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nts.relaxco.R;

public final class MixesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout currentEmptyLayout;

  @NonNull
  public final LinearLayout mixesEmptyLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView mixesRecycler;

  @NonNull
  public final RecyclerView myMixesRecycler;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView mixesText;

  @NonNull
  public final TextView myMixesText;

  /**
   * Parameters are positional and follow the lookup order in bind; LinearLayout, RecyclerView and
   * TextView each appear twice, so swapping two same-typed arguments would still compile and bind
   * the wrong views.
   */
  private MixesFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button saveButton,
      @NonNull LinearLayout currentEmptyLayout, @NonNull LinearLayout mixesEmptyLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView mixesRecycler,
      @NonNull RecyclerView myMixesRecycler, @NonNull ToolbarBinding toolbar,
      @NonNull TextView mixesText, @NonNull TextView myMixesText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.currentEmptyLayout = currentEmptyLayout;
    this.mixesEmptyLayout = mixesEmptyLayout;
    this.progressBar = progressBar;
    this.mixesRecycler = mixesRecycler;
    this.myMixesRecycler = myMixesRecycler;
    this.toolbar = toolbar;
    this.mixesText = mixesText;
    this.myMixesText = myMixesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MixesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind always receives the layout root; when
    // attachToParent is true the root is then added to parent, which must not be null in that
    // case.
    View root = inflater.inflate(R.layout.fragment_mixes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MixesFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The labeled block replaces a chain of nested ifs: any break jumps straight to the throw
    // below, and the return inside the block is the only way out when every view is present.
    missingId: {
      id = R.id.buttonSave;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.linearLayoutCurrentEmptyView;
      LinearLayout currentEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentEmptyLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutMixesEmptyView;
      LinearLayout mixesEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mixesEmptyLayout == null) {
        break missingId;
      }

      id = R.id.progressBarMixes;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMixes;
      RecyclerView mixesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mixesRecycler == null) {
        break missingId;
      }

      id = R.id.rvMyMixes;
      RecyclerView myMixesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myMixesRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvMixes;
      TextView mixesText = ViewBindings.findChildViewById(rootView, id);
      if (mixesText == null) {
        break missingId;
      }

      id = R.id.tvMyMixes;
      TextView myMixesText = ViewBindings.findChildViewById(rootView, id);
      if (myMixesText == null) {
        break missingId;
      }

      return new MixesFragmentBinding((ConstraintLayout) rootView, saveButton, currentEmptyLayout,
          mixesEmptyLayout, progressBar, mixesRecycler, myMixesRecycler, binding_toolbar, mixesText,
          myMixesText);
    }
    // Reaching this line means a lookup failed; for instance, if rvMyMixes is absent, id was last
    // set to R.id.rvMyMixes and the message ends with that resource's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
