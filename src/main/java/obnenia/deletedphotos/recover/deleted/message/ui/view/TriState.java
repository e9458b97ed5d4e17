/*
 * Three-valued flag with an int code: FALSE is 0, TRUE is 1 and UNKNOWN is 2.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public enum TriState
{
    FALSE, 
    TRUE, 
    UNKNOWN;
    
    /**
     * Any code other than 0 or 1, such as -1 or 7, maps to UNKNOWN, so fromInt(toInt()) gives back
     * each constant.
     */
    public static TriState fromInt(final int n) {
        if (n != 0) {
            if (n != 1) {
                return TriState.UNKNOWN;
            }
            return TriState.TRUE;
        }
        else {
            return TriState.FALSE;
        }
    }
    
    public int toInt() {
        switch (this) {
            default: {
                return 2;
            }
            case TRUE: {
                return 1;
            }
            case FALSE: {
                return 0;
            }
        }
    }
    
    /**
     * Prints the numeric code, so TRUE prints "1".
     */
    @Override
    public String toString() {
        return String.valueOf(this.toInt());
    }
}
