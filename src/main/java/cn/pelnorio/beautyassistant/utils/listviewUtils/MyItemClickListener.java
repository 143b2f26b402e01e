package cn.pelnorio.beautyassistant.utils.listviewUtils;

import android.view.View;

public interface MyItemClickListener {
	/**
	 * 接口中的点击每一项的实现方法，参数自己定义
	 * 
	 * @param view
	 *            点击的item的视图
	 * @param postion
	 *            点击的位置
	 */
	public void onItemClick(View view, int postion);
}
