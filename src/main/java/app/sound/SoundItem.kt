/*
 * Describes one row of a sound list, which is either a sound or a native ad, as a Parcelable that
 * DiffUtil can compare. writeToParcel and CREATOR must keep the same field order. The ad field is
 * not written to the parcel, so an item read back from a parcel always has a null ad.
 */
package app.sound

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.android.gms.ads.formats.UnifiedNativeAd

data class SoundItem(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val icon: Uri? = null,
    val isOnline: Boolean = false,
    val isPlaying: Boolean = false,
    val mediaUrl: Uri? = null,
    val type: String = "",
    val duration: Long = 0L,
    val rawName: String = "",
    val iconName: String = "",
    var volume: Long = 100L
) : Parcelable {
    // A native ad row carries only this slot; it is not written to the parcel.
    var ad: UnifiedNativeAd? = null

    /**
     * Booleans are written as the ints 1 or 0 and read back as "not zero". A new field has to be
     * written here and read at the same position in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(title)
        writeString(description)
        writeParcelable(icon, flags)
        writeInt(if (isOnline) 1 else 0)
        writeInt(if (isPlaying) 1 else 0)
        writeParcelable(mediaUrl, flags)
        writeString(type)
        writeLong(duration)
        writeString(rawName)
        writeString(iconName)
        writeLong(volume)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SoundItem> {
            // Fields are read in the order they were written. The !! calls hold because all six
            // string properties are non-null, so writeString never wrote a null for them.
            override fun createFromParcel(parcel: Parcel) = SoundItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(Uri::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(Uri::class.java.classLoader),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<SoundItem>(size)
        }

        private val diffCallback = object : DiffUtil.ItemCallback<SoundItem>() {
            // Two rows with the same id count as the same item. Their contents differ when any
            // constructor property differs, for example a volume of 100 against 80. A change to ad
            // alone is not a content change, because data class equality ignores properties
            // declared in the body.
            override fun areItemsTheSame(oldItem: SoundItem, newItem: SoundItem) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: SoundItem, newItem: SoundItem) = oldItem == newItem
        }

        fun diffCallback() = diffCallback
    }
}
