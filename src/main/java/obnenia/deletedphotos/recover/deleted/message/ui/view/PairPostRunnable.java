/*
 * Runnable that, when run, passes a stored task result's value and callback to the owning runner's
 * deliverResult.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class PairPostRunnable implements Runnable {

    public final TaskRunner.TaskResult pair;
    public final TaskRunner owner;

    public PairPostRunnable(TaskRunner.TaskResult pair, TaskRunner owner) {
        this.pair = pair;
        this.owner = owner;
    }

    @Override
    public final void run() {
        TaskRunner.TaskResult result = pair;
        owner.deliverResult(result.value, result.callback);
    }
}
