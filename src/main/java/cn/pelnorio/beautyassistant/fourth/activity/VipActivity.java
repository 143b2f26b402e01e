/*
 * Shows the VIP membership purchase screen. On setup it fetches pricing from wx/order/pricing into
 * a VipModel and labels the commit button for renewal or first purchase. Tapping the button opens
 * a CommonDialog built with that model and the commit listener. That listener turns the stored
 * checkid choice into an order type, creates an order, closes the dialog and opens
 * AdvertiseActivity on the payment page. When that screen returns data, this one reports RESULT_OK
 * and finishes.
 */
package cn.pelnorio.beautyassistant.fourth.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.commonactivity.AdvertiseActivity;
import cn.pelnorio.beautyassistant.commonactivity.BaseActivity;
import cn.pelnorio.beautyassistant.fourth.model.VipModel;
import cn.pelnorio.beautyassistant.utils.ImageUtils;
import cn.pelnorio.beautyassistant.utils.TotalUtils;
import cn.pelnorio.beautyassistant.utils.dialog.CommonDialog;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.json.JSONObject;

public class VipActivity extends BaseActivity {

	private ListView listview;
	private VipModel vipmodel;
	private TextView mTextView;
	private CommonDialog mDialog;

	@Override
	protected int setContentViewId() {
		return R.layout.activity_vip;
	}

	@Override
	protected void initViews() {
		ImageView imageView = (ImageView) findViewById(R.id.img);
		ImageUtils.adjustDrawable(this, imageView, R.drawable.img_explain);
	}

	@Override
	protected void initData() {
		setTitle("会员兑换");
		mTextView = (TextView) findViewById(R.id.commit);
		findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog keeps commit as its action, and commit later calls dismiss1 on
				// whatever mDialog holds, so each tap replaces the dialog that a later order
				// response will close.
				mDialog = new CommonDialog(vipmodel, VipActivity.this, commit);
			}
		});
		// Shows the loading indicator; the pricing callback closes it both after a normal response
		// and after a parse failure.
		loadPic();
		requestMesseage("wx/order/pricing", TotalUtils.createNullMap(), new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject object) {
				try {
					if (object.getString("status").equals("1")) {
						vipmodel = new Gson().fromJson(object.toString(), VipModel.class);

						// The level is turned into a string before comparing, so an int level of 3
						// becomes "3"; only that level gets the renewal label.
						if ("3".equals("" + vipmodel.getLevel())) {//判断是否需要重新申请会员
							mTextView.setText("续费VIP会员");
						} else {
							mTextView.setText("开通VIP会员");
						}
					} else {
						toast("请求失败");
					}
					closePic();
				} catch (Exception e) {
					closePic();
					toast("解析错误");
					e.printStackTrace();
				}
			}
		});
	}

	private View.OnClickListener commit = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Maps the checkid choice stored in Hawk: 1 to v1, 2 to v3 and 3 to v12. Any other
			// value keeps the default v1.
			String type = "v1";
			String check = Hawk.get("checkid");
			if (check.equals("1")) {
				type = "v1";
			} else if (check.equals("2")) {
				type = "v3";
			} else if (check.equals("3")) {
				type = "v12";
			}

			requestMesseage("wx/order/create", TotalUtils.createMap(new String[]{"order_type"}, new Object[]{type}), new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject object) {
					try {
						if (object.getString("status").equals("1")) {
							String prepay_id = object.getString("order_id");
							mDialog.dismiss1();//弹框消失
							// Request code 1000 ties the returning result to onActivityResult;
							// vipjump is stored only after the launch.
							jump(AdvertiseActivity.class, new String[]{"prepay_id", "url"}, new Object[]{prepay_id, "http://app-host.example/app/pay/index/" + prepay_id}, 1000);
							Hawk.put("vipjump", "yes");
						} else {
							toast("请求失败");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returned Intent counts as done, whatever resultCode is; with no Intent, as when the
		// user backs out without a result being set, this screen stays open.
		if (requestCode == 1000 && data != null) {
			Intent i = new Intent();
			i.putExtra("tomy", "tohead");
			setResult(RESULT_OK, i);
			finish();
		}
	}
}
