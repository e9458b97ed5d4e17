/*
 * Refines Kotlin type descriptors through a fixed chain of fallbacks. First the shared
 * approximator is tried, then intersection refinement, and finally a non-null copy of the input.
 * intersectTypes rebuilds an intersection only when at least one member type is unresolved. It
 * refines those members recursively through refineTypeWithDefault, so the chain runs again on each
 * nested type. withAbbreviation wraps a type together with its abbreviated form and leaves error
 * types unwrapped.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import kotlin.jvm.internal.Intrinsics;
import utils.AppPrefs1;

public final class TypeRefiner {
    /**
     * The result is never null: when the approximator and intersectTypes both return null, the
     * input is returned with nullability switched off.
     */
    public static final ClassDescriptor refineType(ClassDescriptor classDescriptor, boolean z) {
        Intrinsics.checkNotNullParameter(classDescriptor, "<this>");
        ClassDescriptor refined = TypeApproximations.approximator.approximate(classDescriptor, z);
        if (refined == null) {
            refined = intersectTypes(classDescriptor);
            if (refined == null) {
                refined = classDescriptor.changeNullability(false);
            }
        }
        return refined;
    }

    /**
     * Bit 0 of the mask i forces z to false, so a mask of 1 ignores the passed flag, as the calls
     * in intersectTypes do.
     */
    public static ClassDescriptor refineTypeWithDefault(ClassDescriptor classDescriptor, boolean z, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        return refineType(classDescriptor, z);
    }

    /**
     * Null return is the signal "nothing to refine": this happens when the type is not an
     * intersection, and when no member was unresolved. refineType then falls through to its next
     * fallback.
     */
    public static final SimpleKotlinType intersectTypes(KotlinType kotlinType) {
        FunctionDescriptor declarationDescriptor = kotlinType.getDeclarationDescriptor();
        IntersectionTypeConstructor intersectionTypeConstructor;
        if (declarationDescriptor instanceof IntersectionTypeConstructor) {
            intersectionTypeConstructor = (IntersectionTypeConstructor) declarationDescriptor;
        } else {
            intersectionTypeConstructor = null;
        }
        if (intersectionTypeConstructor == null) {
            return null;
        }
        Iterable<KotlinType> iterable = intersectionTypeConstructor.intersectedTypes;
        ArrayList<KotlinType> collection = new ArrayList<>(AppPrefs1.sizeOrDefault(iterable, 10));
        boolean z2 = false;
        // Unresolved members are replaced by their refinement, and z2 records that at least one
        // changed; resolved members are kept as they are.
        for (KotlinType kotlinType2 : iterable) {
            if (TypeUtilsV2.isUnresolvedType(kotlinType2)) {
                kotlinType2 = refineTypeWithDefault(kotlinType2.unwrap(), false, 1);
                z2 = true;
            }
            collection.add(kotlinType2);
        }
        IntersectionTypeConstructor refinedConstructor;
        if (!z2) {
            refinedConstructor = null;
        } else {
            KotlinType kotlinType3 = intersectionTypeConstructor.alternativeType;
            if (kotlinType3 != null && TypeUtilsV2.isUnresolvedType(kotlinType3)) {
                kotlinType3 = refineTypeWithDefault(kotlinType3.unwrap(), false, 1);
            }
            Intrinsics.checkNotNullParameter(collection, "typesToIntersect");
            collection.isEmpty();
            // The LinkedHashSet drops duplicates and keeps first-seen order. For example, members
            // {A, B} where B refines to A collapse to {A}.
            LinkedHashSet<KotlinType> set = new LinkedHashSet<>(collection);
            set.hashCode();
            refinedConstructor = new IntersectionTypeConstructor(set);
            // The alternative type is carried over, refined first when it is unresolved.
            refinedConstructor.alternativeType = kotlinType3;
        }
        if (refinedConstructor == null) {
            return null;
        }
        return refinedConstructor.toKotlinType();
    }

    /**
     * Mirrors refineType for SimpleKotlinType, using withNullability(false) as the last fallback.
     */
    public static final SimpleKotlinType refineAbbreviated(SimpleKotlinType kotlinType, boolean z) {
        Intrinsics.checkNotNullParameter(kotlinType, "<this>");
        SimpleKotlinType approximate = TypeApproximations.approximator.approximate(kotlinType, z);
        if (approximate == null) {
            approximate = intersectTypes(kotlinType);
            if (approximate == null) {
                approximate = kotlinType.withNullability(false);
            }
        }
        return approximate;
    }

    public static final SimpleKotlinType withAbbreviation(SimpleKotlinType kotlinType, SimpleKotlinType abbreviatedType) {
        Intrinsics.checkNotNullParameter(kotlinType, "<this>");
        Intrinsics.checkNotNullParameter(abbreviatedType, "abbreviatedType");
        // Types that AppPrefs1.isError reports as errors are returned unwrapped, so no
        // AbbreviatedType ever wraps such a type.
        if (AppPrefs1.isError(kotlinType)) {
            return kotlinType;
        }
        return new AbbreviatedType(kotlinType, abbreviatedType);
    }
}
