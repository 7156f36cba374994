/*
 * Exercises MixesRepository under Robolectric after an anonymous sign-in. A coroutine on the
 * unconfined dispatcher collects every emission of getMixes into a list of document lists, while
 * saveMix, getMixesCount and deleteMix are each driven from Java through runBlocking. After each
 * write the main looper is idled so the listener's next snapshot reaches the list, and the test
 * reads the newest one. The count taken before saving is the baseline for both the count check and
 * the list size after deletion, so mixes stored earlier do not change the outcome.
 */
package app.mixes.repository;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.solderio.sleep.ui.mixes.repository.MixMedia;
import com.solderio.sleep.ui.mixes.repository.MixesResponse;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MixesRepositoryTest {

    @Test
    public void savesListsAndDeletesTheUsersMixes() throws InterruptedException {
        FirebaseAuth.getInstance().signInAnonymously();
        MixesRepository repository = new MixesRepository();
        List<List<DocumentSnapshot>> snapshots = new ArrayList<>();
        // Unconfined dispatching starts the collector on this thread at once, so the listener is
        // attached before any write; the Job is kept so collection can be cancelled at the end.
        Job collector = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, c) -> repository.getMixes().collect((snapshot, continuation) -> {
                    snapshots.add(snapshot.getDocuments());
                    return Unit.INSTANCE;
                }, c));
        int before = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.getMixesCount(c));
        ArrayList<MixMedia> medias = new ArrayList<>(Arrays.asList(new MixMedia("rain", "Rain", "noise", 50L, "rain.mp3", "ic_rain")));

        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.saveMix("Evening", medias, c)));
        shadowOf(getMainLooper()).idle();
        // Finds the saved mix in the newest snapshot by its name; get() throws if no Evening
        // document has arrived, which fails the test.
        DocumentSnapshot saved = snapshots.get(snapshots.size() - 1).stream()
                .filter(d -> "Evening".equals(d.toObject(MixesResponse.class).getMixName())).findFirst().get();
        assertEquals(medias, saved.toObject(MixesResponse.class).getItems());
        assertEquals(before + 1, (int) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.getMixesCount(c)));

        // Deletes by the document id read from the snapshot, then expects the list size to return
        // to the baseline.
        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.deleteMix(saved.getId(), c)));
        shadowOf(getMainLooper()).idle();
        assertEquals(before, snapshots.get(snapshots.size() - 1).size());
        collector.cancel(null);
    }
}
