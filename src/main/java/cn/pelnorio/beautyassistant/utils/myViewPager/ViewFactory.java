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
		imageView = (ImageView) LayoutInflater.from(context).inflate(
				R.layout.view_banners, null);
        banner = (ImageView)imageView.findViewById(R.id.banner);

		if (url == null) {
			if(flag=="1"){
				banner.setImageResource(R.drawable.ic_launcher);
			}else if(flag=="2"){
				banner.setImageResource(R.drawable.ic_launcher);
			}else if(flag=="3"){
				banner.setImageResource(R.drawable.ic_launcher);
			}else if(flag=="4"){
				banner.setImageResource(R.drawable.ic_launcher);
			}else if(flag=="5"){
				banner.setImageResource(R.drawable.ic_launcher);
			}

		}
		return imageView;


	}
}
