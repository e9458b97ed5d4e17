/*
 * Generic visitor over nodes of type N that produces a result of type R.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface NodeVisitor<N, R> {

    boolean isVisited(N node);

    void visitNode(N node);

    R getResult();
}
