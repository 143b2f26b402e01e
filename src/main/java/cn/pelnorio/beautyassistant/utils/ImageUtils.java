/*
 * Image helpers built on the shared ImageLoader instance and on local drawables. loadPic completes
 * a relative server path with a fixed host prefix before loading, while loadPic1 passes its
 * address through unchanged. adjustDrawable sizes an ImageView to the full screen width, with a
 * height that keeps the drawable's aspect ratio.
 */
package cn.pelnorio.beautyassistant.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片加载
 */
public class ImageUtils {

    /** 主服务器图片的地址前缀 */
    private static final String IMAGE_HOST = "http://img.example/";

    /**
     * 主服务器的图片路径（完整地址原样使用）
     */
    public static void loadPic(String url, ImageView imageView) {
        // Any address starting with http, https included, is used as is; a null url also skips the
        // prefix.
        if (url != null && !url.startsWith("http")) {
            url = IMAGE_HOST + url;
        }
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    /**
     * 完整地址的图片
     */
    public static void loadPic1(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    /**
     * 按屏幕宽度显示图片，高度按原图比例
     */
    public static void adjustDrawable(Context context, ImageView imageView, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Example: a 750 x 300 drawable on a 1080 px wide screen gets a height of 1080 * 300 /
            // 750 = 432; drawables without a positive intrinsic size keep WRAP_CONTENT.
            height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        imageView.setLayoutParams(params);
        // FIT_XY stretches the image to exactly the computed bounds, which match its proportions
        // whenever the height was derived.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageDrawable(drawable);
    }
}
