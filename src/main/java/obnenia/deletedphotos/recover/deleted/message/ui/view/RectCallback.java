/*
 * A callback that receives a RectF once the caller has one ready.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.RectF;

public interface RectCallback {
    void onRectReady(RectF rectF);
}
