/*
 * Draws the background's shape filled with a tiled texture beneath the text. When clipBackground
 * is set, onDraw draws the background into a view-sized bitmap and keeps only its alpha as a mask.
 * It then paints that mask through a repeating BitmapShader built from textureDrawable, tinted
 * with textureTint when tintDrawable is set. The normal TextView drawing then runs on top.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

public class ClipTextureTextView extends AppCompatTextView {

    public Drawable textureDrawable;
    public boolean clipBackground = false;
    public boolean tintDrawable = false;
    public int textureTint = 0xFF000000;
    public Paint shaderPaint;
    public Context context;

    public ClipTextureTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        if (attrs != null) {
            // Index 0 is the texture, 1 the tint colour, 2 the clip flag and 3 the tint flag;
            // attributes that are absent keep the defaults.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ClipTextureTextView);
            textureDrawable = typedArray.getDrawable(0);
            clipBackground = typedArray.getBoolean(2, false);
            tintDrawable = typedArray.getBoolean(3, false);
            textureTint = typedArray.getColor(1, 0xFF000000);
            typedArray.recycle();
        }
    }

    /**
     * Stretches the drawable over a width × height bitmap, or returns null for a null drawable.
     * Opaque drawables use RGB_565 and all others ARGB_8888 to keep alpha. Sizes must be positive,
     * as Bitmap.createBitmap rejects zero or less.
     */
    public final Bitmap drawableToBitmap(@Nullable Drawable drawable, int width, int height) {
        if (drawable == null) {
            return null;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (clipBackground) {
            Bitmap bitmap;
            Paint paint = null;
            Drawable drawable = getBackground();
            Drawable drawable2 = textureDrawable;
            Bitmap bitmap2 = drawableToBitmap(drawable, getWidth(), getHeight());
            if (bitmap2 != null && (bitmap = bitmap2.extractAlpha()) != null) {
                canvas.save();
                if (drawable2 != null) {
                    Drawable wrapped = drawable2;
                    if (tintDrawable) {
                        ColorStateList colorStateList = ColorStateList.valueOf(textureTint);
                        wrapped = DrawableCompat.wrap(drawable2);
                        DrawableCompat.setTintList(wrapped, colorStateList);
                    }
                    // One tile at the texture's intrinsic size; a drawable with no intrinsic size
                    // reports -1 here.
                    bitmap2 = drawableToBitmap(wrapped, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
                    if (bitmap2 != null) {
                        if (shaderPaint == null) {
                            shaderPaint = new Paint();
                        }
                        // The tile is copied so the rasterised bitmap can be recycled once the
                        // shader holds the copy.
                        Bitmap createBitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), drawable2.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                        Canvas copyCanvas = new Canvas(createBitmap);
                        copyCanvas.drawBitmap(bitmap2, 0.0F, 0.0F, null);
                        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                        BitmapShader bitmapShader = new BitmapShader(createBitmap, tileMode, tileMode);
                        shaderPaint.setShader(bitmapShader);
                        bitmap2.recycle();
                        paint = shaderPaint;
                    }
                }
                // An alpha-only bitmap is drawn in the paint's shader or colour, so the texture
                // shows only where the background was opaque. With no texture, the paint is null
                // and the mask is drawn in the default black.
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
                canvas.save();
                bitmap.recycle();
                canvas.restore();
                canvas.restore();
            }
        }

        super.onDraw(canvas);
    }

    /**
     * onDraw reads textureTint only when clipBackground and tintDrawable are both true.
     */
    public void setTextureTint(@ColorInt int tint) {
        this.textureTint = tint;
        invalidate();
    }
}
