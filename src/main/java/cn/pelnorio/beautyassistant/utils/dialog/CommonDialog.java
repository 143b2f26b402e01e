/*
 * Builds one dialog per instance. Every constructor routes through show exactly once: show
 * inflates a layout, lets a Binder wire its buttons, and shows a Dialog that it stores in mDialog
 * for dismiss1 to close. Both show and dismiss1 go through onMain, which runs the work at once on
 * the main thread and otherwise posts it to the main looper, so a dismiss1 posted after the show
 * runs after it. The VIP dialog also records the chosen plan in Hawk under "checkid".
 */
package cn.pelnorio.beautyassistant.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.fourth.model.VipModel;

import com.orhanobut.hawk.Hawk;

/**
 * 应用里的各种弹框：每个构造方法建好一个弹框并显示，dismiss1() 关闭它。
 * 网页 JS 回调不在主线程，所以建弹框和关弹框都放到主线程做。
 */
public class CommonDialog {

    /**
     * Set only when the show runnable has run, so it stays null until then; dismiss1 tolerates
     * that.
     */
    private Dialog mDialog;

    /**
     * 分享到微信：好友 / 朋友圈，点了之后弹框关闭
     */
    public CommonDialog(Context context, final View.OnClickListener friendClick, final View.OnClickListener circleClick) {
        // Bottom gravity also makes show stretch the window to full width.
        show(context, R.layout.dialog_common_share, Gravity.BOTTOM, view -> {
            view.findViewById(R.id.share_friend).setOnClickListener(v -> {
                // The caller's handler runs before the dialog closes.
                friendClick.onClick(v);
                dismiss1();
            });
            view.findViewById(R.id.share_circle).setOnClickListener(v -> {
                circleClick.onClick(v);
                dismiss1();
            });
            view.findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss1());
        });
    }

    /**
     * 提示信息 + 确定按钮（确定后是否关闭由调用者决定）
     */
    public CommonDialog(Context context, String message, View.OnClickListener sureClick) {
        // With sure null, the confirm button keeps the text defined in the layout.
        showMessage(context, message, null, sureClick);
    }

    /**
     * 同上，风格诊断页用
     */
    public CommonDialog(String message, Activity activity, View.OnClickListener sureClick) {
        showMessage(activity, message, null, sureClick);
    }

    /**
     * 第一次使用时提示完善个人资料
     */
    public CommonDialog(Activity activity, View.OnClickListener perfectClick) {
        // Only this variant replaces the layout's default button text.
        showMessage(activity, "完善个人资料后才能使用全部功能，现在去完善吧！", "去完善", perfectClick);
    }

    /**
     * 手机验证码登录的帮助
     */
    public CommonDialog(Context context) {
        show(context, R.layout.dialog_common_help, Gravity.CENTER,
                view -> view.findViewById(R.id.help_ok).setOnClickListener(v -> dismiss1()));
    }

    /**
     * 客服二维码，长按图片保存
     */
    public CommonDialog(View.OnLongClickListener firstLongClick, View.OnLongClickListener secondLongClick, Activity activity) {
        show(activity, R.layout.dialog_common_service, Gravity.CENTER, view -> {
            // Long-click handlers come straight from the caller, and the dialog stays open after
            // them.
            view.findViewById(R.id.service_code1).setOnLongClickListener(firstLongClick);
            view.findViewById(R.id.service_code2).setOnLongClickListener(secondLongClick);
            view.findViewById(R.id.service_close).setOnClickListener(v -> dismiss1());
        });
    }

    /**
     * 会员套餐：1 / 3 / 12 个月，选中的存为 Hawk "checkid" = "1" / "2" / "3"（打开时选中第一个），
     * 按钮交给 payClick 下单。model 为空（价格还没返回）时只显示套餐名。
     */
    public CommonDialog(final VipModel model, Activity activity, final View.OnClickListener payClick) {
        show(activity, R.layout.dialog_common_vip, Gravity.CENTER, view -> {
            final TextView[] plans = {(TextView) view.findViewById(R.id.vip_plan1),
                    (TextView) view.findViewById(R.id.vip_plan3), (TextView) view.findViewById(R.id.vip_plan12)};
            String[] names = {"1个月", "3个月", "12个月"};
            // Without a model every price is null, so each plan shows only its name; with a model
            // a plan reads as its name, two spaces, ¥ and the price.
            String[] prices = model == null ? new String[3] : new String[]{model.getV1(), model.getV3(), model.getV12()};
            for (int i = 0; i < plans.length; i++) {
                // Copy of i for the lambda, which needs an effectively final variable.
                final int index = i;
                plans[i].setText(prices[i] == null ? names[i] : names[i] + "  ¥" + prices[i]);
                plans[i].setOnClickListener(v -> selectPlan(plans, index));
            }
            // Selecting the first plan on open also writes "1" to Hawk, so checkid is set before
            // the pay button can be tapped.
            selectPlan(plans, 0);
            view.findViewById(R.id.vip_pay).setOnClickListener(payClick);
        });
    }

    public void dismiss1() {
        onMain(() -> {
            // The isShowing check makes closing twice, or closing before the dialog exists, do
            // nothing.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
    }

    private void showMessage(Context context, final String message, final String sure, final View.OnClickListener sureClick) {
        show(context, R.layout.dialog_common_message, Gravity.CENTER, view -> {
            ((TextView) view.findViewById(R.id.dialog_message)).setText(message);
            TextView sureView = (TextView) view.findViewById(R.id.dialog_sure);
            if (sure != null) {
                sureView.setText(sure);
            }
            // sureClick is attached directly, so the dialog stays open unless the caller dismisses
            // it.
            sureView.setOnClickListener(sureClick);
            view.findViewById(R.id.dialog_cancel).setOnClickListener(v -> dismiss1());
        });
    }

    private static void selectPlan(TextView[] plans, int index) {
        // Stores the 1-based plan number as a string; for example, the 12-month plan at index 2
        // stores "3".
        Hawk.put("checkid", String.valueOf(index + 1));
        for (int i = 0; i < plans.length; i++) {
            // Restyles every plan, so exactly one looks selected.
            plans[i].setBackgroundResource(i == index ? R.drawable.ashape_blue_solid : R.drawable.ashape_blue_ff_solid);
            plans[i].setTextColor(i == index ? Color.WHITE : Color.parseColor("#41cec7"));
        }
    }

    /**
     * Hook that wires listeners on the inflated view before that view is placed in the dialog.
     */
    private interface Binder {
        void bind(View view);
    }

    private void show(final Context context, final int layout, final int gravity, final Binder binder) {
        onMain(() -> {
            View view = LayoutInflater.from(context).inflate(layout, null);
            // Binding runs before the Dialog exists; the handlers reach mDialog only later,
            // through dismiss1, once it has been set.
            binder.bind(view);
            // Each run of show replaces mDialog with a new Dialog.
            mDialog = new Dialog(context);
            // requestWindowFeature must come before setContentView.
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(view);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setGravity(gravity);
                // Bottom-anchored dialogs are stretched to the parent's width, while centred ones
                // keep their content width.
                if (gravity == Gravity.BOTTOM) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            mDialog.show();
        });
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // Runnables posted to the main looper run in the order they were posted.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
