/*
 * Turns a Class into an IdentifierName built from its simple name, or into null when
 * IdentifierName.isValidIdentifier rejects that name; instance is one shared mapper, and the super
 * call sets its arity to 1.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ClassSimpleNameMapper extends ArityLambda implements UnaryFunction {
    public static final ClassSimpleNameMapper instance = new ClassSimpleNameMapper();
    public ClassSimpleNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Class, since the cast throws ClassCastException for anything
        // else.
        String simpleName = ((Class) obj).getSimpleName();
        if (!IdentifierName.isValidIdentifier(simpleName)) {
            simpleName = null;
        }
        if (simpleName != null) {
            return IdentifierName.identifier(simpleName);
        }
        return null;
    }
}
