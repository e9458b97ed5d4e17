/*
 * Runs an ads service whose only interface is a Messenger: clients bind, then send numbered
 * messages that carry an ad id in their data. The nested handler keeps a shared registry keyed by
 * that id. It first records each client's reply messenger on register, then creates, loads, shows
 * or destroys the interstitial or rewarded controller stored in that id's entry. Each handled
 * request ends either in a numbered reply sent through the helper's registry or in an error
 * report. On creation the service may bind to a priority service; on destruction it destroys every
 * registered controller, empties the registry and, if bound, unbinds.
 */
package com.facebook.ads.internal.ipc;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import androidx.annotation.UiThread;
import androidx.annotation.VisibleForTesting;

import com.facebook.ads.RewardData;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Map;

import obnenia.deletedphotos.recover.deleted.message.ui.view.AdAdapter;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdContainer;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdController;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdLoaderHolder;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdRegistry;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdType;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdsConfig;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdsInitializer;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdsSettings;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ErrorReporter;
import obnenia.deletedphotos.recover.deleted.message.ui.view.InterstitialAdController;
import obnenia.deletedphotos.recover.deleted.message.ui.view.InterstitialRequest;
import obnenia.deletedphotos.recover.deleted.message.ui.view.RewardedAdController;
import obnenia.deletedphotos.recover.deleted.message.ui.view.RewardedRequest;
import obnenia.deletedphotos.recover.deleted.message.ui.view.RewardedVideoAdapter;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StringUtil;

@UiThread
public class AdsMessengerService extends Service {
  public boolean bound;

  public Messenger serviceMessenger;

  @Override
  public void onCreate() {
    // Marks the process as the ads process before the initialization calls below run.
    AdsSettings.inAdsProcess = true;

    AdsInitializer.init(this);
    AdsInitializer.prepare(this);

    // The handler is built here, on the thread running onCreate, so it uses that thread's looper
    // and client messages are handled there one at a time in arrival order.
    AdsMessageHandler messageHandler = new AdsMessageHandler(getApplicationContext());
    serviceMessenger = new Messenger(messageHandler);

    AdsConfig config = AdsConfig.getInstance(getApplicationContext());
    // Binding is on when the config key is absent. The bound flag turns true as soon as
    // bindService succeeds, before onServiceConnected runs.
    if (config.getBoolean("adnw_enable_circular_process_binding", true)) {
      // BIND_AUTO_CREATE starts the priority service if it is not already running, so the binding
      // can succeed even when nothing else has started it.
      bound = bindService(new Intent(getApplicationContext(), AdsProcessPriorityService.class), connection, Context.BIND_AUTO_CREATE);
    }
  }

