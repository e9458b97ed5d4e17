/*
 * Single shared Kotlin function-reference object that takes a reflection Member and returns
 * whether it is synthetic, reporting name, owner class and JVM signature as reference metadata.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.lang.reflect.Member;

// Function reference to Member::isSynthetic.
public final class SyntheticMemberPredicate extends FunctionReference implements Function1 {
    public static final SyntheticMemberPredicate INSTANCE = new SyntheticMemberPredicate();

    public SyntheticMemberPredicate() {
        // Arity 1: the function takes one argument.
        super(1);
    }

    @Override
    public final String getName() {
        return "isSynthetic";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Member.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor: no parameters, boolean (Z) result.
        return "isSynthetic()Z";
    }

    @Override
    public Object invoke(Object obj) {
        Member member = (Member) obj;
        // A null argument fails here, and a non-Member argument fails at the cast above.
        Intrinsics.checkNotNullParameter(member, "p0");
        return Boolean.valueOf(member.isSynthetic());
    }
}
