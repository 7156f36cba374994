/*
 * Describes one saved mix: the owning user id, its name, its list of MixMedia entries and a
 * timestamp. When the timestamp is null on write, Firestore's @ServerTimestamp fills it in on the
 * server. For Parcelable, items are written inline through MixMedia's own parcel code, so the
 * field order of both classes must stay in step.
 */
package com.solderio.sleep.ui.mixes.repository

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.ServerTimestamp
import com.google.gson.annotations.SerializedName
import java.util.Date

data class MixesResponse(
    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("mixName")
    val mixName: String? = null,

    @SerializedName("items")
    val items: MutableList<MixMedia>? = null,

    @ServerTimestamp
    @SerializedName("timeStamp")
    val timeStamp: Date? = null

) : Parcelable {

    /**
     * Reading mirrors writeToParcel: the two strings, then the list block, then the Date. For
     * example, two items are stored as 1, 2, item, item. A null list is stored as just 0 and comes
     * back as null, not as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // A leading flag tells whether a list follows, then its size and the items
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // The list is presized to the stored count, and exactly that many entries are read so
            // the parcel position lands on the Date.
            ArrayList<MixMedia>(size).apply {
                repeat(size) { add(MixMedia.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readSerializable() as Date?
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(mixName)
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (media in items) {
                // Each entry is written without its own marker, so reading depends on the count
                // written just above.
                media.writeToParcel(parcel, flags)
            }
        }
        // Date is Serializable, so it is written as a serialized object. A null date is written as
        // null and read back as null.
        parcel.writeSerializable(timeStamp)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MixesResponse> {
            override fun createFromParcel(parcel: Parcel) = MixesResponse(parcel)
            override fun newArray(size: Int) = arrayOfNulls<MixesResponse?>(size)
        }
    }
}
