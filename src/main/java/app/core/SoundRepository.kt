package app.core

import android.content.Context
import app.sound.Lullaby
import app.sound.SoundCategory

/**
 * Adds no caching: each loadSounds call re-reads the asset file.
 */
class SoundRepository(private val appContext: Context) {
    /**
     * Load the sounds of the given category from the json.
     * @return The loaded sounds.
     */
    fun loadSounds(category: SoundCategory): ArrayList<Lullaby> {
        return SoundLoader.loadSounds(appContext, category)
    }
}
