/*
 * Measures to the full display width and to a height equal to the status bar. The height is worked
 * out once and cached in AdManager.statusBarHeight, where -1 means not yet computed, so later
 * measures of any instance reuse it. The height is read from the platform's internal dimension
 * resource through reflection. It is set to 0 on large-screen devices whose bar is taller than 25
 * dp, and it falls back to 25 dp when it could not be read or is not positive.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;

public class StatusBarView extends View {

    public Context context;

    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = AppUtils.AppPrefs.getDisplayWidth(context);

        if (AdManager.statusBarHeight == -1) {
            Field field = null;
            Object dimen = null;
            //通过反射读取系统状态栏高度的资源id
            try {
                Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                dimen = dimenClass.newInstance();
                // The large-bar field is tried first when AdManager reports a large status bar; if
                // that field is missing, field stays null and the ordinary field is used.
                if (AdManager.hasLargeStatusBar()) {
                    try {
                        field = dimenClass.getField("status_bar_height_large");
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                if (field == null) {
                    field = dimenClass.getField("status_bar_height");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (field != null && dimen != null) {
                try {
                    // The reflected field holds a resource id, which is then resolved to a pixel
                    // size for this context.
                    int resId = Integer.parseInt(field.get(dimen).toString());
                    AdManager.statusBarHeight = context.getResources().getDimensionPixelSize(resId);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            //判断是否为大屏设备，结果只计算一次
            boolean isTablet;
            if (AdManager.tabletChecked) {
                isTablet = AdManager.isTablet;
            } else {
                // The low four bits of screenLayout are the screen size class, and 3 or above
                // means a large or extra-large screen. The answer is cached in AdManager, so it is
                // computed only once.
                isTablet = (context.getResources().getConfiguration().screenLayout & 0xf) >= 3;
                AdManager.isTablet = isTablet;
                AdManager.tabletChecked = true;
            }
            //大屏设备高度超过25dp时不显示；未取到高度时按25dp计算
            if (isTablet && AdManager.statusBarHeight > AdManager.dp2px(context, 25)) {
                AdManager.statusBarHeight = 0;
            } else if (AdManager.statusBarHeight <= 0) {
                float density = AdManager.density;
                if (density == -1.0F) {
                    AdManager.statusBarHeight = AdManager.dp2px(context, 25);
                } else {
                    // With a cached density of 3.0, this gives (int)(75 + 0.5) = 75 px.
                    AdManager.statusBarHeight = (int) (density * 25.0F + 0.5F);
                }
            }
        }

        setMeasuredDimension(width, AdManager.statusBarHeight);
    }
}
