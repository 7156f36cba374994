/*
 * Checks the suspending await on Play services tasks for each outcome: a result is returned, a
 * failure is rethrown as that same exception, a cancelled task throws CancellationException, and a
 * pending task suspends until it is completed.
 */
package tasks

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CancellationException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaskAwaitTest {
    @Test
    fun awaitGivesEachOutcome() = runBlocking {
        assertEquals("done", Tasks.forResult("done").await())
        val failure = IllegalStateException("failed")
        assertEquals(failure, runCatching { Tasks.forException<String>(failure).await() }.exceptionOrNull())

        assertTrue(runCatching { Tasks.forCanceled<String>().await() }.exceptionOrNull() is CancellationException)

        val later = TaskCompletionSource<String>()
        // UNDISPATCHED runs the block at once up to its first suspension, so await is already
        // waiting before setResult is called.
        val waiting = async(start = CoroutineStart.UNDISPATCHED) { later.task.await() }
        later.setResult("later")
        assertEquals("later", waiting.await())
    }
}
