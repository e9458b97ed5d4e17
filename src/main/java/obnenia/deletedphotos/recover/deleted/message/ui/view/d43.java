/*
 * Extends DescriptorBase with methods returning a ReceiverParameter, a collection of
 * AbstractTypeSignature, a boolean, a TypeDescriptor list and a ReturnType, plus one that takes a
 * z43 and returns a d43.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Collection;
import java.util.List;

public interface d43 extends DescriptorBase {
    d43 a(z43 typeSubstitutor);

    ReceiverParameter c();

    Collection<AbstractTypeSignature> d();

    boolean e();

    List<TypeDescriptor> getParameters();

    ReturnType l();

}
