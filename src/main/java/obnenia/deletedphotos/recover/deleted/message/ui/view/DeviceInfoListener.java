/*
 * Starts device-info collection for a file-load result on the TaskUtils executor, and disables the
 * ad SDK after logging when the task cannot be submitted.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class DeviceInfoListener implements FileLoadCallback {

    @Override
    public void onChanged(FileLoadResult FileLoadResult) {
        // When submit returns false, DeviceInfoTask never runs, so no reply is created or sent for
        // this result.
        if (!TaskUtils.submit(new DeviceInfoTask(FileLoadResult))) {
            String message = "Error retrieving device info, disabling AdColony.";
            Logger.getController().getLog().write(0, 0, message, true);
            AdSdk.disable();
        }
    }
}
