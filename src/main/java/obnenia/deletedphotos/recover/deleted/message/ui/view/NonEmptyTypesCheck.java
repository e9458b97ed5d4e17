/*
 * No-argument function that builds an error message naming the given input types, joined by
 * CollectionHelpers.join with its default options; the text is built only when invoke runs.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.Set;

public final class NonEmptyTypesCheck extends FunctionBase implements NoArgFunction {
    public final Set<InputType> types;

    @Override
    public Object invoke() {
        return RuntimeHelpers.concat("This collections cannot be empty! input types: ",
                CollectionHelpers.join(this.types, null, null, null, 0, null, null, 63));
    }

    public NonEmptyTypesCheck(Set<? extends InputType> set) {
        super(0);
        this.types = (Set<InputType>) set;
    }
}
