/*
 * Declares a large set of queries and conversions over a tree model, covering nodes, items,
 * locators, slots, references, values and their flags, on top of TreeStoreBase. It has no default
 * methods, so an implementation must supply every one. Several checks come in near-pairs whose
 * exact relation the interface does not fix.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Collection;
import java.util.List;

public interface TreeStore extends TreeStoreBase {

    boolean isParentOf(TreeNode n);

    TreeNode mergeNodes(List<? extends TreeNode> list);

    /**
     * asItem, asNode and toItem share one signature, TreeNode to TreeItem; check the
     * implementation before swapping one for another.
     */
    TreeItem asItem(TreeNode n);

    boolean isHidden(TreeItem k);

    Slot getSlotOf(Locator loc);

    boolean isPinned(TreeNode n);

    boolean isVisible(TreeItem k);

    boolean hasChild(TreeItem k);

    boolean isMarked(TreeNode n);

    ItemOptions getOptions(TreeItem k);

    /**
     * isClosed and isOpen are separate methods, so one need not be the negation of the other.
     */
    boolean isClosed(TreeNode n);

    Descriptor toDescriptor(NodeValue v);

    SlotRef getChildAt(TreeItem k, int i);

    /**
     * getState and getStatus both yield a NodeState, one from a SlotRef and the other from a Slot.
     */
    NodeState getState(SlotRef h);

    Collection<TreeNode> collectEntries(Locator node);

    boolean isRemovable(Locator node);

    boolean containsValue(NodeValue v);

    boolean isEmptyLocator(Locator node);

    boolean isFolder(TreeItem k);

    boolean isAvailable(Locator node);

    int countOf(ItemKey key);

    SlotRef resolveSlot(TreeNode n, int i);

    NodeValue getValue(TreeItem k);

    TreeItem wrapData(NodeData data);

    boolean isStarred(TreeNode n);

    boolean isBlank(Locator node);

    boolean isSameLocator(Locator node1, Locator node2);

    boolean containsEntry(Slot node, Locator node2);

    TreeItem withDescriptor(TreeItem k, Descriptor type);

    boolean isArchived(TreeItem k);

    boolean isLeaf(TreeItem k);

    int indexOfItem(Locator node);

    Locator locatorOf(TreeItem k);

    TreeNode nodeFor(NodeValue v);

    /**
     * createNode and wrapData both turn NodeData into a TreeItem; how they differ lies only in the
     * implementation.
     */
    TreeItem createNode(NodeData data);

    TreeNode unwrap(TreeNode n);

    TreeItem asNode(TreeNode n);

    TreeItem toItem(TreeNode n);

    TreeNode nodeOf(SlotRef h);

    Slot getSlot(Locator node, int i);

    boolean isReady(SlotRef h);

    DataPolicy getPolicy(NodeData data);

    Collection<TreeNode> collectNodes(TreeItem key);
    List<TreeItem> listChildren(TreeItem n, Locator loc);

    Slot getTarget(ExpansionSignal expansionSignal);
    boolean isLoaded(TreeNode n);
    Locator findLocator(TreeNode n);

    boolean isLocked(Locator loc);
    ItemKey getKey(TreeItem k);
    boolean isNullLocator(Locator loc);
    boolean isOpen(TreeNode n);

    boolean isSelectable(Locator loc);
    int sizeOf(TreeNode n);
    boolean isEmpty(TreeNode n);
    TreeItem withFlag(TreeItem k, boolean open);
    SlotRef resolveRef(NodeRef ref);
    NodeRef toRef(NodeValue type);
    boolean supportsType(NodeValue v);
    SlotRef getItemAt(ItemKey key, int i);

    SlotRef getAt(TreeNode node);
    TreeItem fromOptions(ItemOptions opts);
    NodeState getStatus(Slot sig);
    NodeData getMetadata(TreeNode n);

    TreeNode withDirty(TreeNode n, boolean dirty);

}
