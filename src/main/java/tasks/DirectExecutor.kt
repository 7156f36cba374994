package tasks

import java.util.concurrent.Executor

/**
 * Immediately runs runnable on the current thread.
 */
internal object DirectExecutor : Executor {
    /**
     * Runs the runnable on the calling thread, so its exceptions reach the caller.
     */
    override fun execute(r: Runnable) {
        r.run()
    }
}
