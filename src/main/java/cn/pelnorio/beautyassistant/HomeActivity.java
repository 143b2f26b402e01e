/*
 * Main screen with a four-tab bottom bar that swaps four fragments inside one container. Each
 * tab's fragment is created when its tab is first selected and added with its class name as tag.
 * After that it is only shown or hidden, so it is kept across tab switches. Every tab change first
 * calls Click to redraw the bar, then showFragment to switch the content. Tab 0 is selected at
 * start, but a launch extra or a result extra from another screen can jump to a different tab. A
 * second back press within two seconds ends the process.
 */
package cn.pelnorio.beautyassistant;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnorio.beautyassistant.commonactivity.BaseActivity;
import cn.pelnorio.beautyassistant.commonactivity.MyApplication;
import cn.pelnorio.beautyassistant.first.activity.FirstFragment;
import cn.pelnorio.beautyassistant.fourth.FourthFragment;
import cn.pelnorio.beautyassistant.second.SecondFragment;
import cn.pelnorio.beautyassistant.third.ThirdFragment;

import com.orhanobut.hawk.Hawk;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tappable containers of the four tabs; each id is one case in onClick.
     */
    public LinearLayout main_menu_0_layout;
    public LinearLayout main_menu_1_layout;
    public LinearLayout main_menu_2_layout;
    public LinearLayout main_menu_3_layout;
    public LinearLayout main_menu_bottom;

    private FirstFragment firstfragment;
    /**
     * Tab 1 holds secondfragment, a ThirdFragment, and tab 2 holds thirdfragment, a
     * SecondFragment; each field stays null until its tab is first opened or the fragment is
     * restored by tag.
     */
    private ThirdFragment secondfragment;
    public SecondFragment thirdfragment;
    public FourthFragment fourthfragment;

    /**
     * Tab icons shown while a tab is not selected; Click hides the selected tab's icon and its
     * label.
     */
    private ImageView main_menu_0;
    private ImageView main_menu_1;
    private ImageView main_menu_2;
    private ImageView main_menu_3;
    /**
     * Per-tab images that Click shows only for the selected tab, so after Click with 0 to 3
     * exactly one is visible.
     */
    private ImageView image0;
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    private TextView main_menu_0_text;
    private TextView main_menu_1_text;
    private TextView main_menu_2_text;
    private TextView main_menu_3_text;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always count as more than 2000 ms later.
     */
    private long exitTime = 0;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {
        // The cast requires the application object to be a MyApplication, otherwise it throws
        // ClassCastException.
        MyApplication application= (MyApplication) getApplication();
        application.exit();
        application.alist=null;
        // Hawk persists the value success under the key iflogin each time this screen is built.
        Hawk.put("iflogin","success");
        // A recreated screen gets its tabs' fragments back from the fragment manager, under the
        // tags addFragment gave them, so they are shown and hidden again instead of added twice.
        firstfragment = (FirstFragment) getSupportFragmentManager().findFragmentByTag(FirstFragment.class.getName());
        secondfragment = (ThirdFragment) getSupportFragmentManager().findFragmentByTag(ThirdFragment.class.getName());
        thirdfragment = (SecondFragment) getSupportFragmentManager().findFragmentByTag(SecondFragment.class.getName());
        fourthfragment = (FourthFragment) getSupportFragmentManager().findFragmentByTag(FourthFragment.class.getName());
        // On a fresh start the first tab is created and shown; when restored, it is re-shown only
        // if it was hidden.
        if (firstfragment == null) {
            firstfragment = new FirstFragment();
            addFragment(firstfragment);
            showFragment(firstfragment);
        } else {
            if (firstfragment.isHidden()) {
                showFragment(firstfragment);
            }
        }
        // Click(0) below touches every one of these views, so all lookups must come before it.
        main_menu_0_text = (TextView) findViewById(R.id.main_menu_0_text);
        main_menu_1_text = (TextView) findViewById(R.id.main_menu_1_text);
        main_menu_2_text = (TextView) findViewById(R.id.main_menu_2_text);
        main_menu_3_text = (TextView) findViewById(R.id.main_menu_3_text);
        image0 = (ImageView) findViewById(R.id.image0);
        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);
        image3 = (ImageView) findViewById(R.id.image3);
        main_menu_0 = (ImageView) findViewById(R.id.main_menu_0);
        main_menu_1 = (ImageView) findViewById(R.id.main_menu_1);
        main_menu_2 = (ImageView) findViewById(R.id.main_menu_2);
        main_menu_3 = (ImageView) findViewById(R.id.main_menu_3);
        main_menu_0_layout = (LinearLayout) findViewById(R.id.main_menu_0_layout);
        main_menu_1_layout = (LinearLayout) findViewById(R.id.main_menu_1_layout);
        main_menu_2_layout = (LinearLayout) findViewById(R.id.main_menu_2_layout);
        main_menu_3_layout = (LinearLayout) findViewById(R.id.main_menu_3_layout);
        main_menu_bottom = (LinearLayout) findViewById(R.id.main_menu_bottom);
        // The bar starts on tab 0; initData may move it to another tab right after.
        Click(0);
    }


    @Override
    protected void initData() {
        // Runs after initViews, so tab 0 is already shown. The extra tag set to yes selects tab 3
        // and yinxiao selects tab 2; any other value or no extra leaves tab 0.
        if (getIntent().getStringExtra("tag") != null&&getIntent().getStringExtra("tag").equals("yes")) {
            Click(3);
            // Same create-or-reveal pattern as in onClick: add and show on first use, otherwise
            // show only if hidden.
            if (fourthfragment == null) {
                fourthfragment = new FourthFragment();
                addFragment(fourthfragment);
                showFragment(fourthfragment);
            } else {
                if (fourthfragment.isHidden()) {
                    showFragment(fourthfragment);
                }
            }
        }else if (getIntent().getStringExtra("tag")!=null&&getIntent().getStringExtra("tag").equals("yinxiao")) {
            Click(2);
            if (thirdfragment == null) {
                thirdfragment = new SecondFragment();
                addFragment(thirdfragment);
                showFragment(thirdfragment);
            } else {
                if (thirdfragment.isHidden()) {
                    showFragment(thirdfragment);
                }
            }

        }
    }

    @Override
    protected void initListener() {
        main_menu_0_layout.setOnClickListener(this);
        main_menu_1_layout.setOnClickListener(this);
        main_menu_2_layout.setOnClickListener(this);
        main_menu_3_layout.setOnClickListener(this);
    }

    /**
     * Queues adding the fragment to main_show_layout, tagged with its class name, which is the key
     * initViews uses to find it after recreation; adding does not hide the others, so callers
     * follow it with showFragment.
     */
    public void addFragment(Fragment fragment) {
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        ft.add(R.id.main_show_layout, fragment, fragment.getClass().getName());
        ft.commit();

    }

    /**
     * Hides every tab fragment that exists and then shows the target, all in one transaction, so
     * only the target stays visible; hiding the target along the way does no harm because the show
     * comes later in the same transaction.
     */
    public void showFragment(Fragment fragment) {
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        if (firstfragment != null)
            ft.hide(firstfragment);
        if (secondfragment != null)
            ft.hide(secondfragment);
        if (thirdfragment != null)
            ft.hide(thirdfragment);
        if (fourthfragment != null)
            ft.hide(fourthfragment);
        ft.show(fragment);
        // commitAllowingStateLoss lets the switch proceed even if the activity state has already
        // been saved, where plain commit would throw IllegalStateException; such a switch can be
        // lost when the activity is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // Each case redraws the bar with Click first, then creates the tab's fragment on the first
        // tap or reveals it if hidden; tapping the tab already shown changes nothing.
        switch (v.getId()) {
            // 首页
            case R.id.main_menu_0_layout:
                Click(0);

                if (firstfragment == null) {
                    firstfragment = new FirstFragment();
                    addFragment(firstfragment);
                    showFragment(firstfragment);
                } else {
                    if (firstfragment.isHidden()) {
                        showFragment(firstfragment);
                    }
                }
                break;
            // Tab 2 maps to thirdfragment, a SecondFragment.
            case R.id.main_menu_2_layout:
                Click(2);
                if (thirdfragment == null) {
                    thirdfragment = new SecondFragment();
                    addFragment(thirdfragment);
                    showFragment(thirdfragment);
                } else {
                    if (thirdfragment.isHidden()) {
                        showFragment(thirdfragment);
                    }
                }
                break;
            // Tab 1 maps to secondfragment, a ThirdFragment.
            case R.id.main_menu_1_layout:
                Click(1);
                if (secondfragment == null) {
                    secondfragment = new ThirdFragment();
                    addFragment(secondfragment);
                    showFragment(secondfragment);
                } else {
                    if (secondfragment.isHidden()) {
                        showFragment(secondfragment);
                    }
                }
                break;
            case R.id.main_menu_3_layout:
                Click(3);
                if (fourthfragment == null) {
                    fourthfragment = new FourthFragment();
                    addFragment(fourthfragment);
                    showFragment(fourthfragment);
                } else {
                    if (fourthfragment.isHidden()) {
                        showFragment(fourthfragment);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is handled here, and it is always consumed.
        // Example: a press at time T with exitTime 0 shows the hint and sets exitTime to T. A
        // second press at T+1500 gives 1500, not over 2000, so the activity finishes and
        // System.exit(0) ends the whole process. A second press at T+2500 only shows the hint
        // again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        // Other keys, and the back key's up action, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Redraws the bottom bar for tab number 0 to 3. The selected tab shows its image and hides its
     * icon and label; the other three show icon and label, with their fixed unselected icons set
     * again. Example: Click(2) makes image2 visible, hides main_menu_2 and main_menu_2_text, and
     * sets icons on main_menu_0, 1 and 3. Any other number changes nothing, and fragments are
     * never switched here.
     */
    public void Click(int number) {
        if (number == 0) {
            image0.setVisibility(View.VISIBLE);
            image1.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);

            main_menu_0.setVisibility(View.GONE);
            main_menu_1.setVisibility(View.VISIBLE);
            main_menu_2.setVisibility(View.VISIBLE);
            main_menu_3.setVisibility(View.VISIBLE);


            // The selected tab's icon is hidden, so only the other three need their unselected
            // image set.
            main_menu_1.setImageResource(R.mipmap.home_yanzjia);
            main_menu_2.setImageResource(R.mipmap.home_icon4_yxkc);
            main_menu_3.setImageResource(R.mipmap.home_icon4_my);

            main_menu_0_text.setVisibility(View.GONE);
            main_menu_1_text.setVisibility(View.VISIBLE);
            main_menu_2_text.setVisibility(View.VISIBLE);
            main_menu_3_text.setVisibility(View.VISIBLE);

        } else if (number == 1) {

            image0.setVisibility(View.GONE);
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);

            main_menu_0.setVisibility(View.VISIBLE);
            main_menu_1.setVisibility(View.GONE);
            main_menu_2.setVisibility(View.VISIBLE);
            main_menu_3.setVisibility(View.VISIBLE);


            main_menu_0.setImageResource(R.mipmap.home_icon4_poster);
            main_menu_2.setImageResource(R.mipmap.home_icon4_yxkc);
            main_menu_3.setImageResource(R.mipmap.home_icon4_my);


            main_menu_0_text.setVisibility(View.VISIBLE);
            main_menu_1_text.setVisibility(View.GONE);
            main_menu_2_text.setVisibility(View.VISIBLE);
            main_menu_3_text.setVisibility(View.VISIBLE);

        } else if (number == 2) {

            image0.setVisibility(View.GONE);
            image1.setVisibility(View.GONE);
            image2.setVisibility(View.VISIBLE);
            image3.setVisibility(View.GONE);

            main_menu_0.setVisibility(View.VISIBLE);
            main_menu_1.setVisibility(View.VISIBLE);
            main_menu_2.setVisibility(View.GONE);
            main_menu_3.setVisibility(View.VISIBLE);

            main_menu_0.setImageResource(R.mipmap.home_icon4_poster);
            main_menu_1.setImageResource(R.mipmap.home_yanzjia);
            main_menu_3.setImageResource(R.mipmap.home_icon4_my);


            main_menu_0_text.setVisibility(View.VISIBLE);
            main_menu_1_text.setVisibility(View.VISIBLE);
            main_menu_2_text.setVisibility(View.GONE);
            main_menu_3_text.setVisibility(View.VISIBLE);

        } else if (number == 3) {

            image0.setVisibility(View.GONE);
            image1.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            image3.setVisibility(View.VISIBLE);

            main_menu_0.setVisibility(View.VISIBLE);
            main_menu_1.setVisibility(View.VISIBLE);
            main_menu_2.setVisibility(View.VISIBLE);
            main_menu_3.setVisibility(View.GONE);


            main_menu_0.setImageResource(R.mipmap.home_icon4_poster);
            main_menu_1.setImageResource(R.mipmap.home_yanzjia);
            main_menu_2.setImageResource(R.mipmap.home_icon4_yxkc);

            main_menu_0_text.setVisibility(View.VISIBLE);
            main_menu_1_text.setVisibility(View.VISIBLE);
            main_menu_2_text.setVisibility(View.VISIBLE);
            main_menu_3_text.setVisibility(View.GONE);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call lets FragmentActivity pass the result on to a fragment that started the
        // request.
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are ignored; only the tomy extra decides. The value tomy jumps
        // to tab 3 and tohead to tab 0; any other value, or no data, leaves the current tab.
        if (data!=null&&"tomy".equals(data.getStringExtra("tomy"))) {
            Click(3);
            if (fourthfragment == null) {
                fourthfragment = new FourthFragment();
                addFragment(fourthfragment);
                showFragment(fourthfragment);
            } else {
                if (fourthfragment.isHidden()) {
                    showFragment(fourthfragment);
                }
            }
        }
        if (data!=null&&"tohead".equals(data.getStringExtra("tomy"))) {
            Click(0);
            if (firstfragment == null) {
                firstfragment = new FirstFragment();
                addFragment(firstfragment);
                showFragment(firstfragment);
            } else {
                if (firstfragment.isHidden()) {
                    showFragment(firstfragment);
                }
            }
        }
    }


}
