/*
 * Stateless parser that reads a value from JSON, scaled by the given factor.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.IOException;

public class ScaledValueParser implements ValueParser {
  /**
   * Holds no state, so one shared instance serves every caller.
   */
  public static final ScaledValueParser INSTANCE = new ScaledValueParser();

  @Override
  public Object parse(JsonReader reader, float scale) throws IOException {
    return JsonReaderUtils.readScaledValue(reader, scale);
  }
}
