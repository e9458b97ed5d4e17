/*
 * Singleton predicate over DescriptorType values. It returns true only when the type's constructor
 * has a declaration descriptor that is a TypeDescriptor or a TypeKey, and false when that
 * descriptor is null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class MediaTypeFilter extends KotlinLambdaBase implements Function1 {
    public static final MediaTypeFilter INSTANCE = new MediaTypeFilter();

    public MediaTypeFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        // An argument that is not a DescriptorType fails this cast.
        DescriptorType type = (DescriptorType) it;
        Intrinsics.checkNotNullParameter(type, "it");
        ReceiverParameter descriptor = type.typeConstructor().declarationDescriptor();
        // Returns a boxed Boolean, because invoke is declared to return Object.
        return descriptor != null && ((descriptor instanceof TypeDescriptor) || (descriptor instanceof TypeKey));
    }
}
