/*
 * Builds one merged JSON object describing the device for a file-load result and sends it as that
 * result's reply on the UI thread. Parts the AppSetIdOwner already has are collected directly.
 * Missing primary or secondary parts become callables that run together on a temporary pool with
 * one thread each. Finished tasks add their value, cancelled timed tasks add their fallback, and
 * failed ones add nothing. The collected parts are merged in this order: base, then directly
 * available parts, then pooled results.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class DeviceInfoTask implements Runnable {
    public final FileLoadResult result;

    public DeviceInfoTask(FileLoadResult FileLoadResult) {
        this.result = FileLoadResult;
    }

    @Override
    public void run() {
        final JsonObjectWrapper merged;
        AppSetIdOwner app_set_id = Logger.getController().getAppSetIdOwner();
        Objects.requireNonNull(app_set_id);
        // The base info goes in first, so it always leads the merge order.
        ArrayList infos = new ArrayList<>(Collections.singletonList(app_set_id.collectBase()));
        ArrayList pending = new ArrayList();
        if (app_set_id.primary.available) {
            infos.add(app_set_id.collectPrimary());
        } else {
            pending.add(new PrimaryInfoTask(app_set_id, 2000L));
        }
        if (app_set_id.secondary.available) {
            infos.add(app_set_id.collectSecondary());
        } else {
            pending.add(new SecondaryInfoTask(app_set_id, 2000L));
        }
        if (!pending.isEmpty()) {
            ArrayList collected = new ArrayList();
            // The pool has exactly as many threads as pending tasks (one or two), so they run at
            // the same time.
            ExecutorService executor = Executors.newFixedThreadPool(pending.size());
            ArrayList futures = new ArrayList();
            try {
                // invokeAll blocks until every task ends. If it throws, futures stays empty and
                // nothing from the pending tasks is added.
                futures.addAll(executor.invokeAll(pending));
                executor.shutdownNow();
            } catch (Exception ignored) {
            }
            // invokeAll returns futures in the order of the pending list, which is why index i
            // pairs each future with its own task.
            for (int i = 0; i < futures.size(); i++) {
                Future future = (Future) futures.get(i);
                if (!future.isCancelled()) {
                    try {
                        // The future is already done, so get returns at once. An exception from
                        // the task is dropped and that part is left out of the merge.
                        collected.add(future.get());
                    } catch (Exception ignored) {
                    }
                } else if (pending.get(i) instanceof TimedInfoTask) {
                    // A timed-out task still contributes its fallback value
                    collected.add(((TimedInfoTask) pending.get(i)).fallback());
                }
            }
            infos.addAll(collected);
        }
        merged = JsonUtils.DisplayUtils.merge((JsonObjectWrapper[]) infos.toArray(new JsonObjectWrapper[0]));
        // Only the reply creation and send move to the UI thread. The collection above runs on
        // whatever thread executes this task.
        TaskUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeviceInfoTask.this.result.createReply(merged).send();
            }
        });
    }
}
