/*
 * Copies cursor rows into memory as a list of column descriptors plus one ContentValues map per
 * row. Callers fill columns first, then call addRow once per cursor position, and each field is
 * read with its column's stored cursor index and type. toString prints a header line of column
 * names, then one line per row, with fields separated by " | ".
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CursorTable {
    /**
     * List order sets the printed column order, while each Column's index points into the source
     * cursor, not into this list.
     */
    public final List<Column> columns = new ArrayList<>();
    public final List<ContentValues> rows = new ArrayList<>();

    /**
     * Reads the current cursor row into a new row of the table.
     */
    public static void addRow(CursorTable table, Cursor cursor) {
        ContentValues row = new ContentValues();

        // Only columns already in the list are read, so a table with no columns adds an empty row
        // map.
        for (CursorTable.Column col : table.columns) {
            switch (col.type) {
                case Cursor.FIELD_TYPE_FLOAT: {
                    row.put(col.name, cursor.getDouble(col.index));
                    break;
                }

                case Cursor.FIELD_TYPE_INTEGER: {
                    row.put(col.name, cursor.getLong(col.index));
                    break;
                }

                case Cursor.FIELD_TYPE_BLOB: {
                    row.put(col.name, cursor.getBlob(col.index));
                    break;
                }

                // Any other type code, including a null field, falls through to getString, which
                // yields null for a null field.
                case Cursor.FIELD_TYPE_STRING:
                default: {
                    row.put(col.name, cursor.getString(col.index));
                    break;
                }
            }
        }

        table.rows.add(row);
    }

    public String getColumnName(int index) {
        // Returns null for an index outside the column list instead of throwing.
        return index >= 0 && index < this.columns.size() ? this.columns.get(index).name : null;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder output = new StringBuilder();

        for (int i = 0; i < this.columns.size(); ++i) {
            output.append(this.columns.get(i).name);
            // The last column ends the line, so columns a and b print as "a | b" followed by a
            // newline.
            output.append(i == this.columns.size() - 1 ? "\n" : " | ");
        }

        for (ContentValues row : this.rows) {
            for (int i = 0; i < this.columns.size(); ++i) {
                // Values are found by column name, so two columns with the same name print the
                // same value, and a missing value prints as "null".
                output.append(row.getAsString(this.getColumnName(i)));
                output.append(i == this.columns.size() - 1 ? "\n" : " | ");
            }
        }

        return output.toString();
    }

    public static class Column {
        public final int index;
        public final String name;
        public final int type;

        public Column(int index, String name, int type, ColumnOptions options) {
            this.index = index;
            this.name = name;
            this.type = type;
        }
    }
}
