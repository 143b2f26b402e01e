/*
 * Connects HairStyleActivity's view fields to views in a layout for the ButterKnife library. bind
 * looks up each id in source, casts the view to the field's type and assigns it, and unbind clears
 * the same fields. Both header rows, rltOne and rltTwo, get a click listener that forwards to the
 * activity's single onViewClicked, which tells them apart by view id. bind needs the layout
 * holding these ids to be in place, and the fields keep their views until unbind nulls them.
 */
package cn.pelnorio.beautyassistant.third.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.pelnorio.beautyassistant.R;

public class HairStyleActivity$$ViewBinder<T extends cn.pelnorio.beautyassistant.third.activity.HairStyleActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * The shared local view carries each looked-up view from findRequiredView to the cast and, for
     * the two header rows, on to setOnClickListener. findRequiredView fails, with the quoted
     * description naming the field, if an id is absent from source, so every id listed here must
     * exist in the layout.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_title, "field 'mRightTitle'");
    target.mRightTitle = finder.castView(view, R.id.right_title, "field 'mRightTitle'");
    view = finder.findRequiredView(source, R.id.textalpa, "field 'textalpa'");
    target.textalpa = finder.castView(view, R.id.textalpa, "field 'textalpa'");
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
    view = finder.findRequiredView(source, R.id.llgrid, "field 'llgrid'");
    target.llgrid = finder.castView(view, R.id.llgrid, "field 'llgrid'");
    view = finder.findRequiredView(source, R.id.base_frameLayout, "field 'mBaseFrameLayout'");
    target.mBaseFrameLayout = finder.castView(view, R.id.base_frameLayout, "field 'mBaseFrameLayout'");
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    // mLine is declared as a plain View, so it is assigned without castView.
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.text0, "field 'mText0'");
    target.mText0 = finder.castView(view, R.id.text0, "field 'mText0'");
    // The description also names onViewClicked because this view is both a field target and a
    // click source.
    view = finder.findRequiredView(source, R.id.rltOne, "field 'mRltOne' and method 'onViewClicked'");
    target.mRltOne = finder.castView(view, R.id.rltOne, "field 'mRltOne'");
    // DebouncingOnClickListener ignores clicks that arrive before a reset posted to the view's
    // message queue has run, which filters near-simultaneous repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text1, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.text1, "field 'mText1'");
    view = finder.findRequiredView(source, R.id.rltTwo, "field 'mRltTwo' and method 'onViewClicked'");
    target.mRltTwo = finder.castView(view, R.id.rltTwo, "field 'mRltTwo'");
    // Same forwarding as for rltOne; the switch on getId in onViewClicked separates the two rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gridview, "field 'mGridview'");
    target.mGridview = finder.castView(view, R.id.gridview, "field 'mGridview'");
    view = finder.findRequiredView(source, R.id.down1, "field 'mDown1'");
    target.mDown1 = finder.castView(view, R.id.down1, "field 'mDown1'");
    view = finder.findRequiredView(source, R.id.down2, "field 'mDown2'");
    target.mDown2 = finder.castView(view, R.id.down2, "field 'mDown2'");
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
  }
  /**
   * Nulls every field bound in bind, so the activity no longer holds the views; the click
   * listeners set on rltOne and rltTwo are not removed here.
   */
  @Override public void unbind(T target) {
    target.mRightTitle = null;
    target.textalpa = null;
    target.mConversationTitle = null;
    target.mBackImg = null;
    target.mConversationBack = null;
    target.mMytext = null;
    target.mNext = null;
    target.mLlNext = null;
    target.mDetail = null;
    target.llgrid = null;
    target.mBaseFrameLayout = null;
    target.mLine = null;
    target.mText0 = null;
    target.mRltOne = null;
    target.mText1 = null;
    target.mRltTwo = null;
    target.mGridview = null;
    target.mDown1 = null;
    target.mDown2 = null;
    target.mText = null;
  }
}
