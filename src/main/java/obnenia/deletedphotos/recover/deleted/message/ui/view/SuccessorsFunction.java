/*
 * Returns the nodes reachable in one step from a given node.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface SuccessorsFunction<N> {
  Iterable<? extends N> successors(N node);
}
