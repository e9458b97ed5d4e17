/*
 * Reads a long for the held parameter's key from a primary cache, then a fallback cache, then
 * defaults to 0. On a primary hit it also queues every registered listener on the store's executor
 * with the primary snapshot, when one exists. A non-zero result is written into the parameter's
 * current value and committed to the app's shared preferences under the current key.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.util.BiConsumer;

import java.util.Objects;

/**
 * 将参数信息持久化保存到磁盘的任务。
 */
public final class ParameterPersistTask implements Runnable {
	public final ParameterHolder parameter;
	public final AppContext context;

	@Override
	public final void run() {
		ParameterHolder parameter = this.parameter;
		Context context = this.context;
		Objects.requireNonNull(parameter);
		// 复制最新的参数信息到持久化存储中
		ParameterRegistry registry = ParameterRegistry.getInstance();
		String parameterKey = parameter.valueRef.current().key;
		ParameterStore store = registry.store;
		Long primaryValue = ParameterStore.getLong(store.primaryCache, parameterKey);
		long newValue;
		if (primaryValue != null) {
			// 主缓存命中时，异步通知所有监听器
			ParameterSnapshot snapshot = ParameterStore.getSnapshot(store.primaryCache);
			if (snapshot != null) {
				// The listener lock is held only while callbacks are queued; each callback runs
				// later on the executor, outside the lock.
				synchronized (store.listeners) {
					for (BiConsumer listener : store.listeners) {
						store.executor.execute(() -> listener.accept(parameterKey, snapshot));
					}
				}
			}
			newValue = primaryValue;
		} else {
			// 主缓存未命中时回退到备用缓存，都没有则为 0
			Long fallbackValue = ParameterStore.getLong(store.fallbackCache, parameterKey);
			if (fallbackValue != null) {
				newValue = fallbackValue;
			} else {
				String.format("No value of type '%s' exists for parameter key '%s'.", "Long", parameterKey);
				newValue = 0L;
			}
		}
		// Zero doubles as "no value", so a value of exactly 0 is never written back or persisted.
		if (newValue != 0L) {
			// 取到非零值时写回参数并保存到偏好设置
			parameter.valueRef.current().value = newValue;
			String persistKey = parameter.valueRef.current().key;

			SharedPreferences.Editor editor = context.getSharedPreferences(JsonUtils.DisplayUtils.getPreferencesName(context),
					Context.MODE_PRIVATE).edit();

			editor.putLong(persistKey, newValue);
			// commit() writes synchronously on whatever thread runs this task.
			editor.commit();
		}
	}

	public ParameterPersistTask(ParameterHolder parameter, AppContext context) {
		this.parameter = parameter;
		this.context = context;
	}
}
