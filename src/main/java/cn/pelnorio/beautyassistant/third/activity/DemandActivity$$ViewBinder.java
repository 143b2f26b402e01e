/*
 * Looks up each view that DemandActivity binds, by resource id in the given source, casts it to
 * the type of the matching field and stores it on the target. Only the begin view also gets a
 * click listener, which calls the activity's onViewClicked. unbind clears the same twelve fields,
 * so bind must run before the activity reads any of them, and after unbind they are all null
 * again.
 */
package cn.pelnorio.beautyassistant.third.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.pelnorio.beautyassistant.R;

public class DemandActivity$$ViewBinder<T extends DemandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id bound here must exist in the activity's layout.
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
    // mLine is declared as a plain View, so the found view is stored without a cast.
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
    // The description names both the field and the handler because this one lookup serves the
    // field and the listener below.
    view = finder.findRequiredView(source, R.id.begin, "field 'mBegin' and method 'onViewClicked'");
    target.mBegin = finder.castView(view, R.id.begin, "field 'mBegin'");
    // DebouncingOnClickListener drops taps that arrive too quickly after the previous one, so a
    // double tap on begin sends one save request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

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
    target.mWebview = null;
    target.mBegin = null;
  }
}
