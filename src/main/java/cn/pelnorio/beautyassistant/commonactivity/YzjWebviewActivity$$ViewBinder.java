/*
 * Copies views from a layout into the fields of a YzjWebviewActivity, and clears them again later.
 * bind looks up eleven ids on source through the ButterKnife finder, casts each view to its
 * field's type and stores it on target. unbind sets the same eleven fields back to null.
 * ButterKnife.bind(this) in YzjWebviewActivity.initViews runs this class, so the names and types
 * here must match the @Bind fields declared there.
 */
package cn.pelnorio.beautyassistant.commonactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.pelnorio.beautyassistant.R;

/**
 * The bound on T lets this same binder fill a subclass of YzjWebviewActivity.
 */
public class YzjWebviewActivity$$ViewBinder<T extends cn.pelnorio.beautyassistant.commonactivity.YzjWebviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first does a required lookup, with a message string that names the field.
   * It then casts the view to the field's declared type. A missing id or a wrong view type fails
   * here, before any field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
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
    // mLine is declared as a plain View, so the view it finds is stored without a cast.
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;
  }

  /**
   * Drops the activity's references to its views. Nothing here detaches listeners or removes
   * views.
   */
  @Override public void unbind(T target) {
    target.mWebview = null;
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
  }
}
