/*
 * Holds typed references to the views of activity_trivia_card_new: a SwipeStack, true/false and
 * correct/wrong feedback views, three tab groups, two RecyclerViews, several txtShowcase texts and
 * an ad area that includes a Google Mobile Ads MediaView. A subclass constructor fills every field
 * once and none is reassigned. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree through
 * ViewDataBinding.bind, both keyed by R.layout.activity_trivia_card_new. The variants without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package app.alvovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.alvovel.R;
import app.alvovel.customTrivia.SwipeStack;

import com.google.android.gms.ads.nativead.MediaView;

public abstract class ActivityTriviaCardNewBinding extends ViewDataBinding {
  /**
   * adView is a plain LinearLayout, not an ad SDK view; of the ad-related fields adView, layoutAd,
   * llAdView and mediaView, only mediaView has an ads SDK type.
   */
  @NonNull
  public final LinearLayout adView;

  /**
   * The fourteen ImageViews that follow are separate views even where names pair up, such as
   * imgvTrue and imgvFalse or imgvStarCorrect and imgvStarWrong, so each must be updated on its
   * own.
   */
  @NonNull
  public final ImageView imgvArrowCard;

  @NonNull
  public final ImageView imgvAudioCorrect;

  @NonNull
  public final ImageView imgvAudioWrong;

  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final ImageView imgvFalse;

  @NonNull
  public final ImageView imgvGIF;

  @NonNull
  public final ImageView imgvIcon;

  @NonNull
  public final ImageView imgvPlay;

  @NonNull
  public final ImageView imgvShare;

  @NonNull
  public final ImageView imgvStarCorrect;

  @NonNull
  public final ImageView imgvStarWrong;

  @NonNull
  public final ImageView imgvTranslateCard;

  @NonNull
  public final ImageView imgvTrue;

  @NonNull
  public final ImageView imgvWrong;

  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final LinearLayout llAdView;

  @NonNull
  public final LinearLayout llAllPost;

  @NonNull
  public final LinearLayout llCorrectView;

  @NonNull
  public final LinearLayout llHint;

  /**
   * Despite the ll prefix this is a FrameLayout, so it cannot be cast to LinearLayout or given
   * LinearLayout settings such as orientation or weight.
   */
  @NonNull
  public final FrameLayout llMainCard;

  @NonNull
  public final LinearLayout llMainPosts;

  @NonNull
  public final LinearLayout llMainResources;

  @NonNull
  public final LinearLayout llNextCard;

  @NonNull
  public final LinearLayout llShowcase;

  @NonNull
  public final LinearLayout llStarred;

  /**
   * Card, Posts and Resources each have a matching llTab, txtTab and viewTab field, and Posts and
   * Resources also have an llMain container and a RecyclerView.
   */
  @NonNull
  public final LinearLayout llTabCard;

  @NonNull
  public final LinearLayout llTabPosts;

  @NonNull
  public final LinearLayout llTabResources;

  @NonNull
  public final LinearLayout llTrueFalseCard;

  @NonNull
  public final LinearLayout llWrongStar;

  @NonNull
  public final LinearLayout llWrongView;

  /**
   * MediaView belongs to the Google Mobile Ads native ad API, so this layout cannot be inflated
   * unless that library is present.
   */
  @NonNull
  public final MediaView mediaView;

  /**
   * A RecyclerView shows nothing until a LayoutManager and an adapter are attached; neither is set
   * here, so the owning screen must supply both for rvPosts and rvResources.
   */
  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final RecyclerView rvResources;

  /**
   * SwipeStack is the app's own view class; this binding only stores the reference and sets
   * nothing on it.
   */
  @NonNull
  public final SwipeStack swipeStack;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewNextCard;

  @NonNull
  public final TextView txtAllPost;

  @NonNull
  public final TextView txtCorrectAnswer;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final TextView txtNextCard;

  @NonNull
  public final TextView txtPostNotFound;

  @NonNull
  public final TextView txtShowcaseOK;

  @NonNull
  public final TextView txtShowcaseReadSentance;

  @NonNull
  public final TextView txtShowcaseSwipeLeft;

  @NonNull
  public final TextView txtShowcaseSwipeRight;

  @NonNull
  public final TextView txtStarWrongText;

  @NonNull
  public final TextView txtStarred;

  @NonNull
  public final TextView txtSubHeader;

  @NonNull
  public final TextView txtTabCard;

  @NonNull
  public final TextView txtTabPosts;

  @NonNull
  public final TextView txtTabResources;

  @NonNull
  public final TextView txtWrongText;

  @NonNull
  public final TextView txtWrongTitle;

  /**
   * These five fields are typed as plain View, so only View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View viewAllPost;

  @NonNull
  public final View viewStarred;

  @NonNull
  public final View viewTabCard;

  @NonNull
  public final View viewTabPosts;

  @NonNull
  public final View viewTabResources;

  /**
   * The 61 view parameters follow alphabetical field order, not layout order, so a subclass
   * passing mapped slots must reorder them to match, as ActivityTopicCompleteBindingImpl does with
   * its slots 5, 6 and 4.
   */
  protected ActivityTriviaCardNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adView, ImageView imgvArrowCard, ImageView imgvAudioCorrect,
      ImageView imgvAudioWrong, ImageView imgvBack, ImageView imgvFalse, ImageView imgvGIF,
      ImageView imgvIcon, ImageView imgvPlay, ImageView imgvShare, ImageView imgvStarCorrect,
      ImageView imgvStarWrong, ImageView imgvTranslateCard, ImageView imgvTrue, ImageView imgvWrong,
      LinearLayout layoutAd, LinearLayout llAdView, LinearLayout llAllPost,
      LinearLayout llCorrectView, LinearLayout llHint, FrameLayout llMainCard,
      LinearLayout llMainPosts, LinearLayout llMainResources, LinearLayout llNextCard,
      LinearLayout llShowcase, LinearLayout llStarred, LinearLayout llTabCard,
      LinearLayout llTabPosts, LinearLayout llTabResources, LinearLayout llTrueFalseCard,
      LinearLayout llWrongStar, LinearLayout llWrongView, MediaView mediaView,
      RecyclerView rvPosts, RecyclerView rvResources, SwipeStack swipeStack, TextView textView,
      TextView textViewNextCard, TextView txtAllPost, TextView txtCorrectAnswer, TextView txtHeader,
      TextView txtHint, TextView txtNextCard, TextView txtPostNotFound, TextView txtShowcaseOK,
      TextView txtShowcaseReadSentance, TextView txtShowcaseSwipeLeft, TextView txtShowcaseSwipeRight,
      TextView txtStarWrongText, TextView txtStarred, TextView txtSubHeader, TextView txtTabCard,
      TextView txtTabPosts, TextView txtTabResources, TextView txtWrongText, TextView txtWrongTitle,
      View viewAllPost, View viewStarred, View viewTabCard, View viewTabPosts,
      View viewTabResources) {
    // ViewDataBinding uses _localFieldCount to size its table of observed fields; the other
    // bindings in this document pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Stored as given with no null checks, so the @NonNull on each field holds only if the caller
    // passes a view for every parameter.
    this.adView = adView;
    this.imgvArrowCard = imgvArrowCard;
    this.imgvAudioCorrect = imgvAudioCorrect;
    this.imgvAudioWrong = imgvAudioWrong;
    this.imgvBack = imgvBack;
    this.imgvFalse = imgvFalse;
    this.imgvGIF = imgvGIF;
    this.imgvIcon = imgvIcon;
    this.imgvPlay = imgvPlay;
    this.imgvShare = imgvShare;
    this.imgvStarCorrect = imgvStarCorrect;
    this.imgvStarWrong = imgvStarWrong;
    this.imgvTranslateCard = imgvTranslateCard;
    this.imgvTrue = imgvTrue;
    this.imgvWrong = imgvWrong;
    this.layoutAd = layoutAd;
    this.llAdView = llAdView;
    this.llAllPost = llAllPost;
    this.llCorrectView = llCorrectView;
    this.llHint = llHint;
    this.llMainCard = llMainCard;
    this.llMainPosts = llMainPosts;
    this.llMainResources = llMainResources;
    this.llNextCard = llNextCard;
    this.llShowcase = llShowcase;
    this.llStarred = llStarred;
    this.llTabCard = llTabCard;
    this.llTabPosts = llTabPosts;
    this.llTabResources = llTabResources;
    this.llTrueFalseCard = llTrueFalseCard;
    this.llWrongStar = llWrongStar;
    this.llWrongView = llWrongView;
    this.mediaView = mediaView;
    this.rvPosts = rvPosts;
    this.rvResources = rvResources;
    this.swipeStack = swipeStack;
    this.textView = textView;
    this.textViewNextCard = textViewNextCard;
    this.txtAllPost = txtAllPost;
    this.txtCorrectAnswer = txtCorrectAnswer;
    this.txtHeader = txtHeader;
    this.txtHint = txtHint;
    this.txtNextCard = txtNextCard;
    this.txtPostNotFound = txtPostNotFound;
    this.txtShowcaseOK = txtShowcaseOK;
    this.txtShowcaseReadSentance = txtShowcaseReadSentance;
    this.txtShowcaseSwipeLeft = txtShowcaseSwipeLeft;
    this.txtShowcaseSwipeRight = txtShowcaseSwipeRight;
    this.txtStarWrongText = txtStarWrongText;
    this.txtStarred = txtStarred;
    this.txtSubHeader = txtSubHeader;
    this.txtTabCard = txtTabCard;
    this.txtTabPosts = txtTabPosts;
    this.txtTabResources = txtTabResources;
    this.txtWrongText = txtWrongText;
    this.txtWrongTitle = txtWrongTitle;
    this.viewAllPost = viewAllPost;
    this.viewStarred = viewStarred;
    this.viewTabCard = viewTabCard;
    this.viewTabPosts = viewTabPosts;
    this.viewTabResources = viewTabResources;
  }

  /**
   * When attachToRoot is true the new tree is also added to root; otherwise root only supplies
   * LayoutParams for the inflated view.
   */
  @NonNull
  public static ActivityTriviaCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTriviaCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTriviaCardNewBinding>inflateInternal(inflater, R.layout.activity_trivia_card_new, root, attachToRoot, component);
  }

  /**
   * With root null, LayoutInflater creates no LayoutParams from the root's layout_ attributes
   * until the caller adds the view to a container.
   */
  @NonNull
  public static ActivityTriviaCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTriviaCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTriviaCardNewBinding>inflateInternal(inflater, R.layout.activity_trivia_card_new, null, false, component);
  }

  /**
   * For a tree already inflated from activity_trivia_card_new, such as one set by setContentView;
   * the result of ViewDataBinding.bind is cast to this type.
   */
  public static ActivityTriviaCardNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTriviaCardNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTriviaCardNewBinding)bind(component, view, R.layout.activity_trivia_card_new);
  }
}
