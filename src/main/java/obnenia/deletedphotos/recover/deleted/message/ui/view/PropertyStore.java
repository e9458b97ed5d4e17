/*
 * Pairs a mutable string-to-string map from StringUtils.newStringMap with a DeferredProvider of
 * ProvidedService supplied at construction.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Map;

public class PropertyStore {

  public final Map<String, String> values = StringUtils.newStringMap();

  public final DeferredProvider<ProvidedService> sourceProvider;

  public PropertyStore(DeferredProvider<ProvidedService> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

}
