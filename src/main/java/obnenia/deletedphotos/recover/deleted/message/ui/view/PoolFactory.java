/*
 * Builds object pools that create a new object through a factory when the pool is empty and run a
 * resetter before handing an object back. For Poolable objects, acquire clears and release sets
 * the released flag on their pool state, so that flag tracks whether the object is out of the
 * pool. create wires a synchronized pool of the given size with a resetter that does nothing.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

public final class PoolFactory {

    public static final class ResettingPool<T> implements Pools.Pool<T> {

        public final Factory<T> factory;

        public final Pools.Pool<T> pool;

        public final Resetter<T> resetter;

        public ResettingPool(@NonNull Pools.Pool<T> pool,
                      @NonNull Factory<T> factory,
                      @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    // the message is built but never logged
                    Strings.builder("Created new ").append(result.getClass()).toString();
                }
            }
            // getPoolState must return a PoolState.Default, or this cast throws
            // ClassCastException.
            if (result instanceof Poolable) {
                ((PoolState.Default) ((Poolable) result).getPoolState()).released = false;
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T poolObject) {
            if (poolObject instanceof Poolable) {
                ((PoolState.Default) ((Poolable) poolObject).getPoolState()).released = true;
            }
            // Resetting comes first, so the object is reset even when the inner pool declines it
            // and returns false.
            resetter.reset(poolObject);
            return pool.release(poolObject);
        }
    }
    public interface Poolable {

        @NonNull
        PoolState getPoolState();
    }
    public interface Factory<T> {

        T create();
    }
    public interface Resetter<T> {

        void reset(@NonNull T object);
    }

    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
            // no-op
        }
    };


    @NonNull
    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pools.Pool<T> create(
            int size,
            @NonNull Factory<T> factory) {
        // The unchecked cast holds because the no-op resetter never touches its argument.
        return new ResettingPool<>(new Pools.SynchronizedPool<T>(size), factory, (Resetter<T>) NO_OP_RESETTER);
    }
}
