/*
 * Declares a descriptor with a container, a name, an original and a three-argument match test; its
 * final toString always reports the container's b() result.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public abstract class AbstractDescriptor {
    public abstract ci2 getContainer();

    public abstract String getName();

    public abstract AbstractDescriptor getOriginal();

    @Override
    public final String toString() {
        return getContainer().b();
    }

    public abstract boolean matches(uz2 subject, qg2 owner, mg2 candidate);
}
