/*
 * Node collection backed by a HashSet, so duplicate nodes are dropped and order is not kept.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.HashSet;
import java.util.Set;

public class NodeSet<N> implements NodeCollection<N> {
    public final Set<N> nodes;

    public NodeSet() {
        this.nodes = new HashSet<>();
    }
}
