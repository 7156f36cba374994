/*
 * Parses the sounds.json asset into Lullaby objects and keeps only those whose category equals the
 * requested category's type.
 */
package app.core

import android.content.Context
import app.common.ResourceHelper
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import app.sound.Lullaby
import app.sound.SoundCategory

object SoundLoader {
    fun loadSounds(context: Context, category: SoundCategory): ArrayList<Lullaby> {
        val json = ResourceHelper.readAssetText("sounds.json", context)
        val sounds = arrayListOf<Lullaby>()
        try {
            val jsonSound: JSONArray = JSONArray(json)
            val gson = Gson()
            for (soundIndex in 0..<jsonSound.length()) {
                // A null Gson result or a sound from another category reaches continue, so only
                // matching sounds are added.
                sounds += gson.fromJson(
                    jsonSound.getJSONObject(soundIndex).toString(),
                    Lullaby::class.java
                )?.takeIf { sound -> sound.category == category.type } ?: continue
            }
        } catch (error: JSONException) {
            // Malformed JSON still returns the sounds added before the failure, or an empty list.
            error.printStackTrace()
        }
        return sounds
    }
}
