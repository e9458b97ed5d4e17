/*
 * Models one link in a chain of nested scopes, each tied to a type descriptor and holding its
 * receivers both as an ordered list and as a map by type key. The membership check walks parent
 * links, so an inner scope also answers for every enclosing scope.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;
import java.util.Map;

public final class DescriptorScope {

    /**
     * Null only for the outermost scope, where contains stops.
     */
    public final DescriptorScope parent;

    public final TypeDescriptor descriptor;

    public final List<ContextReceiver> bindings;

    public final Map<TypeKey, ContextReceiver> bindingsByKey;

    public DescriptorScope(DescriptorScope parent, TypeDescriptor descriptor, List bindings, Map bindingsByKey, q92 marker) {
        this.parent = parent;
        this.descriptor = descriptor;
        this.bindings = bindings;
        this.bindingsByKey = bindingsByKey;
    }

    // True when this scope or one of its enclosing scopes belongs to the given descriptor.
    public final boolean contains(TypeDescriptor descriptor) {
        v92.f(descriptor, "descriptor");
        boolean contains = false;
        // A match here returns true at once; otherwise the parent chain is searched recursively,
        // and a null parent ends it with false.
        if (!v92.a(this.descriptor, descriptor)) {
            DescriptorScope parent = this.parent;
            if (parent == null ? true : !parent.contains(descriptor)) {
                return contains;
            }
        }
        contains = true;
        return contains;
    }

}
