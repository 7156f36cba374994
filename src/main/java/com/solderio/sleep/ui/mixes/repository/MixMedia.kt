/*
 * Holds one sound entry of a mix. Gson maps each property to a JSON key of the same name, and
 * Parcelable lets an entry travel in Android bundles and intents. Every property is nullable and
 * defaults to null, so a partial JSON object still builds an instance.
 */
package com.solderio.sleep.ui.mixes.repository

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MixMedia(
    @SerializedName("mediaId")
    val mediaId: String? = null,

    @SerializedName("mediaName")
    val mediaName: String? = null,

    @SerializedName("category")
    val category: String? = null,

    @SerializedName("volume")
    val volume: Long? = null,

    @SerializedName("fileName")
    val fileName: String? = null,

    @SerializedName("iconName")
    val iconName: String? = null

) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them, because a parcel stores no
     * field names. Volume is read only when the preceding int flag is non-zero, so a null volume
     * comes back as null rather than 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to the order or number of writes here must be mirrored in the Parcel constructor,
     * and MixesResponse relies on this layout too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaId)
        parcel.writeString(mediaName)
        parcel.writeString(category)
        // A leading flag tells whether a volume value follows
        if (volume == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(volume)
        }
        parcel.writeString(fileName)
        parcel.writeString(iconName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MixMedia> {
            override fun createFromParcel(parcel: Parcel) = MixMedia(parcel)
            override fun newArray(size: Int) = arrayOfNulls<MixMedia?>(size)
        }
    }
}
