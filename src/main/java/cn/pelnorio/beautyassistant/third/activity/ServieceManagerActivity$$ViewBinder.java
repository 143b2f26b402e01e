/*
 * Binds the fields of ServieceManagerActivity to views by id through ButterKnife's Finder. It also
 * routes taps on the two views rltnoservice and rlthasservice to the activity's onViewClicked.
 * Each field is found and stored, with a cast where its declared type is narrower than View. A
 * missing id or a wrong type stops binding with an error that names the field. unbind nulls each
 * of the sixteen fields that bind sets.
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
import cn.pelnorio.beautyassistant.utils.xlistview.XListView;

public class ServieceManagerActivity$$ViewBinder<T extends ServieceManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
        target.mLine = view;
        // mSelecdone, mSelecdtwo, mGroupTiao and mLine are declared as plain View, so they take
        // the found view with no cast.
        view = finder.findRequiredView(source, R.id.selecdone, "field 'mSelecdone'");
        target.mSelecdone = view;
        // This view carries both a field and a click binding, and the description reports both
        // together if the id is missing.
        view = finder.findRequiredView(source, R.id.rltnoservice, "field 'mRltnoservice' and method 'onViewClicked'");
        target.mRltnoservice = finder.castView(view, R.id.rltnoservice, "field 'mRltnoservice'");
        // DebouncingOnClickListener shares one enabled flag across all its instances. A second tap
        // on either view before the re-enable posted after the first tap runs is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.selecdtwo, "field 'mSelecdtwo'");
        target.mSelecdtwo = view;
        // A tap here makes the activity put its second adapter on the list.
        view = finder.findRequiredView(source, R.id.rlthasservice, "field 'mRlthasservice' and method 'onViewClicked'");
        target.mRlthasservice = finder.castView(view, R.id.rlthasservice, "field 'mRlthasservice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.group_tiao, "field 'mGroupTiao'");
        target.mGroupTiao = view;
        // The field name differs from the id: the XListView found at expandlist is stored in
        // listview, and the description names the field.
        view = finder.findRequiredView(source, R.id.expandlist, "field 'listview'");
        target.listview = finder.castView(view, R.id.expandlist, "field 'listview'");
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
        target.mSelecdone = null;
        target.mRltnoservice = null;
        target.mSelecdtwo = null;
        target.mRlthasservice = null;
        target.mGroupTiao = null;
        target.listview = null;
    }
}
