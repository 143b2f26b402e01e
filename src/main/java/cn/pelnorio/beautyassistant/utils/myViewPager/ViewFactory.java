/*
 * Builds banner ImageViews for a view pager by inflating layouts with no parent. The two-argument
 * form inflates view_banner and hands the URL, prefixed with a fixed host, to Universal Image
 * Loader; when the URL is null it returns the view_banners layout instead. The three-argument form
 * always inflates view_banners and, for a null URL, sets the image of its inner banner view
 * according to a flag.
 */
package cn.pelnorio.beautyassistant.utils.myViewPager;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import cn.pelnorio.beautyassistant.R;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ViewFactory {

	private static ImageView imageView;
	private static  ImageView banner;


	public static ImageView getImageView(Context context, String url) {
		ImageView imageView;
		if (url == null) {
			imageView = (ImageView) LayoutInflater.from(context).inflate(
					R.layout.view_banners, null);

		} else {
			imageView = (ImageView) LayoutInflater.from(context).inflate(
					R.layout.view_banner, null);

			ImageLoader.getInstance().displayImage(
					"http://img.example/" + url, imageView);
		}

		return imageView;
	}



	public static ImageView getImageView(Context context, String url,String flag) {
		ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(
				R.layout.view_banners, null);
        ImageView banner = (ImageView)imageView.findViewById(R.id.banner);

		if (url == null) {
			// Flags "1" through "5" each set the launcher icon. Any other flag, or a non-null URL,
			// leaves the image that the layout defines.
			if("1".equals(flag)){
				banner.setImageResource(R.drawable.ic_launcher);
			}else if("2".equals(flag)){
				banner.setImageResource(R.drawable.ic_launcher);
			}else if("3".equals(flag)){
				banner.setImageResource(R.drawable.ic_launcher);
			}else if("4".equals(flag)){
				banner.setImageResource(R.drawable.ic_launcher);
			}else if("5".equals(flag)){
				banner.setImageResource(R.drawable.ic_launcher);
			}

		}
		return imageView;


	}
}
