/*
 * Android Handler subclass that only keeps the Context passed to its constructor and overrides no
 * message handling.
 */
package cn.pelnorio.beautyassistant.utils.myViewPager;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends Handler{

    Context context;

    public CycleViewPagerHandler(Context context) {

        this.context = context;
    }
}
