/*
 * Callback contract that receives an array of item views together with their list position.
 */
package cn.pelnorio.beautyassistant.utils.listviewUtils;

import android.view.View;

public interface GetViewListener {
	void getView(View[] view, int position);
}
