/*
 * Describes a type through its classifier, arguments, declaration, upper bounds and nullability,
 * and can produce a nullable descriptor.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;

public interface TypeDescriptor extends TypeNode, MarkerInterface {
    Classifier getClassifier();

    int getArgumentCount();

    @Override
    MemberKind getConstructorInfo();

    DeclarationInfo getDeclaration();

    boolean isFlexible();

    boolean isMarkedNullable();

    TypeDescriptor makeNullable();

    List<AbstractTypeSignature> getUpperBounds();
}
