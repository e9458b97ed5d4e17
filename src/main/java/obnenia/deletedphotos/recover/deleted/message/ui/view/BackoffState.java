package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.GuardedBy;

import java.util.concurrent.TimeUnit;

/**
 * Tracks consecutive request failures and the time before which no new attempt should be made.
 */
public class BackoffState {

  public static final long DEFAULT_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24L);
  public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30L);

  public final Clock clock = Clock.getInstance();

  @GuardedBy("this") public long nextRetryTimeMillis;
  @GuardedBy("this") public int failureCount;

  /**
   * Returns true when there were no failures or the backoff period has passed.
   */
  public synchronized boolean canRetry() {
    return this.failureCount == 0 ||
        this.clock.currentTimeMillis() > this.nextRetryTimeMillis;
  }

  /**
   * 2xx, 401 and 404 reset the count but leave nextRetryTimeMillis unchanged. Every other status
   * adds a failure and sets a new retry time. The nested synchronized blocks re-enter the same
   * monitor.
   */
  public void onHttpResult(int status) {
    synchronized (this) {
      if ((status >= 200 && status < 300)  ||  // Success
          status == 401 ||
          status == 404) {

        synchronized (this) {
          this.failureCount = 0;
        }
      } else {
        this.failureCount += 1;

        long backoffPeriod;

        synchronized (this) {
          // Rate limiting and server errors use exponential backoff with jitter
          if (status == 429  ||  // Too many requests
              (status >= 500 && status< 600)) {     // Server errors

            // Example: a third failure with status 503 waits 8 ms plus 0 to 999 ms, capped at
            // MAX_BACKOFF_MILLIS.
            backoffPeriod = (long) Math.min(Math.pow(2.0, failureCount) +
                (long) (Math.random() * 1000), MAX_BACKOFF_MILLIS);
          } else {

            backoffPeriod = DEFAULT_BACKOFF_MILLIS;
          }
        }

        nextRetryTimeMillis = this.clock.currentTimeMillis() + backoffPeriod;
      }
    }
  }
}