  @Override
  public void onDestroy() {
    // Each entry's controller, when present, is destroyed and the entry is removed through the
    // iterator, which lets the loop delete while it walks the map; afterwards the registry is
    // empty.
    for (Iterator<Map.Entry<String, AdRegistry.Entry>> iter = AdRegistry.getInstance().entries.entrySet().iterator();
         iter.hasNext(); ) {
      Map.Entry<String, AdRegistry.Entry> elem = iter.next();
      AdController controller = elem.getValue().controller;
      if (controller != null) {
        controller.destroy();
      }
      iter.remove();
    }

    // A binding that has not connected yet already has bound true, so it is unbound here too.
    if (bound) {
      unbindService(connection);
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Every binding receives the same messenger, so all clients share one handler and one
    // registry.
    return serviceMessenger.getBinder();
  }

  /**
   * Registers and unregisters ad clients and dispatches interstitial and rewarded video ad requests.
   */
  @VisibleForTesting
  public static class AdsMessageHandler extends Handler {
    /**
     * Codes 2000 to 2003 address rewarded video ads, 1010 to 1012 interstitials, and 1 and 2
     * registration; the reply codes sent back (1015 to 1017, 2010 to 2012) are literals inside
     * handleAdMessage.
     */
    private static final int MSG_CACHE_RV_AD = 2000;
    public static final int MSG_SHOW_RV_AD = 2001;
    private static final int MSG_DESTROY_RV_AD = 2002;
    private static final int MSG_EXTEND_RV_REWARD = 2003;

    private static final int MSG_CREATE_INTERSTITIAL = 1010;
    public static final int MSG_CACHE_INTERSTITIAL_AD = 1011;
    private static final int MSG_DESTROY_INTERSTITIAL = 1012;

    private static final int MSG_REGISTER = 1;
    private static final int MSG_UNREGISTER = 2;

    /**
     * Supplies the context for new requests and the registry through which replies are sent for an
     * ad id.
     */
    public final AdLoaderHolder adHelper;

    AdsMessageHandler(Context context) {
      adHelper = new AdLoaderHolder(context);
    }

    /**
     * Registration messages are handled here, ad messages in handleAdMessage, and anything neither
     * recognizes falls to Handler's default handling.
     */
    @Override
    public void handleMessage(Message message) {
      boolean handled = false;

      final String adId = message.getData().getString("STR_AD_ID_KEY");
      switch (message.what) {
        case MSG_REGISTER:
          // A second register with the same id replaces the earlier entry, including any
          // controller it held.
          AdRegistry.getInstance().entries.put(adId, new AdRegistry.Entry(adId, message.replyTo));
          handled = true;
          break;

        case MSG_UNREGISTER:
          // Unregistering only drops the entry; unlike the destroy messages it does not go through
          // the registry's destroy call.
          AdRegistry.getInstance().entries.remove(adId);
          handled = true;
          break;
      }

      if (!handled) {
        handled = handleAdMessage(message);
      }

      if (!handled) {
        super.handleMessage(message);
      }
    }

    /**
     * Returns true for every code in the switch and false only through the default branch; after
     * the switch at most one outcome follows, an error report when an exception was set, otherwise
     * a reply when a code was set.
     */
    private boolean handleAdMessage(Message message) {
      boolean handled = true;

      String adId = message.getData().getString("STR_AD_ID_KEY");
      Exception exception = null;
      // Reply code sent back to the client on success; -1 means no reply.
      int responseCode = -1;

      switch (message.what) {
        case MSG_CREATE_INTERSTITIAL:
          handled = true;

          String placementId = message.getData().getString("STR_PLACEMENT_KEY");
          String bidPayload = message.getData().getString("STR_BID_PAYLOAD_KEY");
          // The raw cast yields null when the key is absent and throws ClassCastException if the
          // value is not an EnumSet.
          EnumSet cacheFlags = (EnumSet) message.getData().getSerializable("SRL_INT_CACHE_FLAGS_KEY");
          String extraHints = message.getData().getString("STR_EXTRA_HINTS_KEY");

          Bundle settings = message.getData().getBundle("BUNDLE_SETTINGS_KEY");
          // The static settings field takes the bundle of the latest request, replacing whatever
          // an earlier request stored, for any ad id.
          AdsSettings.settingsBundle = settings;

          InterstitialRequest interstitialRequest = new InterstitialRequest(adHelper.context, null, placementId);
          interstitialRequest.extraHints = extraHints;
          interstitialRequest.bidPayload = bidPayload;
          interstitialRequest.cacheFlags = cacheFlags;

          // With a registered entry, a missing controller means a new interstitial controller is
          // created, loaded and stored; an existing interstitial controller is loaded again; a
          // controller of another type is left untouched. All three reply 1015, while an id that
          // never registered gets an error report and no reply.
          AdRegistry.Entry entry = AdRegistry.getInstance().getEntry(adId);
          if (entry != null) {
            if (entry.controller == null) {
              InterstitialAdController interstitialController = new InterstitialAdController(interstitialRequest, adHelper.registry, adId);
              interstitialController.load(interstitialRequest.cacheFlags, interstitialRequest.bidPayload);
              entry.controller = interstitialController;
            } else if (entry.controller instanceof InterstitialAdController) {
              ((InterstitialAdController) entry.controller).load(interstitialRequest.cacheFlags, interstitialRequest.bidPayload);
            }
            responseCode = 1015;
          } else {
            exception = new Exception(StringUtil.concat("Missing ad: ", adId));
          }
          break;

        case MSG_CACHE_INTERSTITIAL_AD:
          AdController controller1 = AdRegistry.getInstance().getController(adId);
          // Only a registered interstitial controller is acted on; an id with no controller or a
          // rewarded one is reported as an error.
          if (controller1 != null && controller1 instanceof InterstitialAdController) {
            ((InterstitialAdController) controller1).show();
            responseCode = 1016;
          } else {
            exception = new Exception("Missing bundle for message: " + message);
          }
          break;

        case MSG_DESTROY_INTERSTITIAL:
          // Replies 1017 without checking that the id was registered, so destroying an unknown id
          // still gets the reply.
          AdRegistry.getInstance().destroy(adId);
          responseCode = 1017;
          break;

        case MSG_CACHE_RV_AD:
          handled = true;

          placementId = message.getData().getString("STR_PLACEMENT_KEY");
          bidPayload = message.getData().getString("STR_BID_PAYLOAD_KEY");
          // Bundle.getBoolean returns false when the key is absent, so a request without this flag
          // loads with it off.
          Boolean failOnCacheFailure = message.getData().getBoolean("BOOL_RV_FAIL_ON_CACHE_FAILURE_KEY");
          extraHints = message.getData().getString("STR_EXTRA_HINTS_KEY");
          settings = message.getData().getBundle("BUNDLE_SETTINGS_KEY");
          AdsSettings.settingsBundle = settings;

          RewardedRequest rewardedRequest = new RewardedRequest(adHelper.context, placementId, null);
          rewardedRequest.extraHints = extraHints;
          rewardedRequest.bidPayload = bidPayload;
          rewardedRequest.failOnCacheFailure = failOnCacheFailure;

          // Reward data is taken only if the value is a RewardData; a missing or differently typed
          // value leaves the request without one.
          final Serializable serializable = message.getData().getSerializable("SRL_RV_REWARD_DATA_KEY");
          if (serializable instanceof RewardData) {
            rewardedRequest.rewardData = (RewardData) serializable;
          }

          // Same create-or-reload rule as the interstitial case, replying 2010; an interstitial
          // controller under this id is left alone but still gets the reply.
          AdRegistry.Entry rvEntry = AdRegistry.getInstance().getEntry(adId);
          if (rvEntry != null) {
            if (rvEntry.controller == null) {
              RewardedAdController rewardedController = new RewardedAdController(rewardedRequest, adHelper.registry, adId);
              rewardedController.load(rewardedRequest.bidPayload, rewardedRequest.failOnCacheFailure);
              rvEntry.controller = rewardedController;
            } else if (rvEntry.controller instanceof RewardedAdController) {
              ((RewardedAdController) rvEntry.controller).load(rewardedRequest.bidPayload, rewardedRequest.failOnCacheFailure);
            }
            responseCode = 2010;
          } else {
            exception = new Exception(StringUtil.concat("Missing ad: ", adId));
          }
          break;

        case MSG_SHOW_RV_AD:
          controller1 = AdRegistry.getInstance().getController(adId);
          if (controller1 != null && controller1 instanceof RewardedAdController) {
            // A missing orientation key gives 0.
            int requestedOrientation = message.getData().getInt("INT_RV_APP_ORIENTATION_KEY", 0);
            ((RewardedAdController) controller1).show(requestedOrientation);
            responseCode = 2011;
          } else {
            exception = new Exception(StringUtil.concat("Missing ad: ", adId));
          }
          break;

        case MSG_DESTROY_RV_AD:
          // Like the interstitial destroy, replies 2012 whether or not the id was registered.
          AdRegistry.getInstance().destroy(adId);
          responseCode = 2012;
          break;

        case MSG_EXTEND_RV_REWARD:
          controller1 = AdRegistry.getInstance().getController(adId);
          // On success this case sets no reply code, so the client gets no reply; a value that is
          // not a RewardData changes nothing and reports nothing.
          if (controller1 != null && controller1 instanceof RewardedAdController) {
            RewardedAdController controller = (RewardedAdController) controller1;
            final Serializable reward = message.getData().getSerializable("SRL_RV_REWARD_DATA_KEY");
            if (reward instanceof RewardData) {
              RewardData rewardData = (RewardData) reward;
              // The request always takes the new reward; the current adapter is updated as well
              // only once the controller has loaded.
              controller.request.rewardData = rewardData;
              if (controller.loaded) {
                AdContainer container = controller.adContainer;
                AdAdapter adapter = container.currentAdapter;
                // These IllegalStateExceptions are not caught in this handler, so they leave
                // handleMessage instead of going to the error reporter.
                if (adapter == null) {
                  throw new IllegalStateException("no adapter ready to set reward on");
                }
                if (adapter.getAdType() != AdType.REWARDED_VIDEO) {
                  throw new IllegalStateException("can only set on rewarded video ads");
                }
                ((RewardedVideoAdapter) container.currentAdapter).rewardData = rewardData;
              }
            }
          } else {
            exception = new Exception(StringUtil.concat("Missing ad: ", adId));
          }
          break;

        default:
          handled = false;
          break;
      }

      if (exception != null) {
        // On failure the client gets no reply message, only this report.
        ErrorReporter.report(adHelper.context, "api", 1012, exception);
      } else if (responseCode != -1) {
        // Sends the code back for this id with no payload.
        adHelper.registry.sendMessage(responseCode, adId, null);
      }
      return handled;
    }
  }

  /**
   * The bound flag mirrors the binding state so onDestroy unbinds only a live binding.
   */
  public final ServiceConnection connection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      // Set again here on connect; bindService has already set it when it returned true.
      bound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      // Clearing the flag before unbinding keeps onDestroy from unbinding a second time;
      // connection refers to this same object, which is already assigned once any callback runs.
      bound = false;
      unbindService(connection);
    }
  };
}
