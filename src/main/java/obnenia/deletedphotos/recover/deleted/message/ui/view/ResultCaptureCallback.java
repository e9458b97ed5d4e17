/*
 * Hands one result across threads: accept stores it in slot 0 of the shared array before counting
 * down the latch, so a thread waiting on the latch can then read it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.concurrent.CountDownLatch;

public class ResultCaptureCallback implements ResultCallback {
    public final CallResult[] results;
    public final CountDownLatch latch;

    public ResultCaptureCallback(CallResult[] result, CountDownLatch latch) {
        this.results = result;
        this.latch = latch;
    }

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.ResultCallback
    public void accept(Object obj) {
        CallResult result = (CallResult) obj;
        this.results[0] = result;
        this.latch.countDown();
    }
}
