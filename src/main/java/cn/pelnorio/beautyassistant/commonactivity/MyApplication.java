/*
 * Starts Hawk storage and the global ImageLoader once, at process start, before any screen uses
 * them. It also keeps a list of activities that exit() closes together. Screens register through
 * addActivity; exit finishes those not already finishing and then empties the list.
 */
package cn.pelnorio.beautyassistant.commonactivity;

import android.app.Activity;
import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动图片加载与键值存储；记下登录流程中的界面，进入首页时一起关闭
 */
public class MyApplication extends Application {

    /**
     * Public and reassignable, so addActivity and exit both allow for it being null.
     */
    public List<Activity> alist = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * Duplicates are kept; the isFinishing check in exit stops the same activity from being
     * finished twice.
     */
    public void addActivity(Activity activity) {
        if (alist == null) {
            alist = new ArrayList<>();
        }
        alist.add(activity);
    }

    /**
     * 关闭所有记下的界面
     */
    public void exit() {
        if (alist == null) {
            return;
        }
        for (Activity activity : alist) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        alist.clear();
    }
}
