/*
 * Equality and hashing for function descriptors are keyed on the dispatch receiver. hashCode
 * hashes the receiver's fully qualified name when isValid accepts it and otherwise falls back to
 * identity, caching the result in hashCache. equals rejects cheaply on hash and parameter count,
 * then defers to the subclass's isSameClassifier. It does so only when both receivers pass
 * isValid.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public abstract class AbstractClassifierType implements FunctionDescriptor {
    // cached hash code, 0 until computed
    public int hashCache;

    /**
     * A receiver is usable only if it is neither an error receiver nor reported as non-declarable;
     * both equals and hashCode rely on this check.
     */
    public final boolean isValid(ReceiverParameter receiverParameter) {
        return (ReceiverUtils.isError(receiverParameter) || DeclarationUtils.isNonDeclarable(receiverParameter)) ? false : true;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionDescriptor)) {
            return false;
        }
        // Comparing hashes first is cheap, and it means that descriptors with invalid receivers,
        // which hash by identity, almost always fail here.
        if (obj.hashCode() != hashCode()) {
            return false;
        }
        FunctionDescriptor functionDescriptor2 = (FunctionDescriptor) obj;
        if (functionDescriptor2.getParameters().size() != getParameters().size()) {
            return false;
        }
        ReceiverParameter receiverParameter = getDispatchReceiverParameter();
        ReceiverParameter ReceiverParameter2 = functionDescriptor2.getDispatchReceiverParameter();
        // A missing receiver on the other side always means not equal, even if this side also
        // lacks one.
        if (ReceiverParameter2 == null) {
            return false;
        }
        if (isValid(receiverParameter) && isValid(ReceiverParameter2)) {
            return isSameClassifier(ReceiverParameter2);
        }
        return false;
    }

    @Override
    public abstract ReceiverParameter getDispatchReceiverParameter();

    @Override
    public int hashCode() {
        // Zero is the "not computed" marker, so a real hash of 0 is recomputed on every call; the
        // result is the same each time.
        int i = this.hashCache;
        if (i != 0) {
            return i;
        }
        ReceiverParameter receiverParameter = getDispatchReceiverParameter();
        int i2;
        if (isValid(receiverParameter)) {
            i2 = DeclarationUtils.getFqName(receiverParameter).hashCode();
        } else {
            i2 = System.identityHashCode(this);
        }
        this.hashCache = i2;
        return i2;
    }

    public abstract boolean isSameClassifier(ReceiverParameter ReceiverParameter2);
}
