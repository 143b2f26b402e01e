/*
 * Wires the face-feature screen's views into FaceJudgeActivity's fields and sends every tap on
 * those views to the activity's single onViewClicked handler. bind receives a finder and a source,
 * which is the activity itself when called through ButterKnife.bind(this). For each id it looks
 * the view up, casts it to the field's declared widget type and writes it straight into the
 * target's field. Eight ids get a debouncing click listener, and five of those (llone to llfive)
 * get only the listener, with no field. unbind reverses the field half so the activity stops
 * holding view references.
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
import cn.pelnorio.beautyassistant.uicomponent.CircleImageView;

/**
 * T is FaceJudgeActivity or a subclass. Because the fields are assigned directly rather than
 * through setters, every bound field in the activity has to stay non-private and the activity has
 * to stay in this package, or this class stops compiling.
 */
public class FaceJudgeActivity$$ViewBinder<T extends FaceJudgeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView throws if the id is absent from source, and each castView throws if
     * the found view is not of the requested class. A layout edit that drops or retypes any id
     * below therefore fails the moment the screen binds, not later with a null field. The quoted
     * descriptions only feed those error messages.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener below captures target, not view, so
        // overwriting this variable after a listener is attached changes nothing for that
        // listener.
        View view;
        view = finder.findRequiredView(source, R.id.right_title, "field 'mRightTitle'");
        target.mRightTitle = (TextView) finder.castView(view, R.id.right_title, "field 'mRightTitle'");
        view = finder.findRequiredView(source, R.id.conversation_title, "field 'mConversationTitle'");
        target.mConversationTitle = (TextView) finder.castView(view, R.id.conversation_title, "field 'mConversationTitle'");
        view = finder.findRequiredView(source, R.id.backImg, "field 'mBackImg'");
        target.mBackImg = (ImageView) finder.castView(view, R.id.backImg, "field 'mBackImg'");
        view = finder.findRequiredView(source, R.id.conversation_back, "field 'mConversationBack'");
        target.mConversationBack = (RelativeLayout) finder.castView(view, R.id.conversation_back, "field 'mConversationBack'");
        view = finder.findRequiredView(source, R.id.mytext, "field 'mMytext'");
        target.mMytext = (TextView) finder.castView(view, R.id.mytext, "field 'mMytext'");
        view = finder.findRequiredView(source, R.id.next, "field 'mNext'");
        target.mNext = (TextView) finder.castView(view, R.id.next, "field 'mNext'");
        view = finder.findRequiredView(source, R.id.llNext, "field 'mLlNext'");
        target.mLlNext = (LinearLayout) finder.castView(view, R.id.llNext, "field 'mLlNext'");
        // The detail row is both stored in mDetail and made clickable, which is why its
        // description names the field and the method together.
        view = finder.findRequiredView(source, R.id.detail, "field 'mDetail' and method 'onViewClicked'");
        target.mDetail = (LinearLayout) finder.castView(view, R.id.detail, "field 'mDetail'");
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and re-enables it through a main-thread post. Two taps landing before that post runs,
        // even on two different views of this screen, deliver only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through unchanged because onViewClicked decides what
                // to do by switching on its id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.base_frameLayout, "field 'mBaseFrameLayout'");
        target.mBaseFrameLayout = (FrameLayout) finder.castView(view, R.id.base_frameLayout, "field 'mBaseFrameLayout'");
        view = finder.findRequiredView(source, R.id.gridview, "field 'mGridview'");
        target.mGridview = (GridView) finder.castView(view, R.id.gridview, "field 'mGridview'");
        view = finder.findRequiredView(source, R.id.description, "field 'mDescription'");
        target.mDescription = (TextView) finder.castView(view, R.id.description, "field 'mDescription'");
        view = finder.findRequiredView(source, R.id.textView4, "field 'mTextView4' and method 'onViewClicked'");
        target.mTextView4 = (TextView) finder.castView(view, R.id.textView4, "field 'mTextView4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.blue_icon, "field 'mBlueIcon'");
        target.mBlueIcon = (ImageView) finder.castView(view, R.id.blue_icon, "field 'mBlueIcon'");
        view = finder.findRequiredView(source, R.id.avator, "field 'mAvator'");
        target.mAvator = (CircleImageView) finder.castView(view, R.id.avator, "field 'mAvator'");
        view = finder.findRequiredView(source, R.id.auth_text, "field 'mAuthText'");
        target.mAuthText = (TextView) finder.castView(view, R.id.auth_text, "field 'mAuthText'");
        view = finder.findRequiredView(source, R.id.auth_line, "field 'mAuthLine'");
        target.mAuthLine = (ImageView) finder.castView(view, R.id.auth_line, "field 'mAuthLine'");
        // auth_vet_line9 is assigned without castView because the activity declares the field as a
        // plain View. The same holds for mAuthVetLine, mAuthVetLine1 to mAuthVetLine4 and mLine.
        view = finder.findRequiredView(source, R.id.auth_vet_line9, "field 'mAuthVetLine9'");
        target.mAuthVetLine9 = view;
        view = finder.findRequiredView(source, R.id.supplement, "field 'mSupplement'");
        target.mSupplement = (TextView) finder.castView(view, R.id.supplement, "field 'mSupplement'");
        view = finder.findRequiredView(source, R.id.type, "field 'mType'");
        target.mType = (TextView) finder.castView(view, R.id.type, "field 'mType'");
        view = finder.findRequiredView(source, R.id.textView5, "field 'mTextView5'");
        target.mTextView5 = (TextView) finder.castView(view, R.id.textView5, "field 'mTextView5'");
        // Five rows follow, each with the same eight views in the same order: icon, texttype,
        // lunkuo, auth_vet_line, zhigang, feel, state and righticon. The first row has no suffix
        // and the others use suffixes 1 to 4. The activity later writes text and colour into the
        // lunkuo, feel and state views of each row.
        view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
        target.mIcon = (ImageView) finder.castView(view, R.id.icon, "field 'mIcon'");
        view = finder.findRequiredView(source, R.id.texttype, "field 'mTexttype'");
        target.mTexttype = (TextView) finder.castView(view, R.id.texttype, "field 'mTexttype'");
        view = finder.findRequiredView(source, R.id.lunkuo, "field 'mLunkuo'");
        target.mLunkuo = (TextView) finder.castView(view, R.id.lunkuo, "field 'mLunkuo'");
        view = finder.findRequiredView(source, R.id.auth_vet_line, "field 'mAuthVetLine'");
        target.mAuthVetLine = view;
        view = finder.findRequiredView(source, R.id.zhigang, "field 'mZhigang'");
        target.mZhigang = (TextView) finder.castView(view, R.id.zhigang, "field 'mZhigang'");
        view = finder.findRequiredView(source, R.id.feel, "field 'mFeel'");
        target.mFeel = (TextView) finder.castView(view, R.id.feel, "field 'mFeel'");
        view = finder.findRequiredView(source, R.id.state, "field 'mState'");
        target.mState = (TextView) finder.castView(view, R.id.state, "field 'mState'");
        view = finder.findRequiredView(source, R.id.righticon, "field 'mRighticon'");
        target.mRighticon = (ImageView) finder.castView(view, R.id.righticon, "field 'mRighticon'");
        view = finder.findRequiredView(source, R.id.icon1, "field 'mIcon1'");
        target.mIcon1 = (ImageView) finder.castView(view, R.id.icon1, "field 'mIcon1'");
        view = finder.findRequiredView(source, R.id.texttype1, "field 'mTexttype1'");
        target.mTexttype1 = (TextView) finder.castView(view, R.id.texttype1, "field 'mTexttype1'");
        view = finder.findRequiredView(source, R.id.lunkuo1, "field 'mLunkuo1'");
        target.mLunkuo1 = (TextView) finder.castView(view, R.id.lunkuo1, "field 'mLunkuo1'");
        view = finder.findRequiredView(source, R.id.auth_vet_line1, "field 'mAuthVetLine1'");
        target.mAuthVetLine1 = view;
        view = finder.findRequiredView(source, R.id.zhigang1, "field 'mZhigang1'");
        target.mZhigang1 = (TextView) finder.castView(view, R.id.zhigang1, "field 'mZhigang1'");
        view = finder.findRequiredView(source, R.id.feel1, "field 'mFeel1'");
        target.mFeel1 = (TextView) finder.castView(view, R.id.feel1, "field 'mFeel1'");
        view = finder.findRequiredView(source, R.id.state1, "field 'mState1'");
        target.mState1 = (TextView) finder.castView(view, R.id.state1, "field 'mState1'");
        view = finder.findRequiredView(source, R.id.righticon1, "field 'mRighticon1'");
        target.mRighticon1 = (ImageView) finder.castView(view, R.id.righticon1, "field 'mRighticon1'");
        // mLine is a divider bound on its own between the suffix-1 and suffix-2 rows. It belongs
        // to neither row's eight-view group.
        view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mLine = view;
        view = finder.findRequiredView(source, R.id.icon2, "field 'mIcon2'");
        target.mIcon2 = (ImageView) finder.castView(view, R.id.icon2, "field 'mIcon2'");
        view = finder.findRequiredView(source, R.id.texttype2, "field 'mTexttype2'");
        target.mTexttype2 = (TextView) finder.castView(view, R.id.texttype2, "field 'mTexttype2'");
        view = finder.findRequiredView(source, R.id.lunkuo2, "field 'mLunkuo2'");
        target.mLunkuo2 = (TextView) finder.castView(view, R.id.lunkuo2, "field 'mLunkuo2'");
        view = finder.findRequiredView(source, R.id.auth_vet_line2, "field 'mAuthVetLine2'");
        target.mAuthVetLine2 = view;
        view = finder.findRequiredView(source, R.id.zhigang2, "field 'mZhigang2'");
        target.mZhigang2 = (TextView) finder.castView(view, R.id.zhigang2, "field 'mZhigang2'");
        view = finder.findRequiredView(source, R.id.feel2, "field 'mFeel2'");
        target.mFeel2 = (TextView) finder.castView(view, R.id.feel2, "field 'mFeel2'");
        view = finder.findRequiredView(source, R.id.state2, "field 'mState2'");
        target.mState2 = (TextView) finder.castView(view, R.id.state2, "field 'mState2'");
        view = finder.findRequiredView(source, R.id.righticon2, "field 'mRighticon2'");
        target.mRighticon2 = (ImageView) finder.castView(view, R.id.righticon2, "field 'mRighticon2'");
        view = finder.findRequiredView(source, R.id.icon3, "field 'mIcon3'");
        target.mIcon3 = (ImageView) finder.castView(view, R.id.icon3, "field 'mIcon3'");
        view = finder.findRequiredView(source, R.id.texttype3, "field 'mTexttype3'");
        target.mTexttype3 = (TextView) finder.castView(view, R.id.texttype3, "field 'mTexttype3'");
        view = finder.findRequiredView(source, R.id.lunkuo3, "field 'mLunkuo3'");
        target.mLunkuo3 = (TextView) finder.castView(view, R.id.lunkuo3, "field 'mLunkuo3'");
        view = finder.findRequiredView(source, R.id.auth_vet_line3, "field 'mAuthVetLine3'");
        target.mAuthVetLine3 = view;
        view = finder.findRequiredView(source, R.id.zhigang3, "field 'mZhigang3'");
        target.mZhigang3 = (TextView) finder.castView(view, R.id.zhigang3, "field 'mZhigang3'");
        view = finder.findRequiredView(source, R.id.feel3, "field 'mFeel3'");
        target.mFeel3 = (TextView) finder.castView(view, R.id.feel3, "field 'mFeel3'");
        view = finder.findRequiredView(source, R.id.state3, "field 'mState3'");
        target.mState3 = (TextView) finder.castView(view, R.id.state3, "field 'mState3'");
        view = finder.findRequiredView(source, R.id.righticon3, "field 'mRighticon3'");
        target.mRighticon3 = (ImageView) finder.castView(view, R.id.righticon3, "field 'mRighticon3'");
        view = finder.findRequiredView(source, R.id.icon4, "field 'mIcon4'");
        target.mIcon4 = (ImageView) finder.castView(view, R.id.icon4, "field 'mIcon4'");
        view = finder.findRequiredView(source, R.id.texttype4, "field 'mTexttype4'");
        target.mTexttype4 = (TextView) finder.castView(view, R.id.texttype4, "field 'mTexttype4'");
        view = finder.findRequiredView(source, R.id.lunkuo4, "field 'mLunkuo4'");
        target.mLunkuo4 = (TextView) finder.castView(view, R.id.lunkuo4, "field 'mLunkuo4'");
        view = finder.findRequiredView(source, R.id.auth_vet_line4, "field 'mAuthVetLine4'");
        target.mAuthVetLine4 = view;
        view = finder.findRequiredView(source, R.id.zhigang4, "field 'mZhigang4'");
        target.mZhigang4 = (TextView) finder.castView(view, R.id.zhigang4, "field 'mZhigang4'");
        view = finder.findRequiredView(source, R.id.feel4, "field 'mFeel4'");
        target.mFeel4 = (TextView) finder.castView(view, R.id.feel4, "field 'mFeel4'");
        view = finder.findRequiredView(source, R.id.state4, "field 'mState4'");
        target.mState4 = (TextView) finder.castView(view, R.id.state4, "field 'mState4'");
        view = finder.findRequiredView(source, R.id.righticon4, "field 'mRighticon4'");
        target.mRighticon4 = (ImageView) finder.castView(view, R.id.righticon4, "field 'mRighticon4'");
        // mNexts is kept as a field and is also clickable. It is the last view in bind that has a
        // field; the row containers after it have none.
        view = finder.findRequiredView(source, R.id.nexts, "field 'mNexts' and method 'onViewClicked'");
        target.mNexts = (TextView) finder.castView(view, R.id.nexts, "field 'mNexts'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The five row containers are looked up only so a listener can be attached. onViewClicked
        // maps each container's id to one feature and one request code.
        view = finder.findRequiredView(source, R.id.llone, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lltwo, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llthree, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llfour, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llfive, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field that bind set, so the activity no longer references the views. The click
     * listeners attached in bind stay on the views and keep holding target. The activity's own
     * code must not read these fields after this runs, because they are null.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order bind assigned them, which makes it easy to check
        // that a field added to bind is also cleared here.
        target.mRightTitle = null;
        target.mConversationTitle = null;
        target.mBackImg = null;
        target.mConversationBack = null;
        target.mMytext = null;
        target.mNext = null;
        target.mLlNext = null;
        target.mDetail = null;
        target.mBaseFrameLayout = null;
        target.mGridview = null;
        target.mDescription = null;
        target.mTextView4 = null;
        target.mBlueIcon = null;
        target.mAvator = null;
        target.mAuthText = null;
        target.mAuthLine = null;
        target.mAuthVetLine9 = null;
        target.mSupplement = null;
        target.mType = null;
        target.mTextView5 = null;
        target.mIcon = null;
        target.mTexttype = null;
        target.mLunkuo = null;
        target.mAuthVetLine = null;
        target.mZhigang = null;
        target.mFeel = null;
        target.mState = null;
        target.mRighticon = null;
        target.mIcon1 = null;
        target.mTexttype1 = null;
        target.mLunkuo1 = null;
        target.mAuthVetLine1 = null;
        target.mZhigang1 = null;
        target.mFeel1 = null;
        target.mState1 = null;
        target.mRighticon1 = null;
        target.mLine = null;
        target.mIcon2 = null;
        target.mTexttype2 = null;
        target.mLunkuo2 = null;
        target.mAuthVetLine2 = null;
        target.mZhigang2 = null;
        target.mFeel2 = null;
        target.mState2 = null;
        target.mRighticon2 = null;
        target.mIcon3 = null;
        target.mTexttype3 = null;
        target.mLunkuo3 = null;
        target.mAuthVetLine3 = null;
        target.mZhigang3 = null;
        target.mFeel3 = null;
        target.mState3 = null;
        target.mRighticon3 = null;
        target.mIcon4 = null;
        target.mTexttype4 = null;
        target.mLunkuo4 = null;
        target.mAuthVetLine4 = null;
        target.mZhigang4 = null;
        target.mFeel4 = null;
        target.mState4 = null;
        target.mRighticon4 = null;
        target.mNexts = null;

    }
}
