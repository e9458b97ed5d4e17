/*
 * Gives each thread its own SimpleDateFormat, which is not thread-safe, using a date-time pattern
 * that ends in a numeric zone offset.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public final class DateFormatThreadLocal extends ThreadLocal<DateFormat> {
    @Override
    public final DateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");
    }
}
