/*
 * When run, passes the stored result's position and key, together with the request ID captured at
 * construction, to the target's onResult.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ResultRunnable implements Runnable {
    public final int requestId;
    public final TaskRunner target;
    public final TaskRunner.TaskResult pendingResult;

    public ResultRunnable(TaskRunner.TaskResult pendingResult, TaskRunner target, int requestId) {
        this.pendingResult = pendingResult;
        this.target = target;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        this.target.onResult(this.pendingResult.position, this.pendingResult.key, this.requestId);
    }
}
