/*
 * Connects each view field of PerformanceActivity to its widget in a view hierarchy, and later
 * releases those references. bind looks up every id in the source with findRequiredView, casts the
 * result to the field's declared type with castView, and stores it on the target. unbind sets the
 * same fields back to null. bind must run before the activity touches any of these fields, and
 * after unbind they hold null until bind runs again.
 */
package cn.pelnorio.beautyassistant.third.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.pelnorio.beautyassistant.R;

/**
 * The fields are written directly, which works because they are package-private and this class is
 * in the same package; the bound T lets it fill any subclass of PerformanceActivity too.
 */
public class PerformanceActivity$$ViewBinder<T extends PerformanceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how ids are searched for in source. Every lookup is required: if an id is
   * missing or has the wrong widget type, ButterKnife throws with the quoted field text in its
   * message, and the fields after that point stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each value is stored on the target before
    // the next lookup overwrites it.
    View view;
    // The quoted text only names the field in error messages; castView gets the same id and text
    // so a type mismatch is reported against this field.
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
    // mLine is declared as a plain View, so the found view is stored without a castView step and a
    // widget of any type with this id is accepted.
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.text0, "field 'mText0'");
    target.mText0 = finder.castView(view, R.id.text0, "field 'mText0'");
    view = finder.findRequiredView(source, R.id.text1, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.text1, "field 'mText1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'mText2'");
    target.mText2 = finder.castView(view, R.id.text2, "field 'mText2'");
    view = finder.findRequiredView(source, R.id.text3, "field 'mText3'");
    target.mText3 = finder.castView(view, R.id.text3, "field 'mText3'");
    view = finder.findRequiredView(source, R.id.right, "field 'mRight'");
    target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
    view = finder.findRequiredView(source, R.id.pingj, "field 'mPingj'");
    target.mPingj = finder.castView(view, R.id.pingj, "field 'mPingj'");
    view = finder.findRequiredView(source, R.id.right1, "field 'mRight1'");
    target.mRight1 = finder.castView(view, R.id.right1, "field 'mRight1'");
    view = finder.findRequiredView(source, R.id.pingj1, "field 'mPingj1'");
    target.mPingj1 = finder.castView(view, R.id.pingj1, "field 'mPingj1'");
    view = finder.findRequiredView(source, R.id.percent, "field 'mPercent'");
    target.mPercent = finder.castView(view, R.id.percent, "field 'mPercent'");
    // castView takes its result type from the field being assigned, so the view with this id must
    // be a LineChart or binding fails.
    view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.comments, "field 'mComments'");
    target.mComments = finder.castView(view, R.id.comments, "field 'mComments'");
    view = finder.findRequiredView(source, R.id.means, "field 'mMeans'");
    target.mMeans = finder.castView(view, R.id.means, "field 'mMeans'");
    view = finder.findRequiredView(source, R.id.prices, "field 'mPrices'");
    target.mPrices = finder.castView(view, R.id.prices, "field 'mPrices'");
    // The five hs ids must be ProgressBar widgets; the activity sets their max and progress from
    // the star distribution.
    view = finder.findRequiredView(source, R.id.hs, "field 'mHs'");
    target.mHs = finder.castView(view, R.id.hs, "field 'mHs'");
    view = finder.findRequiredView(source, R.id.hs1, "field 'mHs1'");
    target.mHs1 = finder.castView(view, R.id.hs1, "field 'mHs1'");
    view = finder.findRequiredView(source, R.id.hs2, "field 'mHs2'");
    target.mHs2 = finder.castView(view, R.id.hs2, "field 'mHs2'");
    view = finder.findRequiredView(source, R.id.hs3, "field 'mHs3'");
    target.mHs3 = finder.castView(view, R.id.hs3, "field 'mHs3'");
    view = finder.findRequiredView(source, R.id.hs4, "field 'mHs4'");
    target.mHs4 = finder.castView(view, R.id.hs4, "field 'mHs4'");
    view = finder.findRequiredView(source, R.id.user_count, "field 'mUserCount'");
    target.mUserCount = finder.castView(view, R.id.user_count, "field 'mUserCount'");
    view = finder.findRequiredView(source, R.id.timeout_count, "field 'mTimeoutCount'");
    target.mTimeoutCount = finder.castView(view, R.id.timeout_count, "field 'mTimeoutCount'");
    view = finder.findRequiredView(source, R.id.amount, "field 'mAmount'");
    target.mAmount = finder.castView(view, R.id.amount, "field 'mAmount'");
    view = finder.findRequiredView(source, R.id.wx_user_count, "field 'mWxUserCount'");
    target.mWxUserCount = finder.castView(view, R.id.wx_user_count, "field 'mWxUserCount'");
    // percent1 to percent5 are the text views that show the same five star values as the bars.
    view = finder.findRequiredView(source, R.id.percent1, "field 'mPercent1'");
    target.mPercent1 = finder.castView(view, R.id.percent1, "field 'mPercent1'");
    view = finder.findRequiredView(source, R.id.percent2, "field 'mPercent2'");
    target.mPercent2 = finder.castView(view, R.id.percent2, "field 'mPercent2'");
    view = finder.findRequiredView(source, R.id.percent3, "field 'mPercent3'");
    target.mPercent3 = finder.castView(view, R.id.percent3, "field 'mPercent3'");
    view = finder.findRequiredView(source, R.id.percent4, "field 'mPercent4'");
    target.mPercent4 = finder.castView(view, R.id.percent4, "field 'mPercent4'");
    view = finder.findRequiredView(source, R.id.percent5, "field 'mPercent5'");
    target.mPercent5 = finder.castView(view, R.id.percent5, "field 'mPercent5'");
    // mExcuse is the last field bound; it is a LinearLayout that the activity makes visible when
    // it loads its data.
    view = finder.findRequiredView(source, R.id.excuse, "field 'mExcuse'");
    target.mExcuse = finder.castView(view, R.id.excuse, "field 'mExcuse'");
  }

  /**
   * Clears all 39 references set in bind so the target stops pointing at the views. It does no
   * lookups, so it also runs without error after a bind that failed partway.
   */
  @Override public void unbind(T target) {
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
    target.mText = null;
    target.mText0 = null;
    target.mText1 = null;
    target.mText2 = null;
    target.mText3 = null;
    target.mRight = null;
    target.mPingj = null;
    target.mRight1 = null;
    target.mPingj1 = null;
    target.mPercent = null;
    target.mChart = null;
    target.mComments = null;
    target.mMeans = null;
    target.mPrices = null;
    target.mHs = null;
    target.mHs1 = null;
    target.mHs2 = null;
    target.mHs3 = null;
    target.mHs4 = null;
    target.mUserCount = null;
    target.mTimeoutCount = null;
    target.mAmount = null;
    target.mWxUserCount = null;
    target.mPercent1 = null;
    target.mPercent2 = null;
    target.mPercent3 = null;
    target.mPercent4 = null;
    target.mPercent5 = null;
    target.mExcuse = null;
  }
}
