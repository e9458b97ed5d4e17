/*
 * Fills entries 0 and 1 of an int table, sized to the number of ve1 constants, with 1 and 2; any
 * other entries stay 0.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public abstract class EnumSwitchMaps {

    public static final int[] $SwitchMap$obnenia$deletedphotos$recover$deleted$message$ui$view$ve1 = new int[ve1.values().length];

    static {
        try {
            $SwitchMap$obnenia$deletedphotos$recover$deleted$message$ui$view$ve1[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$obnenia$deletedphotos$recover$deleted$message$ui$view$ve1[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }

}
