/*
 * Creates three PositionedItem entries and spaces them 200 apart, starting at 200.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public class ItemPositioner extends PositionerBase {

    @Override
    public void assignPositions(PropertyKeys... items) {
        for (int i = 0; i < items.length; i++) {
            // Index 0 gets 200, index 1 gets 400 and index 2 gets 600.
            items[i].position = 200 * (i + 1);
        }
    }

    @Override
    public PropertyKeys[] createItems() {
        return new PropertyKeys[]{new PositionedItem(), new PositionedItem(), new PositionedItem()};
    }
}
