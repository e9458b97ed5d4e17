/*
 * Registry interface that gives a data source entry and a state substitutor, with a Defaults
 * holder whose singleton is exposed as DEFAULT.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface Registry extends RegistryBase {
    Registry.Defaults DEFAULT = Registry.Defaults.INSTANCE;

    DataSourceEntry getDataSource();

    TypeSubstitutor getState();

    final class Defaults {
        public static final Registry.Defaults INSTANCE = new Registry.Defaults();
        /**
         * Pairs the TypeSubstitutor and StateHolder default instances.
         */
        public static final PairedDefault pairedDefault = new PairedDefault(TypeSubstitutor.Defaults.INSTANCE, StateHolder.Defaults.INSTANCE);
    }
}
