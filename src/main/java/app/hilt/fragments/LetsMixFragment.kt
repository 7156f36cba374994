/*
 * Shows a three-column grid of sound items loaded by its own view model, with a progress bar until
 * the first non-empty list arrives. Taps and volume changes from the adapter go to the
 * activity-scoped home view model, and taps are tracked first.
 */
package app.hilt.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.SpacingItemDecoration
import app.sound.SoundItem
import tracking.TrackingEvent
import com.solderio.sleep.ui.activity.HomeActivityViewModel
import com.solderio.sleep.ui.letsmix.LetsMixFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.LetsMixFragmentBinding

@AndroidEntryPoint
class LetsMixFragment : HiltBaseSheetFragment() {
    private val homeViewModel by activityViewModels<HomeActivityViewModel>()
    private val letsMixViewModel by viewModels<LetsMixFragmentViewModel>()

    private var binding: LetsMixFragmentBinding? = null

    /**
     * Created with the fragment rather than the view, so the same adapter and its items are reused
     * whenever the view is recreated.
     */
    private var adapter = TrackListAdapter(object : TrackListAdapter.ItemClickListener {
        override fun onItemClicked(item: SoundItem) {
            tracker.track(TrackingEvent.ClickEvent(item.title, item.id))
            homeViewModel.onItemClicked(item)
        }

        override fun onVolumeChanged(mediaId: String, progress: Int) {
            homeViewModel.setVolume(mediaId, progress)
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.mixSoundsRecycler?.apply {
            this.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            this.addItemDecoration(SpacingItemDecoration(context))

            // The this@ label is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@LetsMixFragment.adapter
        }

        letsMixViewModel.items.observe(viewLifecycleOwner) {
            // Empty lists are ignored, which leaves the spinner and any earlier items as they
            // were.
            if (it.isNotEmpty()) {
                binding?.progressBar?.setVisibility(View.GONE)
                // setItems takes an ArrayList, so the observed list is cast to one.
                adapter.setItems(it as ArrayList<SoundItem>)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LetsMixFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }
}
