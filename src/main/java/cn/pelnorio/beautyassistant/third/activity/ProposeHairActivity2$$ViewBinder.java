/*
 * Connects the annotated fields of ProposeHairActivity2 to the views of a layout through
 * ButterKnife's Finder. It also wires two of those views to the activity's click handler. bind
 * looks up each id in source, casts the found view to the field's type and stores it in target. A
 * missing id or a wrong type stops binding with an error that names the field from the description
 * string. Views at refresh2 and otheradd also get a listener that forwards to
 * target.onViewClicked, which tells them apart by id. unbind sets each of the thirty fields that
 * bind fills back to null.
 */
package cn.pelnorio.beautyassistant.third.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.uicomponent.StarBar;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The type parameter lets this binder fill any subclass of ProposeHairActivity2, because it writes
 * only fields declared in that class.
 */
public class ProposeHairActivity2$$ViewBinder<T extends ProposeHairActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each castView or setOnClickListener call must
        // follow the findRequiredView whose result it needs.
        View view;
        view = finder.findRequiredView(source, R.id.right_title, "field 'mRightTitle'");
        target.mRightTitle = finder.castView(view, R.id.right_title, "field 'mRightTitle'");
        view = finder.findRequiredView(source, R.id.conversation_title, "field 'mConversationTitle'");
        target.mConversationTitle = finder.castView(view, R.id.conversation_title, "field 'mConversationTitle'");
        view = finder.findRequiredView(source, R.id.backImg, "field 'mBackImg'");
        target.mBackImg = finder.castView(view, R.id.backImg, "field 'mBackImg'");
        view = finder.findRequiredView(source, R.id.conversation_back, "field 'mConversationBack'");
        target.mConversationBack = finder.castView(view, R.id.conversation_back, "field 'mConversationBack'");
        view = finder.findRequiredView(source, R.id.mytext, "field 'mMytext'");
        target.mMytext = finder.castView(view, R.id.mytext, "field 'mMytext'");
        view = finder.findRequiredView(source, R.id.next, "field 'mNext'");
        target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
        view = finder.findRequiredView(source, R.id.llNext, "field 'mLlNext'");
        target.mLlNext = finder.castView(view, R.id.llNext, "field 'mLlNext'");
        view = finder.findRequiredView(source, R.id.detail, "field 'mDetail'");
        target.mDetail = finder.castView(view, R.id.detail, "field 'mDetail'");
        view = finder.findRequiredView(source, R.id.base_frameLayout, "field 'mBaseFrameLayout'");
        target.mBaseFrameLayout = finder.castView(view, R.id.base_frameLayout, "field 'mBaseFrameLayout'");
        view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
        // The mLine field is declared as plain View, so the found view is stored without a cast
        // and no type check can fail on this line.
        target.mLine = view;
        view = finder.findRequiredView(source, R.id.icon1, "field 'mIcon1'");
        target.mIcon1 = finder.castView(view, R.id.icon1, "field 'mIcon1'");
        view = finder.findRequiredView(source, R.id.icontext, "field 'mIcontext'");
        target.mIcontext = finder.castView(view, R.id.icontext, "field 'mIcontext'");
        view = finder.findRequiredView(source, R.id.textView4, "field 'mTextView4'");
        target.mTextView4 = finder.castView(view, R.id.textView4, "field 'mTextView4'");
        view = finder.findRequiredView(source, R.id.blue_icon, "field 'mBlueIcon'");
        target.mBlueIcon = finder.castView(view, R.id.blue_icon, "field 'mBlueIcon'");
        view = finder.findRequiredView(source, R.id.starBar, "field 'mStarBar'");
        target.mStarBar = finder.castView(view, R.id.starBar, "field 'mStarBar'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
        target.mRefresh = finder.castView(view, R.id.refresh, "field 'mRefresh'");
        view = finder.findRequiredView(source, R.id.starBar1, "field 'mStarBar1'");
        target.mStarBar1 = finder.castView(view, R.id.starBar1, "field 'mStarBar1'");
        view = finder.findRequiredView(source, R.id.flowlayout, "field 'mFlowlayout'");
        target.mFlowlayout = finder.castView(view, R.id.flowlayout, "field 'mFlowlayout'");
        view = finder.findRequiredView(source, R.id.llAdd, "field 'mLlAdd'");
        target.mLlAdd = finder.castView(view, R.id.llAdd, "field 'mLlAdd'");
        view = finder.findRequiredView(source, R.id.refresh1, "field 'mRefresh1'");
        target.mRefresh1 = finder.castView(view, R.id.refresh1, "field 'mRefresh1'");
        view = finder.findRequiredView(source, R.id.starBar2, "field 'mStarBar2'");
        target.mStarBar2 = finder.castView(view, R.id.starBar2, "field 'mStarBar2'");
        view = finder.findRequiredView(source, R.id.flowlayout2, "field 'mFlowlayout2'");
        target.mFlowlayout2 = finder.castView(view, R.id.flowlayout2, "field 'mFlowlayout2'");
        view = finder.findRequiredView(source, R.id.llAdd2, "field 'mLlAdd2'");
        target.mLlAdd2 = finder.castView(view, R.id.llAdd2, "field 'mLlAdd2'");
        // The description names both the field and the handler method, so an error for a missing
        // refresh2 view also reports the click binding that failed with it.
        view = finder.findRequiredView(source, R.id.refresh2, "field 'mRefresh2' and method 'onViewClicked'");
        target.mRefresh2 = finder.castView(view, R.id.refresh2, "field 'mRefresh2'");
        // The listener goes on the found view, which is the same object just cast into mRefresh2.
        // DebouncingOnClickListener keeps one enabled flag shared by all its instances. It clears
        // the flag on a click and posts a task to set it again, so a second tap on any bound view
        // before that task runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the view that was tapped, and onViewClicked switches on its id to tell
                // refresh2 from otheradd.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.otheradd, "field 'mOtheradd' and method 'onViewClicked'");
        target.mOtheradd = finder.castView(view, R.id.otheradd, "field 'mOtheradd'");
        // Same forwarding as for refresh2; both views share one handler method and one debounce
        // flag.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.nexts, "field 'mNexts'");
        target.mNexts = finder.castView(view, R.id.nexts, "field 'mNexts'");
        view = finder.findRequiredView(source, R.id.leftimage, "field 'mLeftimage'");
        target.mLeftimage = finder.castView(view, R.id.leftimage, "field 'mLeftimage'");
        view = finder.findRequiredView(source, R.id.topimage, "field 'mTopimage'");
        target.mTopimage = finder.castView(view, R.id.topimage, "field 'mTopimage'");
        view = finder.findRequiredView(source, R.id.bottomimage, "field 'mBottomimage'");
        target.mBottomimage = finder.castView(view, R.id.bottomimage, "field 'mBottomimage'");
        // The description always uses the field's exact name, here rltImage without the m prefix,
        // so an error message points at the right field.
        view = finder.findRequiredView(source, R.id.rltImage, "field 'rltImage'");
        target.rltImage = finder.castView(view, R.id.rltImage, "field 'rltImage'");
    }

    @Override
    public void unbind(T target) {
        target.mRightTitle = null;
        target.mConversationTitle = null;
        target.mBackImg = null;
        target.mConversationBack = null;
        target.mMytext = null;
        target.mNext = null;
        target.mLlNext = null;
        target.mDetail = null;
        target.mBaseFrameLayout = null;
        target.mLine = null;
        target.mIcon1 = null;
        target.mIcontext = null;
        target.mTextView4 = null;
        target.mBlueIcon = null;
        target.mStarBar = null;
        target.mRefresh = null;
        target.mStarBar1 = null;
        target.mFlowlayout = null;
        target.mLlAdd = null;
        target.mRefresh1 = null;
        target.mStarBar2 = null;
        target.mFlowlayout2 = null;
        target.mLlAdd2 = null;
        target.mRefresh2 = null;
        target.mOtheradd = null;
        target.mNexts = null;
        target.mLeftimage = null;
        target.mTopimage = null;
        target.mBottomimage = null;
        target.rltImage = null;
    }
}
