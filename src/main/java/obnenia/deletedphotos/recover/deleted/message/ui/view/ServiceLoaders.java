/*
 * Supplies fixed service implementations as iterators, in the form a ServiceLoader lookup returns,
 * with one AndroidExceptionPreHandler or one AndroidDispatcherFactory each.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class ServiceLoaders {

  public static Iterator exceptionPreHandlers() {
    // A failure while constructing the implementation is rethrown as ServiceConfigurationError
    // keeping the original message and cause.
    try {
      return Arrays.asList(new ExceptionHandlerService[]{new AndroidExceptionPreHandler()}).iterator();
    } catch (Throwable e) {
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
  }

  public static Iterator dispatcherFactories() {
    try {
      return Arrays.asList(new DispatcherFactoryService[]{new AndroidDispatcherFactory()}).iterator();
    } catch (Throwable e) {
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
  }
}
