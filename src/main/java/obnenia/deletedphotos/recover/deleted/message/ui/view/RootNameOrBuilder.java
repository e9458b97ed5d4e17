/*
 * Read methods for name and root, each as a String and through an l21-returning Bytes method, on
 * top of y31.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface RootNameOrBuilder extends y31 {

    @Override
    x31 getDefaultInstanceForType();

    String getName();

    l21 getNameBytes();

    String getRoot();

    l21 getRootBytes();

    @Override
    boolean isInitialized();
}
