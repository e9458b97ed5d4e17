/*
 * Declares a hook mapping a computed t33 for a given tu2; the nested identity version passes both
 * to v92.f, then returns the type unchanged.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface TypeTransformer {

    t33 transformType(tu2 classifier, t33 type);

    final class IdentityTypeTransformer implements TypeTransformer {

        public static final IdentityTypeTransformer INSTANCE = new IdentityTypeTransformer();

        @Override
        public t33 transformType(tu2 classifier, t33 type) {
            v92.f(classifier, "classId");
            v92.f(type, "computedType");
            return type;
        }

    }

}
