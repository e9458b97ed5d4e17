/*
 * Drives the preload chain started by AdQueueLoader.runPendingSteps. When a step finishes, whether
 * it loaded or failed, the next step is taken from the owner's shared pendingSteps and loaded with
 * a new listener that carries the same runnable; once that list is empty the runnable runs. A
 * failed step therefore never stops the chain. Click, close, impression and open events are passed
 * on to AdEventRelay.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class StepChainListener implements AdEventListener3 {
    public final AdQueueLoader owner;
    public final Runnable runnable;

    public StepChainListener(AdQueueLoader loader, Runnable runnable) {
        this.owner = loader;
        this.runnable = runnable;
    }

    @Override
    public void onLoaded(LoadResult LoadResult) {
        DebugLog.log(new byte[]{}, new byte[]{});
        // Steps run strictly one after another, because the next one starts only from this
        // callback.
        if (this.owner.pendingSteps.isEmpty()) {
            this.runnable.run();
        } else {
            AdRequestTask nextStep = (AdRequestTask) this.owner.pendingSteps.remove(0);
            this.owner.loadStep(nextStep, this.runnable);
        }
    }

    @Override
    public void onFailed(LoadError LoadError) {
        DebugLog.log(new byte[]{}, new byte[]{});
        if (this.owner.pendingSteps.isEmpty()) {
            this.runnable.run();
        } else {
            AdRequestTask nextStep = (AdRequestTask) this.owner.pendingSteps.remove(0);
            this.owner.loadStep(nextStep, this.runnable);
        }
    }

    @Override
    public void onAdClicked() {
        AdEventRelay.onAdClicked(this);
    }

    @Override
    public void onAdClosed() {
        AdEventRelay.onAdClosed(this);
    }

    @Override
    public void onAdImpression() {
        AdEventRelay.onAdImpression(this);
    }

    @Override
    public void onAdOpened() {
        AdEventRelay.onAdOpened(this);
    }
}
