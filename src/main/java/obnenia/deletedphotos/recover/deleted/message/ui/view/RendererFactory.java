/*
 * Builds the ordered array of playback renderers: video codec, audio codec, stream output, side
 * data and a no-op renderer. The audio renderer writes through an output sink whose capabilities
 * come from the device. These come from a system surround setting on certain manufacturers,
 * otherwise from the sticky HDMI audio-plug broadcast, otherwise from defaults. Both codec
 * renderers look up codecs through the replaceable sinkFactory.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.provider.Settings;

import java.util.ArrayList;

public class RendererFactory implements RendererSource {
   public final Context context;
   public SinkFactory sinkFactory;

   public RendererFactory(Context context) {
      this.context = context;
      this.sinkFactory = CodecRegistry::lookup;
   }

   public PlaybackRenderer[] buildRenderers(Handler handler, VideoEventListener onCompletionEventListener, AudioEventSink audioSink, StreamOutput metadataOutput, SideDataOutput onBufferingEventListener) {
      ArrayList<PlaybackRenderer> list = new ArrayList<>();
      VideoCodecRenderer mediaCodecVideoRenderer = new VideoCodecRenderer(this.context, this.sinkFactory, 5000L, false, handler, onCompletionEventListener, 50);
      // Three feature switches are turned off on each codec renderer before it is added.
      mediaCodecVideoRenderer.experimentEnabled = false;
      mediaCodecVideoRenderer.workaroundEnabled = false;
      mediaCodecVideoRenderer.syncEnabled = false;
      list.add(mediaCodecVideoRenderer);
      // Surround output is taken from the system setting on some devices, else from the sticky HDMI plug broadcast
      Intent intent = this.context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG"));
      // Settings.Global exists from API 17, so the surround setting is read only on those versions
      // and only for these two manufacturers.
      boolean surroundSettingSupported = DeviceInfo.SDK_INT >= 17
            && ("Amazon".equals(DeviceInfo.MANUFACTURER) || "Xiaomi".equals(DeviceInfo.MANUFACTURER));
      AudioOutputCaps audioCapabilities;
      if (surroundSettingSupported && Settings.Global.getInt(this.context.getContentResolver(), "external_surround_sound_enabled", 0) == 1) {
         audioCapabilities = AudioOutputCaps.SURROUND_CAPABILITIES;
      } else if (intent != null && intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) != 0) {
         audioCapabilities = new AudioOutputCaps(intent.getIntArrayExtra("android.media.extra.ENCODINGS"),
               intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8));
      } else {
         audioCapabilities = AudioOutputCaps.DEFAULT_CAPABILITIES;
      }
      // An empty processor chain applies no audio stages before output.
      AudioOutputSink defaultAudioSink = new AudioOutputSink(audioCapabilities, new AudioOutputSink.ProcessorChain(new AudioStage[0]), false, false, 0);
      AudioCodecRenderer mediaCodecAudioRenderer = new AudioCodecRenderer(this.context, this.sinkFactory, false, handler, audioSink, defaultAudioSink);
      mediaCodecAudioRenderer.experimentEnabled = false;
      mediaCodecAudioRenderer.workaroundEnabled = false;
      mediaCodecAudioRenderer.syncEnabled = false;
      list.add(mediaCodecAudioRenderer);
      // The stream-output and side-data renderers are bound to the handler's looper.
      StreamOutputRenderer metadataRenderer = new StreamOutputRenderer(metadataOutput, handler.getLooper());
      list.add(metadataRenderer);
      SideDataRenderer sideDataRenderer = new SideDataRenderer(onBufferingEventListener, handler.getLooper());
      list.add(sideDataRenderer);
      NoOpRenderer noOpRenderer = new NoOpRenderer();
      list.add(noOpRenderer);
      // The list is copied into an array that keeps the insertion order.
      PlaybackRenderer[] rendererArr = new PlaybackRenderer[list.size()];
      for(int i = 0; i < list.size(); ++i) {
         rendererArr[i] = (PlaybackRenderer)list.get(i);
      }

      return rendererArr;
   }
}
