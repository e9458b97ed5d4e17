/*
 * Receives the outcome of an App Set ID lookup. On success it stores the ID in the shared owner;
 * on failure it logs the error and passes it on. In both cases it then marks the owner ready.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class AppSetIdCompleteListener implements OnCompleteListener<AppSetIdInfo>
{
    public final AppSetIdOwner owner;
    public final Callback callback;

    public AppSetIdCompleteListener(AppSetIdOwner owner, Callback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onComplete(@NonNull Task<AppSetIdInfo> task)
    {
        if (task.isSuccessful()) {
            owner.appSetId = task.getResult().getId();
            // The callback is optional, but when present it must be a
            // DeviceIds.AppSetIdJob.ResultHandler or the cast throws ClassCastException.
            if (null != callback) {
                ((DeviceIds.AppSetIdJob.ResultHandler) callback).onAppSetId(owner.appSetId);
            }
        } else {
            Throwable error;
            // A failed task may carry no exception, so a generic Throwable keeps the logged and
            // forwarded error non-null.
            if (null != task.getException()) {
                error = task.getException();
            } else {
                error = new Throwable("Task failed with unknown exception.");
            }
            Logger.getInstance().getLog().log(0, 1, "App Set ID is not available. Unexpected exception occurred: " + Log.getStackTraceString(error), true);
            if (null != callback) {
                ((DeviceIds.AppSetIdJob.ResultHandler) callback).onAppSetIdError(error);
            }
        }
        // Runs on both paths, after the ID or error has been handled and any callback has
        // returned.
        owner.appSetIdReady.set(true);
    }
}
