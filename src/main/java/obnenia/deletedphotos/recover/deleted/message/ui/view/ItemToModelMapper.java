/*
 * Shared single-argument function that casts its input to DescriptorItem, rejects null, and
 * converts the item with Mappers.ModelMapper.toModel.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class ItemToModelMapper extends FunctionBase implements SingleArgFunction {
    public static final ItemToModelMapper INSTANCE = new ItemToModelMapper();

    @Override
    public Object invoke(Object obj) {
        DescriptorItem descriptorItem = (DescriptorItem) obj;
        RuntimeHelpers.checkParameterIsNotNull(descriptorItem, "it");
        return Mappers.ModelMapper.toModel(descriptorItem);
    }

    public ItemToModelMapper() {
        super(1);
    }
}
