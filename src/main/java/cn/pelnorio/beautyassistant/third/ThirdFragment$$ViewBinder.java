/*
 * Connects the fragment's annotated view fields to views in an inflated layout, routes five of
 * them to a single click handler, and later releases them. bind looks up each id in source through
 * the Finder, casts the view to the field's declared type and assigns it. Views that also carry a
 * click method get a DebouncingOnClickListener that calls target.onViewClicked. unbind nulls every
 * field that bind set. ButterKnife.bind(this, view) in the fragment's onCreateView reaches bind,
 * and ButterKnife.unbind in onDestroyView reaches unbind.
 */
package cn.pelnorio.beautyassistant.third;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.pelnorio.beautyassistant.R;

public class ThirdFragment$$ViewBinder<T extends ThirdFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so findRequiredView throws if an id is missing from source and the
   * layout must contain all eighteen ids. The string argument only names the field or method in
   * that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.conversation_title, "field 'mConversationTitle'");
    target.mConversationTitle = finder.castView(view, R.id.conversation_title, "field 'mConversationTitle'");
    view = finder.findRequiredView(source, R.id.backImg, "field 'mBackImg'");
    target.mBackImg = finder.castView(view, R.id.backImg, "field 'mBackImg'");
    // This id also feeds onViewClicked, so the one view found here is cast into the field and then
    // given a listener.
    view = finder.findRequiredView(source, R.id.rltservice, "field 'mRltservice' and method 'onViewClicked'");
    target.mRltservice = finder.castView(view, R.id.rltservice, "field 'mRltservice'");
    // DebouncingOnClickListener drops clicks that come right after one it has just passed on, so a
    // double tap reaches onViewClicked once. The same pattern repeats below for top, errortext,
    // begin and what, all sharing one handler that tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'mNext'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
    view = finder.findRequiredView(source, R.id.llNext, "field 'mLlNext'");
    target.mLlNext = finder.castView(view, R.id.llNext, "field 'mLlNext'");
    view = finder.findRequiredView(source, R.id.base_frameLayout, "field 'mBaseFrameLayout'");
    target.mBaseFrameLayout = finder.castView(view, R.id.base_frameLayout, "field 'mBaseFrameLayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.top, "field 'mTop' and method 'onViewClicked'");
    target.mTop = finder.castView(view, R.id.top, "field 'mTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.codeicon, "field 'mCodeicon'");
    target.mCodeicon = finder.castView(view, R.id.codeicon, "field 'mCodeicon'");
    view = finder.findRequiredView(source, R.id.errortext, "field 'mErrortext' and method 'onViewClicked'");
    target.mErrortext = finder.castView(view, R.id.errortext, "field 'mErrortext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlterror, "field 'mRlterror'");
    target.mRlterror = finder.castView(view, R.id.rlterror, "field 'mRlterror'");
    view = finder.findRequiredView(source, R.id.begin, "field 'mBegin' and method 'onViewClicked'");
    target.mBegin = finder.castView(view, R.id.begin, "field 'mBegin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.getcode, "field 'getcode'");
    target.getcode = finder.castView(view, R.id.getcode, "field 'getcode'");
    view = finder.findRequiredView(source, R.id.what, "field 'mWhat' and method 'onViewClicked'");
    target.mWhat = finder.castView(view, R.id.what, "field 'mWhat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rltOne, "field 'mRltOne'");
    target.mRltOne = finder.castView(view, R.id.rltOne, "field 'mRltOne'");
    view = finder.findRequiredView(source, R.id.rltTwo, "field 'rltTwo'");
    target.rltTwo = finder.castView(view, R.id.rltTwo, "field 'rltTwo'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.yscode, "field 'mYscode'");
    target.mYscode = finder.castView(view, R.id.yscode, "field 'mYscode'");
  }

  /**
   * Clears each view reference that bind assigned, so the fragment keeps no views once its view is
   * destroyed. The click listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mConversationTitle = null;
    target.mBackImg = null;
    target.mRltservice = null;
    target.mNext = null;
    target.mLlNext = null;
    target.mBaseFrameLayout = null;
    target.mListview = null;
    target.mTop = null;
    target.mCodeicon = null;
    target.mErrortext = null;
    target.mRlterror = null;
    target.mBegin = null;
    target.getcode = null;
    target.mWhat = null;
    target.mRltOne = null;
    target.rltTwo = null;
    target.mScrollView = null;
    target.mYscode = null;
  }
}
