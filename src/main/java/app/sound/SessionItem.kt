/*
 * Describes one playing sound as a Parcelable, so a list of them can travel in session event
 * extras, where MusicServiceConnection reads them back. Writing and reading follow one fixed field
 * order.
 */
package app.sound

import android.os.Parcel
import android.os.Parcelable

data class SessionItem(
    val mediaId: String,
    val name: String,
    val volume: Float,
    private val iconUrl: String,
    val mediaUrl: String,
    val category: String,
    val fileName: String,
    val iconName: String
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel must read them in that same
     * order, so any new field has to be added to both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(mediaId)
        writeString(name)
        writeFloat(volume)
        writeString(iconUrl)
        writeString(mediaUrl)
        writeString(category)
        writeString(fileName)
        writeString(iconName)
    }

    override fun describeContents() = 0

    /**
     * Parcelable [Parcelable.Creator] that instantiates SessionItem objects
     */
    class SessionItemCreator : Parcelable.Creator<SessionItem> {
        /**
         * The non-null assertions hold for parcels written by writeToParcel, because every string
         * it writes comes from a non-null property.
         */
        override fun createFromParcel(parcel: Parcel) = SessionItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<SessionItem>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionItem> = SessionItemCreator()
    }
}
