/*
 * Describes one sound item that Gson can read from JSON by the serialized names and that can pass
 * through an Android Parcel. writeToParcel and LullabyCreator.createFromParcel must keep the same
 * field order, because fields are read back by position, not by name. Equality and hashing use
 * only soundId, so two items with the same id but different names or volumes count as the same
 * element in sets and as the same map key.
 */
package app.sound

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Lullaby(
    @SerializedName(value = "soundId")
    val soundId: String,

    @SerializedName(value = "name")
    val name: String = "",

    @SerializedName(value = "category")
    val category: String = "",

    @SerializedName(value = "coverId")
    private val coverId: String = "",

    @SerializedName(value = "rawName")
    val rawName: String = "",

    @SerializedName(value = "iconName")
    val iconName: String = "",

    @SerializedName(value = "volume")
    val volume: Long = 50,

    @SerializedName(value = "isPlaying")
    private val isPlaying: Boolean = false,

    @SerializedName(value = "nameResId")
    private val nameResId: Int = 0,

    @SerializedName(value = "iconResId")
    private val iconResId: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return other != null && other is Lullaby && other.soundId == this.soundId
    }

    override fun hashCode(): Int {
        return soundId.hashCode()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(soundId)
        out.writeString(name)
        out.writeString(category)
        out.writeString(coverId)
        out.writeString(rawName)
        out.writeString(iconName)
        out.writeLong(volume)
        // The boolean is stored as an int, 1 for true and 0 for false. The reader maps any
        // non-zero value back to true.
        out.writeInt(if (isPlaying) 1 else 0)
        out.writeInt(nameResId)
        out.writeInt(iconResId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lullaby> = LullabyCreator()
    }

    class LullabyCreator: Parcelable.Creator<Lullaby> {
        override fun createFromParcel(parcel: Parcel): Lullaby {
            // Each string is read with a non-null assertion, so a parcel that holds a null where a
            // string is expected throws instead of building an item.
            return Lullaby(
                soundId = parcel.readString()!!,
                name = parcel.readString()!!,
                category = parcel.readString()!!,
                coverId = parcel.readString()!!,
                rawName = parcel.readString()!!,
                iconName = parcel.readString()!!,
                volume = parcel.readLong(),
                isPlaying = parcel.readInt() != 0,
                nameResId = parcel.readInt(),
                iconResId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Lullaby?> {
            return arrayOfNulls(size)
        }

    }
}
