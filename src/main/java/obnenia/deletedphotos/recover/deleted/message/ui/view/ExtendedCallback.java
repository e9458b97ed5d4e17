/*
 * Marker interface that adds no members to DescriptorBase.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface ExtendedCallback extends DescriptorBase {
}
