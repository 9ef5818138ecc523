/*
 * Runs tasks one at a time in submission order. enqueue registers the queue as each task's
 * listener and starts a task only when none is current. onTaskFinished clears the current task and
 * starts the next queued one. Each execution goes to a single-thread executor.
 */
package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskQueue implements Task.Listener {
    public void enqueue(final Task task) {
        task.setListener(this);

        pending.add(task);

        if (null == current) {
            runNext();
        }
    }

    // Task.Listener
    @Override
    public void onTaskFinished(final Task task) {
        current = null;

        runNext();
    }

    private void runNext() {
        current = (Task) pending.poll();

        if (null != current) {
            current.execute(executor);
        }
    }

    private final ThreadPoolExecutor executor;
    private final BlockingQueue workQueue = new LinkedBlockingQueue();
    private final ArrayDeque pending = new ArrayDeque();
    private Task current = null;

    public TaskQueue() {
        executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, workQueue);
    }
}
