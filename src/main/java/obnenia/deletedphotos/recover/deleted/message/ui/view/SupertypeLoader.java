/*
 * Lists a class descriptor's direct supertypes as mapped descriptors, using the supplied mapper.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;

public final class SupertypeLoader<N> implements f73 {
    public final DescriptorMapper mapper;

    public SupertypeLoader(DescriptorMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Iterable a(Object node) {
        // A node that is not a ClassTypeDescriptor fails this cast with ClassCastException.
        Iterable supertypes = ((ClassTypeDescriptor) node).getTypeConstructor().getSupertypes();
        Intrinsics.e(supertypes, "it.typeConstructor.supertypes");
        DescriptorMapper descriptorMapper = this.mapper;
        ArrayList arrayList = new ArrayList();
        // For each supertype, the declaration's original is kept only if it is a
        // ClassTypeDescriptor; mapper results that are null are dropped, and the order of the
        // supertypes is kept.
        for (AbstractTypeSignature abstractTypeSignature : (Iterable<AbstractTypeSignature>) supertypes) {
            ReceiverParameter declaration = abstractTypeSignature.getTypeDescriptor().getDeclaration();
            ReceiverParameter original = declaration != null ? declaration.getOriginal() : null;
            MappedDescriptor mapped = null;
            if (!(original instanceof ClassTypeDescriptor)) {
                original = null;
            }
            ClassTypeDescriptor classDescriptor = (ClassTypeDescriptor) original;
            if (classDescriptor != null) {
                mapped = descriptorMapper.map(classDescriptor);
            }
            if (mapped != null) {
                arrayList.add(mapped);
            }
        }
        return arrayList;
    }
}
