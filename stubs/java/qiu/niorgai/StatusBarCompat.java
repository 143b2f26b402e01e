// Stand-in for qiu.niorgai:StatusBarCompat: no registry here serves it.
package qiu.niorgai;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/** 状态栏着色。 */
public class StatusBarCompat {

    /** 把窗口的状态栏设为 statusColor（Android 5.0 以下没有这个能力，什么也不做）。 */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        // The library also tints the bar on KitKat, using a translucent bar and a coloured view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
    }
}
