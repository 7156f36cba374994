/*
 * Adapts a list of SoundItems to a RecyclerView and picks a row layout per item: an item carrying
 * a native ad becomes an ad row, and any other becomes a lullaby row. setItems replaces the whole
 * list and rebinds every row. Lullaby rows show an icon and a title, highlight the playing item
 * and report taps to the listener given at construction. Ad rows register their asset views with
 * the ad view once; on each bind they size the media from the screen width and the ad's aspect
 * ratio, then fill in the assets.
 */
package app.noise

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sound.SoundItem
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.nts.relaxco.R
import ui.binding.RowLullabyBinding
import ui.binding.RowNativeAdBinding

class LullabyAdapter(private val listener: OnItemClickListener) : RecyclerView.Adapter<LullabyAdapter.BaseViewHolder>() {
    /**
     * The adapter's own copy of the rows; getItemViewType and onBindViewHolder both index it by
     * adapter position.
     */
    private val items = ArrayList<SoundItem>()

    companion object {
        private const val VIEW_TYPE_NORMAL = 1
        private const val VIEW_TYPE_AD = 2
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Any view type other than VIEW_TYPE_AD falls through to the lullaby row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_AD) {
            val binding = RowNativeAdBinding.inflate(LayoutInflater.from(parent.context), parent ,false)
            AdViewHolder(binding)
        } else {
            val binding = RowLullabyBinding.inflate(LayoutInflater.from(parent.context), parent ,false)
            ItemViewHolder(binding, listener)
        }
    }

    /**
     * Copies the entries, so later changes to the caller's list show only after another call, and
     * an empty list clears the grid. notifyDataSetChanged rebinds every row, with no item
     * animations.
     */
    fun setItems(items: ArrayList<SoundItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Must agree with bind: an item with a native ad gets an AdViewHolder, which reads only
     * ad and ignores title and icon.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].ad != null) VIEW_TYPE_AD else VIEW_TYPE_NORMAL
    }

    interface OnItemClickListener {
        fun onItemClick(item: SoundItem)
    }

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: SoundItem)
    }


    class ItemViewHolder(private val binding: RowLullabyBinding, private val listener: OnItemClickListener) : BaseViewHolder(binding.root) {
        override fun bind(item: SoundItem) {
            binding.lullabyImage.setImageURI(item.icon)
            binding.nameText.text = item.title
            // Color, background and typeface are set on every bind because holders are recycled;
            // without the else branch, a row reused from the playing item would keep its
            // highlight.
            binding.nameText.setTextColor(Color.WHITE)

            if (item.isPlaying) {
                binding.nameText.setBackgroundColor(binding.nameText.context.resources.getColor(R.color.playingBackground))
                binding.nameText.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                binding.nameText.setBackgroundColor(binding.nameText.context.resources.getColor(R.color.rowTitleBackground))
                binding.nameText.setTypeface(Typeface.DEFAULT)
            }

            // Replaced on each bind, so a click reports the item currently shown rather than the
            // one the holder was first bound to.
            binding.root.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }


    inner class AdViewHolder(private val binding: RowNativeAdBinding) : BaseViewHolder(binding.root) {
        private val adView = binding.nativeAdView

        /**
         * Runs once per holder to tell the ad view which child holds each asset before setNativeAd
         * is called; populateAdView later casts these children to TextView, Button, ImageView and
         * RatingBar.
         */
        init {
            adView.mediaView = binding.adMedia
            adView.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            adView.headlineView = binding.adHeadline
            adView.callToActionView = binding.adCallToAction
            adView.iconView = binding.adIcon
            adView.priceView = binding.adPrice
            adView.starRatingView = binding.adStars
        }

        /**
         * Populates a [UnifiedNativeAdView] object with data from a given
         * [UnifiedNativeAd].
         *
         * @param nativeAd the object containing the ad's assets
         * @param adView the view to be populated
         */
        private fun populateAdView(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
            // Set other ad assets.
            (adView.headlineView as TextView).text = nativeAd.headline
            (adView.callToActionView as Button).text = nativeAd.callToAction

            // Each optional asset hides its view when absent and shows it again when present, so a
            // recycled ad row carries no stale icon, price or rating.
            if (null == nativeAd.icon) {
                adView.iconView.visibility = View.GONE
            } else {
                (adView.iconView as? ImageView)?.setImageDrawable(nativeAd.icon.drawable)
                adView.iconView?.visibility = View.VISIBLE
            }

            if (null == nativeAd.price) {
                adView.priceView.visibility = View.GONE
            } else {
                adView.priceView.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.price
            }


            if (null == nativeAd.starRating) {
                adView.starRatingView.visibility = View.GONE
            } else {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating.toFloat()
                adView.starRatingView.visibility = View.VISIBLE
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            adView.setNativeAd(nativeAd)
        }

        override fun bind(item: SoundItem) {
            item.ad?.let { nativeAd ->
                val maxHeight =  Resources.getSystem().displayMetrics.widthPixels / 2.5
                var height: Double = maxHeight / nativeAd.mediaContent.aspectRatio
                if (height > 1.2 * maxHeight) {
                    height = 1.2 * maxHeight
                }

                binding.adMedia.layoutParams.height = (if (height > 1.2 * maxHeight) {
                    1.2 * maxHeight
                }  else {
                    height
                }).toInt()
                populateAdView(nativeAd, adView)
            }
        }
    }
}
