/*
 * Declares the typed face of the activity_trivia_card_old layout binding: 32 public view
 * references and static factories that inflate or bind that layout. Factories without a component
 * argument fetch the default component from DataBindingUtil and pass it to a deprecated overload.
 * Those overloads hand the layout resource id to ViewDataBinding.inflateInternal or bind and cast
 * the result to this type. A subclass supplies the views through the protected constructor, so
 * this class only stores them.
 */
package app.alvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.alvovel.R;

/**
 * Abstract because it only holds references; a subclass maps the views of the layout and supplies
 * them.
 */
public abstract class ActivityTriviaCardOldBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgvArrowCard;
    @NonNull
    public final android.widget.ImageView imgvAudioCorrect;
    @NonNull
    public final android.widget.ImageView imgvAudioWrong;
    @NonNull
    public final android.widget.ImageView imgvBack;
    @NonNull
    public final android.widget.ImageView imgvFalse;
    @NonNull
    public final android.widget.ImageView imgvGIF;
    @NonNull
    public final android.widget.ImageView imgvPlay;
    @NonNull
    public final android.widget.ImageView imgvStarCorrect;
    @NonNull
    public final android.widget.ImageView imgvStarWrong;
    @NonNull
    public final android.widget.ImageView imgvTranslateCard;
    @NonNull
    public final android.widget.ImageView imgvTrue;
    @NonNull
    public final android.widget.ImageView imgvWrong;
    @NonNull
    public final android.widget.LinearLayout llCorrectView;
    @NonNull
    public final android.widget.LinearLayout llHint;
    @NonNull
    public final android.widget.LinearLayout llNextCard;
    @NonNull
    public final android.widget.LinearLayout llShowcase;
    @NonNull
    public final android.widget.LinearLayout llTrueFalseCard;
    @NonNull
    public final android.widget.LinearLayout llWrongStar;
    @NonNull
    public final android.widget.LinearLayout llWrongView;
    @NonNull
    public final app.alvovel.customTrivia.SwipeStack swipeStack;
    @NonNull
    public final android.widget.TextView txtCorrectAnswer;
    @NonNull
    public final android.widget.TextView txtHeader;
    @NonNull
    public final android.widget.TextView txtHint;
    @NonNull
    public final android.widget.TextView txtNextCard;
    @NonNull
    public final android.widget.TextView txtShowcaseOK;
    @NonNull
    public final android.widget.TextView txtShowcaseReadSentance;
    @NonNull
    public final android.widget.TextView txtShowcaseSwipeLeft;
    @NonNull
    public final android.widget.TextView txtShowcaseSwipeRight;
    @NonNull
    public final android.widget.TextView txtStarWrongText;
    @NonNull
    public final android.widget.TextView txtSubHeader;
    @NonNull
    public final android.widget.TextView txtWrongText;
    @NonNull
    public final android.widget.TextView txtWrongTitle;

    /**
     * The parameter order here decides which argument lands in which field; a subclass passes its
     * casts in this exact order. The parameters are in alphabetical order by field name, not in
     * layout order.
     */
    protected ActivityTriviaCardOldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgvArrowCard
        , android.widget.ImageView imgvAudioCorrect
        , android.widget.ImageView imgvAudioWrong
        , android.widget.ImageView imgvBack
        , android.widget.ImageView imgvFalse
        , android.widget.ImageView imgvGIF
        , android.widget.ImageView imgvPlay
        , android.widget.ImageView imgvStarCorrect
        , android.widget.ImageView imgvStarWrong
        , android.widget.ImageView imgvTranslateCard
        , android.widget.ImageView imgvTrue
        , android.widget.ImageView imgvWrong
        , android.widget.LinearLayout llCorrectView
        , android.widget.LinearLayout llHint
        , android.widget.LinearLayout llNextCard
        , android.widget.LinearLayout llShowcase
        , android.widget.LinearLayout llTrueFalseCard
        , android.widget.LinearLayout llWrongStar
        , android.widget.LinearLayout llWrongView
        , app.alvovel.customTrivia.SwipeStack swipeStack
        , android.widget.TextView txtCorrectAnswer
        , android.widget.TextView txtHeader
        , android.widget.TextView txtHint
        , android.widget.TextView txtNextCard
        , android.widget.TextView txtShowcaseOK
        , android.widget.TextView txtShowcaseReadSentance
        , android.widget.TextView txtShowcaseSwipeLeft
        , android.widget.TextView txtShowcaseSwipeRight
        , android.widget.TextView txtStarWrongText
        , android.widget.TextView txtSubHeader
        , android.widget.TextView txtWrongText
        , android.widget.TextView txtWrongTitle
    ) {
        // Must run before the fields are assigned, because Java requires the superclass
        // constructor call to come first; the base class receives the root and the number of
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgvArrowCard = imgvArrowCard;
        this.imgvAudioCorrect = imgvAudioCorrect;
        this.imgvAudioWrong = imgvAudioWrong;
        this.imgvBack = imgvBack;
        this.imgvFalse = imgvFalse;
        this.imgvGIF = imgvGIF;
        this.imgvPlay = imgvPlay;
        this.imgvStarCorrect = imgvStarCorrect;
        this.imgvStarWrong = imgvStarWrong;
        this.imgvTranslateCard = imgvTranslateCard;
        this.imgvTrue = imgvTrue;
        this.imgvWrong = imgvWrong;
        this.llCorrectView = llCorrectView;
        this.llHint = llHint;
        this.llNextCard = llNextCard;
        this.llShowcase = llShowcase;
        this.llTrueFalseCard = llTrueFalseCard;
        this.llWrongStar = llWrongStar;
        this.llWrongView = llWrongView;
        this.swipeStack = swipeStack;
        this.txtCorrectAnswer = txtCorrectAnswer;
        this.txtHeader = txtHeader;
        this.txtHint = txtHint;
        this.txtNextCard = txtNextCard;
        this.txtShowcaseOK = txtShowcaseOK;
        this.txtShowcaseReadSentance = txtShowcaseReadSentance;
        this.txtShowcaseSwipeLeft = txtShowcaseSwipeLeft;
        this.txtShowcaseSwipeRight = txtShowcaseSwipeRight;
        this.txtStarWrongText = txtStarWrongText;
        this.txtSubHeader = txtSubHeader;
        this.txtWrongText = txtWrongText;
        this.txtWrongTitle = txtWrongTitle;
    }

    @NonNull
    public static ActivityTriviaCardOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.activity_trivia_card_old as this type. That only holds if the binding made
     * for this layout is a subclass of this type; otherwise it throws ClassCastException.
     */
    @NonNull
    @Deprecated
    public static ActivityTriviaCardOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_trivia_card_old, root, attachToRoot, bindingComponent);
    }
    /**
     * With no parent given, the view comes back detached and without layout parameters from a
     * parent.
     */
    @NonNull
    public static ActivityTriviaCardOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes null as parent and false for attach, so the caller must add the returned root view to
     * a container.
     */
    @NonNull
    @Deprecated
    public static ActivityTriviaCardOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_trivia_card_old, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityTriviaCardOldBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTriviaCardOldBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes this layout's id along so the base bind can check the view against it and build
        // the matching binding, then casts that binding to this type.
        return (ActivityTriviaCardOldBinding)bind(bindingComponent, view, R.layout.activity_trivia_card_old);
    }}
