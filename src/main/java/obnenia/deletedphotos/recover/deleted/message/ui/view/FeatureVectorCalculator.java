/*
 * Lazily created singleton that computes feature vectors from a SQLite database away from the
 * caller's thread. calculateFeatureVectors answers at once through its callback when no reader is
 * set or vectorsCalculated is true. Otherwise it queues work on its own executor. That work hands
 * a FeatureVectorTask to the database manager's executor and waits on a latch, with or without a
 * timeout. buildContentValues is a separate helper that turns a JSON object into ContentValues
 * keyed by a schema's columns.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public class FeatureVectorCalculator {
    /**
     * Shared instance, created on the first getInstance call.
     */
    public static FeatureVectorCalculator instance;
    public FeatureVectors cachedVectors;
    public final ExecutorService executor;
    /**
     * While this is null, every request is answered with null and no work is queued.
     */
    public FeatureQuery reader;
    /**
     * When true, requests get cachedVectors without querying the database.
     */
    public boolean vectorsCalculated;

    public FeatureVectorCalculator() {
        this.executor = ExecutorUtils.createExecutor();
        this.cachedVectors = null;
        this.vectorsCalculated = false;
    }

    /**
     * Copies each schema column whose JSON value is present and non-null. Boolean, Long, Double
     * and String values are kept as they are, and values of any other type leave the column out.
     */
    public static ContentValues buildContentValues(JsonObjectWrapper json, FeatureQuery.Schema schema) throws NumberFormatException, NullPointerException {
        ContentValues contentValues = new ContentValues();
        for (FeatureQuery.Column column : schema.columns) {
            Object obj = json.get(column.name);
            if (obj != null) {
                if (obj instanceof Boolean) {
                    contentValues.put(column.name, (Boolean) obj);
                } else if (obj instanceof Long) {
                    contentValues.put(column.name, (Long) obj);
                } else if (obj instanceof Double) {
                    contentValues.put(column.name, (Double) obj);
                } else if (obj instanceof Number) {
                    Number number = (Number) obj;
                    if (number.doubleValue() == number.longValue() && "INTEGER".equalsIgnoreCase(column.type)) {
                        contentValues.put(column.name, Long.valueOf(number.longValue()));
                    } else {
                        contentValues.put(column.name, Double.valueOf(number.doubleValue()));
                    }
                } else if (obj instanceof String) {
                    contentValues.put(column.name, (String) obj);
                }
            }
        }
        return contentValues;
    }

    /**
     * Double-checked lazy creation: the lock is taken only while instance is still null, and the
     * second check stops two threads that both passed the first check from each building an
     * instance.
     */
    public static FeatureVectorCalculator getInstance() {
        if (instance == null) {
            synchronized (FeatureVectorCalculator.class) {
                if (instance == null) {
                    instance = new FeatureVectorCalculator();
                }
            }
        }
        return instance;
    }

    /**
     * The result arrives either synchronously on the caller's thread or later on an executor
     * thread. A timeoutMillis of zero or less waits on the latch with no limit.
     */
    public void calculateFeatureVectors(final ResultCallback<FeatureVectors> resultCallback, final long timeoutMillis) {
        FeatureQuery featureQuery = this.reader;
        if (featureQuery == null) {
            resultCallback.accept(null);
        } else if (this.vectorsCalculated) {
            resultCallback.accept(this.cachedVectors);
        } else {
            if (!ExecutorUtils.submit(this.executor, new Runnable() {
                @Override
                public void run() {
                    FeatureVectors featureVectors;
                    // The flag is checked again inside the task because it may have changed
                    // between submission and execution.
                    if (FeatureVectorCalculator.this.vectorsCalculated) {
                        featureVectors = FeatureVectorCalculator.this.cachedVectors;
                    } else {
                        DatabaseManager databaseManager = DatabaseManager.getInstance();
                        FeatureQuery query = FeatureVectorCalculator.this.reader;
                        // With an uninitialized database manager the result is null, not an empty
                        // FeatureVectors.
                        if (databaseManager.initialized) {
                            SQLiteDatabase database = databaseManager.database;
                            Executor executor = databaseManager.executor;
                            // This object is handed to the task. On a timeout, rejection or
                            // interruption, this same object still goes to the callback.
                            featureVectors = new FeatureVectors(query.schema, null);
                            try {
                                // Latch with a count of one, passed to the task. The wait below
                                // ends when the count reaches zero or the timeout passes.
                                CountDownLatch countDownLatch = new CountDownLatch(1);
                                executor.execute(new FeatureVectorTask(query, database, featureVectors, countDownLatch));
                                if (timeoutMillis > 0) {
                                    // The boolean this returns on timeout is not checked, so the
                                    // callback runs anyway.
                                    countDownLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
                                } else {
                                    countDownLatch.await();
                                }
                            } catch (RejectedExecutionException | InterruptedException e) {
                                // A rejection by the database executor or an interrupted wait is
                                // only logged, not rethrown, and the callback below still runs.
                                StringBuilder newStringBuilder = AppExtensions.newStringBuilder("ADCDbReader.calculateFeatureVectors failed with: ");
                                newStringBuilder.append(e.toString());
                                AppExtensions.logError(0, 0, newStringBuilder.toString(), true);
                            }
                        } else {
                            featureVectors = null;
                        }
                    }
                    resultCallback.accept(featureVectors);
                }
            })) {
                // When the executor refuses the work, only this log entry records it; the callback
                // gets no call.
                StringBuilder sb = new StringBuilder("Execute ");
                sb.append("ADCOdtEventsListener.calculateFeatureVectors failed");
                Logger.getInstance().getLogger().log(0, 0, sb.toString(), true);
            }
        }
    }
}
