/*
 * A no-argument function object whose invoke reports whether the owner's descriptor declaration
 * carries the AnnotationNames.TARGET annotation.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class AnnotationCheck extends LambdaBase implements NoArgFunction {
    public final ClassInfo.Data owner;

    public final boolean hasAnnotations() {
        return this.owner.getDescriptor().getDeclaration().getAnnotations().hasAnnotation(AnnotationNames.TARGET);
    }

    @Override
    public Object invoke() {
        // The boolean is autoboxed to fit the Object return type.
        return this.hasAnnotations();
    }

    public AnnotationCheck(ClassInfo.Data owner) {
        super(0);

        this.owner = owner;
    }
}
