/*
 * Keeps the bookkeeping for a queue-based ad loader: a state and a count for each view tag, loaded
 * ads stored by key or by tag as the config chooses, a holder for each tag, and one 30-second
 * retry task for each key. load() arms that task. When it runs, it requests the ad again through
 * requestAd if the holder's tag is known, no app-open ad is showing, ads are enabled and the tag
 * is not in state 2 or 3; otherwise it reschedules itself. runPendingSteps copies the configured
 * preload steps into a shared list, runs them one at a time through StepChainListener, and then
 * runs the given runnable. Most accessors synchronize on this instance.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils.AppPrefs;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("rawtypes")
public abstract class AdQueueLoader<A, PL extends AdRequestTask, LC extends AdHolderBase, LCB extends AdEventListener3<A>, IC extends LoaderConfig> extends AdManagerBase<A, LC, LCB, IC> {

    /**
     * State for each view tag; a tag with no entry reads as 0, and states 2 and 3 count as active.
     */
    public ArrayMap<String, Integer> stateByTag;
    /**
     * Used only when the config's mapByKey is set, otherwise countsByTag holds the counts; in
     * either map a missing entry reads as -1.
     */
    public ArrayMap<AdKey, Integer> countsByKey;
    public ArrayMap<String, Integer> countsByTag;
    public HashMap<String, LC> loadersByTag;
    public HashMap<AdKey, AdListener> adListeners;
    public ArrayMap<String, LCB> callbacksByTag;
    public ArrayMap<String, A> adsByTag;
    /**
     * One pending retry task per key, kept so cancelTimeout can cancel it before a new one is
     * armed.
     */
    public final HashMap<AdKey, Runnable> timeoutTasks;

    /**
     * Tag for each key; the retry task keeps polling until a tag appears here for its holder's
     * key.
     */
    public ArrayMap<AdKey, String> tagsByKey;
    /**
     * Preload steps still to run; runPendingSteps refills it and StepChainListener takes steps
     * from its front.
     */
    public final ArrayList<PL> pendingSteps;
    /**
     * Held weakly so the loader does not keep the listener alive; getWeakCallback returns null
     * once it has been collected.
     */
    public WeakReference<LCB> callbackRef;

    {
        this.stateByTag = new ArrayMap<>();
        this.countsByKey = new ArrayMap<>();
        this.countsByTag = new ArrayMap<>();
        this.loadersByTag = new HashMap<>();
        this.adListeners = new HashMap<>();
        this.callbacksByTag = new ArrayMap<>();
        this.adsByTag = new ArrayMap<>();
        this.timeoutTasks = new HashMap<>();
        this.tagsByKey = new ArrayMap<>();
        this.pendingSteps = new ArrayList<>();
        this.callbackRef = null;
    }

    public AdQueueLoader() {
    }

    /**
     * The test is >=, so with an expiry of 3600000 ms a key loaded exactly 3600000 ms ago already
     * counts as expired.
     */
    public boolean isExpired(AdKey key) {
        return System.currentTimeMillis() - key.loadedAt >= ((LoaderConfig) getConfig()).getExpiryMillis();
    }

    
    public boolean isLoaderExpired(LC lc) {
        // Same test as isExpired, except that a holder with no key always counts as expired.
        return lc.adKey == null || System.currentTimeMillis() - lc.adKey.loadedAt >= ((LoaderConfig) getConfig()).getExpiryMillis();
    }

    public abstract void loadAd(PL AdRequestTask, @Nullable AdEventListener3<A> adEventListener);


    public synchronized String getTagOf(AdKey key) {
        return this.tagsByKey.get(key);
    }

    /**
     * Returns an empty string when the holder has no view; otherwise gives the view a fresh tag
     * from createTag only if its tag is null or empty, so a view keeps one tag across calls.
     */
    public String getOrCreateTag(LC lc) {
        if (lc.getAdView() == null) {
            return "";
        }

        Object tag = lc.getAdView().getTag();
        if (tag == null || tag.equals("")) {
            lc.getAdView().setTag(createTag());
        }
        return lc.getAdView().getTag().toString();
    }

    public boolean isUnavailable(AdKey key, String tag) {
        // A key or tag with no stored count reads as -1 and so also counts as unavailable.
        return getCount(key, tag) == 2 || getCount(key, tag) == -1;
    }

    public synchronized void setTag2(AdKey key, String s) {
        this.tagsByKey.put(key, s);
    }

    public synchronized void setCount(AdKey key, String s, int n) {
        // The config's mapByKey picks the map, and the argument for the other map is ignored.
        if (((LoaderConfig) getConfig()).mapByKey) {
            this.countsByKey.put(key, n);
        } else {
            this.countsByTag.put(s, n);
        }
    }

    public synchronized LC removeLoader(String tag) {
        return this.loadersByTag.remove(tag);
    }

    public synchronized void putLoader(String s, LC LC) {
        this.loadersByTag.put(s, LC);
    }

    public synchronized void putAd(AdKey key, String s, A ad) {
        if (((LoaderConfig) getConfig()).mapByKey) {
            // Key mode stores the ad through the inherited addAd instead of adsByTag.
            this.addAd(key, ad);
        } else {
            this.adsByTag.put(s, ad);
        }
    }

    @SuppressWarnings("ConstantConditions")
    public synchronized void cancelTimeout(AdKey key) {
        if (this.timeoutTasks.get(key) != null) {
            DebugLog.log(new byte[]{}, new byte[]{});
            MainHandler.getInstance().scheduler.cancel(this.timeoutTasks.get(key));
            this.timeoutTasks.remove(key);
        }
    }

    public synchronized boolean containsLoader(AdKey key) {
        for (Map.Entry<String, LC> entry : this.loadersByTag.entrySet()) {
            {
                // Keys are compared by reference, so only the same AdKey instance matches.
                if (entry.getValue().adKey == key) {
                    return true;
                }
            }
        }

        return false;
    }

    public synchronized int stateOf(String s) {
        // A missing entry reads as 0.
        return this.stateByTag.get(s) == null ? 0 : this.stateByTag.get(s);
    }

    public synchronized boolean isActive(String s) {
        return this.stateOf(s) == 2 || this.stateOf(s) == 3;
    }

    public synchronized void setState(String s, int n) {
        this.stateByTag.put(s, n);
    }

    @SuppressWarnings("ConstantConditions")
    public synchronized void load(final Context context, final LC holder, final LCB callback) {
        final AdKey adKey = holder.adKey;
        cancelTimeout(adKey);
        AdsManager.INSTANCE.isBannerEnabled();

        DebugLog.log(new byte[]{}, new byte[]{});
        // The context is held weakly so a waiting task does not keep it alive; once it is
        // collected, the task reports onLoaded(null) and stops.
        final WeakReference<Context> context2 = new WeakReference<>(context);

        Runnable timeoutTask = new Runnable()  {

            public void run() {
                if (context2.get() == null) {
                    if (callback != null) {
                        callback.onLoaded(null);
                    }
                    return;
                }

                synchronized (AdQueueLoader.this.lock) {
                    // The tag is read from holder.adKey when the task runs rather than when it was
                    // scheduled.
                    String tag = AdQueueLoader.this.getTagOf(holder.adKey);
                    // No tag assigned yet: check again later
                    if (TextUtils.isEmpty(tag)) {
                        DebugLog.log(new byte[]{}, new byte[]{});
                        MainHandler.getInstance().scheduler.schedule(this, 30000L);
                        return;
                    }
                    LC loader = AdQueueLoader.this.getLoader(tag);
                    if (loader == null){
                        return;
                    }
                    // Not while a full-screen (app-open) ad covers the current activity
                    if (!(AppOpenAdManager.instance.currentActivity != null && AppOpenAdManager.instance.isAdShowing) && AdUtils.isEnabled(context2.get().getApplicationContext())) {
                        if (!AdQueueLoader.this.isActive(loader.getAdView() != null && loader.getAdView().getTag() != null ? loader.getAdView().getTag().toString() : "")) {
                            DebugLog.log(new byte[]{}, new byte[]{});
                            loader.retrying = true;
                            loader.autoReload = true;
                            AdQueueLoader.this.requestAd(context2.get().getApplicationContext(), loader, callback);
                            return;
                        }
                    }
                    // In every other case the task polls again in 30000 ms.
                    DebugLog.log(new byte[]{}, new byte[]{});
                    MainHandler.getInstance().scheduler.schedule(this, 30000L);
                }
            }
        };
        this.timeoutTasks.remove(adKey);
        this.timeoutTasks.put(adKey, timeoutTask);
        MainHandler.getInstance().scheduler.schedule(timeoutTask, 30000L);
    }

    @Nullable
    public synchronized AdListener getAdListener(AdKey key) {
        return this.adListeners.get(key);
    }

    /**
     * Reads the map that setCount writes for the same config.
     */
    public synchronized int getCount(AdKey key, String s) {
        if (((LoaderConfig) getConfig()).mapByKey) {
            return this.countsByKey.get(key) == null ? -1 : this.countsByKey.get(key);
        }


        return this.countsByTag.get(s) == null ? -1 : this.countsByTag.get(s);
    }

    @Nullable
    public synchronized LC getLoader(String tag) {
        return this.loadersByTag.get(tag);
    }

    // Looks the ad up by key or by tag, depending on the config
    @SuppressWarnings({"ConstantConditions", "unchecked"})
    public A getAd(@Nullable AdKey key, @Nullable String tag) {
        // A null key gives null even in tag mode.
        if (key == null) {
            return null;
        }
        if (((LoaderConfig) getConfig()).mapByKey) {
            // In key mode the inherited cached lookup comes first; otherwise adCache is scanned
            // for the same key instance with a non-null ad, which is stored again through addAd
            // before it is returned.
            if (this.getCachedAd(key) != null) {
                return this.getCachedAd(key);
            }
            for (Map.Entry entry : this.adCache.entrySet()) {
                Object object = entry.getKey();
                if (key == object && entry.getValue() != null) {
                    this.addAd(key, (A) entry.getValue());
                    return (A) entry.getValue();
                }
            }
            return null;
        }
        return this.adsByTag.get(tag);
    }

    @Nullable
    public synchronized LCB getCallback(String s) {
        return this.callbacksByTag.get(s);
    }

    public synchronized LCB getWeakCallback() {
        WeakReference<LCB> weakReference = this.callbackRef;
        return weakReference == null ? null : weakReference.get();
    }

    public synchronized void setCallback(LCB LCB) {
        this.callbackRef = new WeakReference<>(LCB);
    }

    public void runPendingSteps(Runnable runnable) {
        DebugLog.log(new byte[]{}, new byte[]{});
        // Clears steps left over from an earlier chain, so a new call restarts the preload steps
        // from the first.
        this.pendingSteps.clear();
        if (((LoaderConfig) this.getConfig()).preloadSteps.isEmpty()) {
            runnable.run();
        } else {
            this.pendingSteps.addAll(((LoaderConfig) this.getConfig()).preloadSteps);
            // Loads only the first step; StepChainListener starts each of the rest when the one
            // before it finishes, and runs the runnable after the last.
            this.loadAd(this.pendingSteps.remove(0), new StepChainListener(this, runnable));
        }
    }

    @SuppressWarnings("ConstantConditions")
    public final void loadStep(PL AdRequestTask, Runnable runnable) {
        // A fresh chain listener carries the same final runnable to the next step.
        this.loadAd(AdRequestTask, new StepChainListener(this, runnable));
    }

    public synchronized void removeCount(AdKey key, String s) {
        if (((BannerAdManager) this).getConfig().mapByKey) {
            this.countsByKey.remove(key);
        } else {
            this.countsByTag.remove(s);
        }
    }

    @Nullable
    public synchronized A removeAd(AdKey key, String s) {
        // Key mode removes the ad from the inherited cache and tag mode from adsByTag; either
        // returns the removed ad or null.
        if (((BannerAdManager) this).getConfig().mapByKey) {
            return this.removeCachedAd(key);
        }

        return this.adsByTag.remove(s);
    }
}
