/*
 * Wires ProposeHairActivity to its layout. bind looks up each required view by resource id under
 * source, checks it against the field's declared type, and stores it on the target. It also
 * attaches debounced click listeners to four views, and each listener forwards the clicked view to
 * the activity's onViewClicked. The lookups mirror the activity's @Bind and @OnClick annotations.
 * unbind clears the same fields afterwards, so the activity stops referencing its views.
 */
package cn.pelnorio.beautyassistant.third.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.pelnorio.beautyassistant.R;
import cn.pelnorio.beautyassistant.uicomponent.MyListView;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Generic over T so a subclass of ProposeHairActivity can reuse this binder. It writes the
 * activity's fields directly, which works because those fields have package visibility and this
 * class sits in the same package.
 */
public class ProposeHairActivity$$ViewBinder<T extends ProposeHairActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each castView or listener call must come right
    // after its own findRequiredView, before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.right_title, "field 'mRightTitle'");
    // castView checks the found view against the field's type and reports the id and field on a
    // mismatch. Changing a widget's type in the XML therefore also requires changing the field's
    // type.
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
    // mLine is declared as plain View, so no cast is needed and any widget at this id is accepted;
    // the same holds for mAuthVetLine and mAuthVetLine1.
    target.mLine = view;
    view = finder.findRequiredView(source, R.id.textView6, "field 'mTextView6'");
    target.mTextView6 = finder.castView(view, R.id.textView6, "field 'mTextView6'");
    view = finder.findRequiredView(source, R.id.auth_line, "field 'mAuthLine'");
    target.mAuthLine = finder.castView(view, R.id.auth_line, "field 'mAuthLine'");
    view = finder.findRequiredView(source, R.id.auth_vet_line, "field 'mAuthVetLine'");
    target.mAuthVetLine = view;
    view = finder.findRequiredView(source, R.id.changeone, "field 'mChangeone'");
    target.mChangeone = finder.castView(view, R.id.changeone, "field 'mChangeone'");
    view = finder.findRequiredView(source, R.id.rltrefresshone, "field 'mRltrefresshone'");
    target.mRltrefresshone = finder.castView(view, R.id.rltrefresshone, "field 'mRltrefresshone'");
    view = finder.findRequiredView(source, R.id.rltchageone, "field 'mRltchageone'");
    target.mRltchageone = finder.castView(view, R.id.rltchageone, "field 'mRltchageone'");
    view = finder.findRequiredView(source, R.id.auth_line1, "field 'mAuthLine1'");
    target.mAuthLine1 = finder.castView(view, R.id.auth_line1, "field 'mAuthLine1'");
    view = finder.findRequiredView(source, R.id.auth_vet_line1, "field 'mAuthVetLine1'");
    target.mAuthVetLine1 = view;
    view = finder.findRequiredView(source, R.id.changeone1, "field 'mChangeone1'");
    target.mChangeone1 = finder.castView(view, R.id.changeone1, "field 'mChangeone1'");
    // The description names both the field and onViewClicked, so a missing id is reported against
    // both bindings at once.
    view = finder.findRequiredView(source, R.id.rltrefresshtwo, "field 'mRltrefresshtwo' and method 'onViewClicked'");
    target.mRltrefresshtwo = finder.castView(view, R.id.rltrefresshtwo, "field 'mRltrefresshtwo'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // reset. A fast double tap therefore produces a single onViewClicked call, which receives the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rltchageone1, "field 'mRltchageone1'");
    target.mRltchageone1 = finder.castView(view, R.id.rltchageone1, "field 'mRltchageone1'");
    view = finder.findRequiredView(source, R.id.icon1, "field 'mIcon1'");
    target.mIcon1 = finder.castView(view, R.id.icon1, "field 'mIcon1'");
    view = finder.findRequiredView(source, R.id.icontext, "field 'mIcontext'");
    target.mIcontext = finder.castView(view, R.id.icontext, "field 'mIcontext'");
    view = finder.findRequiredView(source, R.id.resetsuggset, "field 'mResetsuggset'");
    target.mResetsuggset = finder.castView(view, R.id.resetsuggset, "field 'mResetsuggset'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'mGridview'");
    target.mGridview = finder.castView(view, R.id.gridview, "field 'mGridview'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    // Same forwarding as rltrefresshtwo; onViewClicked tells these four views apart only by their
    // ids.
    view = finder.findRequiredView(source, R.id.choose, "field 'mChoose' and method 'onViewClicked'");
    target.mChoose = finder.castView(view, R.id.choose, "field 'mChoose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nexts is a separate id from next, bound above without a listener; only nexts forwards
    // clicks.
    view = finder.findRequiredView(source, R.id.nexts, "field 'mNexts' and method 'onViewClicked'");
    target.mNexts = finder.castView(view, R.id.nexts, "field 'mNexts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon2, "field 'mIcon2'");
    target.mIcon2 = finder.castView(view, R.id.icon2, "field 'mIcon2'");
    view = finder.findRequiredView(source, R.id.icontext1, "field 'mIcontext1'");
    target.mIcontext1 = finder.castView(view, R.id.icontext1, "field 'mIcontext1'");
    view = finder.findRequiredView(source, R.id.resetsuggset1, "field 'mResetsuggset1'");
    target.mResetsuggset1 = finder.castView(view, R.id.resetsuggset1, "field 'mResetsuggset1'");
    view = finder.findRequiredView(source, R.id.gridview1, "field 'mGridview1'");
    target.mGridview1 = finder.castView(view, R.id.gridview1, "field 'mGridview1'");
    // The activity later sets both the adapter and the tag click listener on this TagFlowLayout
    // instance.
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'mFlowlayout'");
    target.mFlowlayout = finder.castView(view, R.id.flowlayout, "field 'mFlowlayout'");
    // mLlAdd is the container the activity clears and refills with the labels of the selected
    // tags.
    view = finder.findRequiredView(source, R.id.llAdd, "field 'mLlAdd'");
    target.mLlAdd = finder.castView(view, R.id.llAdd, "field 'mLlAdd'");
    view = finder.findRequiredView(source, R.id.suggestno, "field 'mSuggestno'");
    target.mSuggestno = finder.castView(view, R.id.suggestno, "field 'mSuggestno'");
    view = finder.findRequiredView(source, R.id.suggestyes, "field 'mSuggestyes'");
    target.mSuggestyes = finder.castView(view, R.id.suggestyes, "field 'mSuggestyes'");
    // Last of the four clickable views; its field is assigned before the listener is attached,
    // like the others.
    view = finder.findRequiredView(source, R.id.chooseno, "field 'mChooseno' and method 'onViewClicked'");
    target.mChooseno = finder.castView(view, R.id.chooseno, "field 'mChooseno'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nosuggestno, "field 'mNosuggestno'");
    target.mNosuggestno = finder.castView(view, R.id.nosuggestno, "field 'mNosuggestno'");
    view = finder.findRequiredView(source, R.id.nosuggestyes, "field 'mNosuggestyes'");
    target.mNosuggestyes = finder.castView(view, R.id.nosuggestyes, "field 'mNosuggestyes'");
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer holds references to its views.
   * The click listeners are not removed, and their anonymous classes still capture target.
   */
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
    target.mTextView6 = null;
    target.mAuthLine = null;
    target.mAuthVetLine = null;
    target.mChangeone = null;
    target.mRltrefresshone = null;
    target.mRltchageone = null;
    target.mAuthLine1 = null;
    target.mAuthVetLine1 = null;
    target.mChangeone1 = null;
    target.mRltrefresshtwo = null;
    target.mRltchageone1 = null;
    target.mIcon1 = null;
    target.mIcontext = null;
    target.mResetsuggset = null;
    target.mGridview = null;
    target.mListview = null;
    target.mChoose = null;
    target.mNexts = null;
    target.mIcon2 = null;
    target.mIcontext1 = null;
    target.mResetsuggset1 = null;
    target.mGridview1 = null;
    target.mFlowlayout = null;
    target.mLlAdd = null;
    target.mSuggestno = null;
    target.mSuggestyes = null;
    target.mChooseno = null;
    target.mNosuggestno = null;
    target.mNosuggestyes = null;
  }
}
