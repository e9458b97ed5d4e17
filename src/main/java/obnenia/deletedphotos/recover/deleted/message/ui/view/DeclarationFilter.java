/*
 * Accepts a member only when it is a declaration whose referenced class passes the owner's
 * checker.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class DeclarationFilter extends KotlinLambdaBase implements Function1 {
    public final DeclarationOwner owner;

    public DeclarationFilter(DeclarationOwner targetDeclaration) {
        super(1);
        owner = targetDeclaration;
    }

    @Override
    public Object invoke(Object member) {
        MemberRef memberRef = (MemberRef)member;
        // Because of short-circuiting, non-declaration members are never cast to ClassRef.
        return memberRef.getKind() == MemberRef.Kind.DECLARATION && this.owner.checker.check((ClassRef)memberRef.getReference());
    }
}
