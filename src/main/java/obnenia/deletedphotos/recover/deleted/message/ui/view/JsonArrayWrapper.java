/*
 * Wraps an org.json JSONArray and locks on the array itself for every operation except length, so
 * each read or write is atomic for callers sharing one wrapper. Lookups do not throw for missing
 * or mistyped entries: getObject falls back to a JsonObjectWrapper built with no arguments, and
 * getString to optString's fallback. The add methods return this so calls can be chained.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonArrayWrapper
{
    public final JSONArray array;

        public JsonArrayWrapper(final JSONArray array)
        throws NullPointerException
    {
        // getClass throws NullPointerException at once when array is null, before the field is
        // set.
        array.getClass();
        this.array = array;
    }

        public JsonArrayWrapper()
    {
        this.array = new JSONArray();
    }

        public JsonArrayWrapper(final String arrayString)
        throws JSONException
    {
        // Throws JSONException when the string does not parse as a JSON array.
        this.array = new JSONArray(arrayString);
    }

        public JsonObjectWrapper getObject(final int index)
    {
        synchronized(this.array)
        {
            final JSONObject obj = this.array.optJSONObject(index);
            return obj != null ? new JsonObjectWrapper(obj) : new JsonObjectWrapper();
        }
    }

        public JsonArrayWrapper addObject(final JsonObjectWrapper jObj)
    {
        synchronized(this.array)
        {
            this.array.put(jObj.obj);
            return this;
        }
    }

        public JsonArrayWrapper addString(final String str)
    {
        synchronized(this.array)
        {
            this.array.put(str);
            return this;
        }
    }

        public int length()
    {
        return this.array.length();
    }

        public String getString(final int index)
    {
        synchronized(this.array)
        {
            return this.array.optString(index);
        }
    }

        public JsonObjectWrapper[] getObjects()
    {
        synchronized(this.array)
        {
            final JsonObjectWrapper[] objects = new JsonObjectWrapper[this.array.length()];
            int index = 0;

            while (index < this.array.length())
            {
                // getObject locks the same array again; Java monitors are reentrant, so this
                // nested lock does not deadlock.
                objects[index] = this.getObject(index);
                index++;
            }

            return objects;
        }
    }

        public boolean contains(final String str)
    {
        synchronized(this.array)
        {
            boolean result = false;
            int index = 0;

            while (index < this.array.length())
            {
                // Non-string elements are compared through optString's conversion; a null str
                // never matches because equals is called on the element's string.
                if (this.getString(index).equals(str))
                {
                    result = true;
                    break;
                }

                index++;
            }

            return result;
        }
    }

        @Override
    public String toString()
    {
        synchronized(this.array)
        {
            return this.array.toString();
        }
    }
}
