/*
 * Callback contract that reports a click on a RecyclerView item and the item's position.
 */
package cn.pelnorio.beautyassistant.utils.listviewUtils;

import android.view.View;

public interface OnRecyclerViewItemClickListener {
	void onItemClick(View view, int position);
}
