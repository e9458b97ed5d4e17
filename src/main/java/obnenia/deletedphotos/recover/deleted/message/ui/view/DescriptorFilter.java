/*
 * Decides whether a given class and function pair is accepted, with two shared stateless
 * implementations. AcceptAllFilter accepts every pair. NonAnnotatedFilter rejects a function when
 * g reports ui2.a among its annotations.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface DescriptorFilter {

    final class AcceptAllFilter implements DescriptorFilter {
        public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

        @Override
        public boolean accept(gg2 classDescriptor, rh2 functionDescriptor) {
            v92.f(classDescriptor, "classDescriptor");
            v92.f(functionDescriptor, "functionDescriptor");
            return true;
        }
    }

    /**
     * Returns true to accept the pair; neither shown implementation reads the class argument for
     * its result.
     */
    boolean accept(gg2 classDescriptor, rh2 functionDescriptor);

    final class NonAnnotatedFilter implements DescriptorFilter {
        public static final NonAnnotatedFilter INSTANCE = new NonAnnotatedFilter();

        @Override
        public boolean accept(gg2 classDescriptor, rh2 functionDescriptor) {
            v92.f(classDescriptor, "classDescriptor");
            v92.f(functionDescriptor, "functionDescriptor");
            return !functionDescriptor.getAnnotations().g(ui2.a);
        }
    }
}
