/*
 * Visitor that turns callable and property descriptors into member objects bound to one
 * DeclarationContainer, and returns null for every other descriptor kind. Functions, constructors
 * and type parameters all go through visitModule, which wraps them in FunctionMember. Properties
 * choose among six classes by their const flag and receiver count. The data argument is ignored in
 * every visit.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class DescriptorMemberFactory implements DescriptorVisitor {
    public final DeclarationContainer container;

    public DescriptorMemberFactory(DeclarationContainer container) {
        this.container = container;
    }

    @Override
    public Object visitEnumEntry(EnumEntryDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitModule(CallableDescriptor descriptor, Object data) {
        return new FunctionMember(this.container, descriptor);
    }

    @Override
    public Object visitValueParameter(ValueParameterDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitProperty(PropertyDescriptor descriptor, Object data) {
        // The number of non-null receivers selects the property arity.
        int receiverCount = 0;
        // The cast assumes PropertyDescriptorImpl; any other PropertyDescriptor throws
        // ClassCastException here.
        if (((PropertyDescriptorImpl) descriptor).dispatchReceiver != null) {
            receiverCount++;
        }

        if (((PropertyDescriptorImpl) descriptor).extensionReceiver != null) {
            ++receiverCount;
        }

        // isConst is read through VariableDescriptorBase, a further cast the descriptor must
        // satisfy; const properties map to the ConstProperty classes and all others to the
        // Property classes.
        boolean isConst = ((VariableDescriptorBase) descriptor).isConst;
        if (isConst) {
            // The class suffix equals the receiver count: a non-const property with both a
            // dispatch and an extension receiver becomes Property2, and a const one with neither
            // becomes ConstProperty0.
            if (receiverCount == 0) {
                return (Object) (new ConstProperty0(this.container, descriptor));
            }

            if (receiverCount == 1) {
                return (Object) (new ConstProperty1(this.container, descriptor));
            }

            if (receiverCount == 2) {
                return (Object) (new ConstProperty2(this.container, descriptor));
            }
        } else {
            if (receiverCount == 0) {
                return (Object) (new Property0(this.container, descriptor));
            }

            if (receiverCount == 1) {
                return (Object) (new Property1(this.container, descriptor));
            }

            if (receiverCount == 2) {
                return (Object) (new Property2(this.container, descriptor));
            }
        }

        throw new InvalidArgumentError("Unsupported property: " + descriptor);
    }

    @Override
    public Object visitTypeAlias(TypeAliasDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitFunction(FunctionDescriptor descriptor, Object data) {
        return this.visitModule(descriptor, data);
    }

    @Override
    public Object visitConstructor(ConstructorDescriptor descriptor, Object data) {
        return this.visitModule(descriptor, data);
    }

    @Override
    public Object visitTypeParameter(TypeParameterDescriptor descriptor, Object data) {
        // Type parameters are handled as callables here too, so they become FunctionMember objects
        // rather than null.
        return this.visitModule(descriptor, data);
    }

    @Override
    public Object visitAnnotationArgument(AnnotationArgumentDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitTypeAnnotation(TypeAnnotationDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitSetter(SetterDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitGetter(GetterDescriptor descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitVariance(VarianceDescriptor descriptor, Object data) {
        return null;
    }
}
