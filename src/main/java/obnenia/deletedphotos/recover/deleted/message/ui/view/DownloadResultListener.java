/*
 * Callback that receives either an error packet buffer or the results of a completed load.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface DownloadResultListener {
    void onError(PacketBuffer packetBuffer);
    void onLoaded(ImageSourceInfo sourceInfo, TrackOutputSink outputSink, DvbDescriptors.DescriptorEntry descriptorEntry);
}
