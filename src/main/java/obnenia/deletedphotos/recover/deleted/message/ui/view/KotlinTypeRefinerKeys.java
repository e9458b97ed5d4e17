/*
 * Defines one shared key, named "KotlinTypeRefiner", for looking up a refiner.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class KotlinTypeRefinerKeys {
    public static final Key<Refiner<TypeSubstitutor>> TYPE_REFINER_KEY = new Key<>("KotlinTypeRefiner");
}
