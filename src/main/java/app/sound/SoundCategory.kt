/*
 * Maps the category strings found in media metadata to enum values. Any string that is not
 * "white_noise" or "nature" becomes the lullaby category.
 */
package app.sound

import java.io.Serializable

enum class SoundCategory (val type: String): Serializable {
    CATEGORY_LULLABY("lullaby"),
    CATEGORY_WHITE_NOISE("white_noise"),
    CATEGORY_NATURE("nature");

    companion object {
        fun fromType(type: String): SoundCategory {
            return when (type) {
                CATEGORY_WHITE_NOISE.type -> CATEGORY_WHITE_NOISE
                CATEGORY_NATURE.type -> CATEGORY_NATURE
                else -> CATEGORY_LULLABY
            }
        }
    }
}
