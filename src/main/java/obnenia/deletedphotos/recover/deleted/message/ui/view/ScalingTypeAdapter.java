/*
 * Reads one float from the JSON reader and multiplies it by the given scale. For example, 2.5 with
 * a scale of 2 gives 5.0, returned boxed as an Object.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.IOException;

public class ScalingTypeAdapter implements ValueParser
{
    public static final ScalingTypeAdapter INSTANCE;
    
    static {
        INSTANCE = new ScalingTypeAdapter();
    }
    
    @Override
    public Object parse(final JsonReader jsonReader, final float n) throws IOException {
        return ParserUtils.readFloat(jsonReader) * n;
    }
}
