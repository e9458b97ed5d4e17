/*
 * Function that takes a module descriptor and returns the Kotlin type for an invariant array. The
 * array type comes from the module's own builtIns. Its element type is the string type of the
 * builtIns passed to the constructor. Both the argument and the result are checked for null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class StringArrayTypeProvider extends KotlinLambdaBase implements Function1 {
    public final BuiltIns builtIns;

    public StringArrayTypeProvider(BuiltIns builtIns) {
        super(1);
        this.builtIns = builtIns;
    }

    @Override
    public Object invoke(Object obj) {
        ModuleDescriptor moduleDescriptor = (ModuleDescriptor) obj;
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        KotlinType type = moduleDescriptor.getBuiltIns().getArrayType(Variance.INVARIANT, this.builtIns.getStringType());
        Intrinsics.checkNotNullExpressionValue(type, "module.builtIns.getArray\u2026ce.INVARIANT, stringType)");
        return type;
    }
}
