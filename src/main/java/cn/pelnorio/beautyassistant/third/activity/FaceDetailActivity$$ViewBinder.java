/*
 * Fills FaceDetailActivity's nine view fields by looking each id up in the source and casting it
 * to the field's type. Eight of them, the image, choose0 to choose5 and nexts, also get a listener
 * that forwards the clicked view to the single onViewClicked(View), which tells them apart by id.
 * mTextView6 is bound without a listener. unbind sets all nine fields back to null.
 */
package cn.pelnorio.beautyassistant.third.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.pelnorio.beautyassistant.R;

public class FaceDetailActivity$$ViewBinder<T extends FaceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // every id listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.textView6, "field 'mTextView6'");
    target.mTextView6 = finder.castView(view, R.id.textView6, "field 'mTextView6'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImage' and method 'onViewClicked'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    // The listener passes its own view p0 through, so onViewClicked sees the image view's id and
    // opens the large picture; DebouncingOnClickListener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six choose views share one handler; the id here decides which changeColor position it
    // triggers, 0 for choose0 through 5 for choose5.
    view = finder.findRequiredView(source, R.id.choose0, "field 'mChoose0' and method 'onViewClicked'");
    target.mChoose0 = finder.castView(view, R.id.choose0, "field 'mChoose0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose1, "field 'mChoose1' and method 'onViewClicked'");
    target.mChoose1 = finder.castView(view, R.id.choose1, "field 'mChoose1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose2, "field 'mChoose2' and method 'onViewClicked'");
    target.mChoose2 = finder.castView(view, R.id.choose2, "field 'mChoose2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose3, "field 'mChoose3' and method 'onViewClicked'");
    target.mChoose3 = finder.castView(view, R.id.choose3, "field 'mChoose3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose4, "field 'mChoose4' and method 'onViewClicked'");
    target.mChoose4 = finder.castView(view, R.id.choose4, "field 'mChoose4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose5, "field 'mChoose5' and method 'onViewClicked'");
    target.mChoose5 = finder.castView(view, R.id.choose5, "field 'mChoose5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nexts uses the same handler, which returns the selection only when both outline and texture
    // are set.
    view = finder.findRequiredView(source, R.id.nexts, "field 'mNexts' and method 'onViewClicked'");
    target.mNexts = finder.castView(view, R.id.nexts, "field 'mNexts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mTextView6 = null;
    target.mImage = null;
    target.mChoose0 = null;
    target.mChoose1 = null;
    target.mChoose2 = null;
    target.mChoose3 = null;
    target.mChoose4 = null;
    target.mChoose5 = null;
    target.mNexts = null;
  }
}
