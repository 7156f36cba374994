/*
 * Reads, counts, deletes and saves documents in the Firestore "mixes" collection, and scopes reads
 * and new mixes to the signed-in user's uid. getMixes streams live query results, while each
 * suspend function sends one request. deleteMix and saveMix turn any thrown exception into false.
 * The class keeps no state of its own and looks up the Firestore and Auth instances on every call.
 */
package app.mixes.repository

import com.solderio.sleep.ui.mixes.repository.MixMedia
import com.solderio.sleep.ui.mixes.repository.MixesResponse
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

class MixesRepository {

    /**
     * Each snapshot the listener delivers is pushed into the flow, and the listener stays
     * registered while the flow is being collected.
     */
    fun getMixes(): Flow<QuerySnapshot?> = callbackFlow {
        val registration = FirebaseFirestore.getInstance()
            .collection("mixes")
            .whereEqualTo("userId", FirebaseAuth.getInstance().currentUser?.uid)
            .addSnapshotListener { querySnapshot, _ ->
                trySend(querySnapshot).isSuccess
            }

        // Removing the registration when the flow closes stops the listener from outliving its
        // collector.
        awaitClose{ registration.remove() }
    }

    suspend fun getMixesCount(): Int {
        val snapshot = FirebaseFirestore.getInstance()
            .collection("mixes")
            .whereEqualTo("userId", FirebaseAuth.getInstance().currentUser?.uid)
            .get()
            .await()

        // The count comes from one fetch of the whole query, so three matching mixes give 3.
        return snapshot?.let { it.documents?.size } ?: 0
    }

    suspend fun deleteMix(mixId: String): Boolean {
        return try {
            FirebaseFirestore.getInstance()
                .collection("mixes")
                .document(mixId)
                .delete()
                .await()
            true
        } catch (e: Exception) {
            false
        }
    }

    suspend fun saveMix(mixName: String, medias: ArrayList<MixMedia>): Boolean {
        return try {
            FirebaseFirestore.getInstance()
                .collection("mixes")
                .document()
                .set(
                    MixesResponse(
                        FirebaseAuth.getInstance().currentUser?.uid,
                        mixName,
                        medias
                    )
                ).await()
            true
        } catch (e: Exception) {
            false
        }
    }
}
