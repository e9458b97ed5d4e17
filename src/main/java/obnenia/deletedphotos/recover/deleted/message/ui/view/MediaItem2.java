package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A row of the media lists: a date group (MediaGroup) or one backed-up file (MediaBean).
 * BaseMediaAdapter shows both as nodes, a group's files as its children.
 */
public abstract class MediaItem2 extends BaseNode {
    /** The files under this row; only a group has them. */
    public List<MediaItem2> getItems() {
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public List<BaseNode> getChildNode() {
        return (List) getItems();
    }
}
