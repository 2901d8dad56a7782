/*
 * Resolves Android data binding objects for this app's layouts: given an inflated root view and
 * its layout resource id, it picks the matching binding class and constructs it. Resource ids are
 * first turned into small local ids, 1 to 31, through INTERNAL_LAYOUT_ID_LOOKUP. The switch in the
 * single-view getDataBinder then checks the root view's tag against the expected "layout/<name>_0"
 * string before building the binding. getLayoutId runs the reverse path, from such a tag string
 * back to the resource id, through InnerLayoutIdLookup. All tables are static and filled once, so
 * adding a layout means updating the constant, both tables and the switch together.
 */
package app.alvovel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.alvovel.databinding.ActivityArticlesDetailBindingImpl;
import app.alvovel.databinding.ActivityAskSigninBindingImpl;
import app.alvovel.databinding.ActivityBeforeSigninBindingImpl;
import app.alvovel.databinding.ActivityBuyMembershipBindingImpl;
import app.alvovel.databinding.ActivityBuyPremiumBindingImpl;
import app.alvovel.databinding.ActivityChooseLanguageBindingImpl;
import app.alvovel.databinding.ActivityEmptyGroupBindingImpl;
import app.alvovel.databinding.ActivityGoToMembershipBindingImpl;
import app.alvovel.databinding.ActivityGroupListBindingImpl;
import app.alvovel.databinding.ActivityGroupListNewBindingImpl;
import app.alvovel.databinding.ActivityInterestedTopicBindingImpl;
import app.alvovel.databinding.ActivityLoginBindingImpl;
import app.alvovel.databinding.ActivityMainBindingImpl;
import app.alvovel.databinding.ActivityMembershipRequestBindingImpl;
import app.alvovel.databinding.ActivityPostDetailBindingImpl;
import app.alvovel.databinding.ActivityProfileBindingImpl;
import app.alvovel.databinding.ActivityReadArticlesBindingImpl;
import app.alvovel.databinding.ActivityResetPasswordBindingImpl;
import app.alvovel.databinding.ActivitySplashBindingImpl;
import app.alvovel.databinding.ActivityTempBindingImpl;
import app.alvovel.databinding.ActivityTopicCompleteBindingImpl;
import app.alvovel.databinding.ActivityTriviaCardNewBindingImpl;
import app.alvovel.databinding.ActivityTriviaCardOldBindingImpl;
import app.alvovel.databinding.ActivityVerifyLinkBindingImpl;
import app.alvovel.databinding.FragmentAccountBindingImpl;
import app.alvovel.databinding.FragmentHomeBindingImpl;
import app.alvovel.databinding.FragmentPostBindingImpl;
import app.alvovel.databinding.FragmentProfileBindingImpl;
import app.alvovel.databinding.FragmentTempBindingImpl;
import app.alvovel.databinding.FragmentTopicBindingImpl;
import app.alvovel.databinding.RowKeyValueBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each method answers only for the 31 layouts listed below. A null or 0 result tells the caller
 * that the layout is not handled here, which leaves it to the mappers returned by
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 through 31 with no gaps. None may be 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats only values above 0 as a hit.
   */
  private static final int LAYOUT_ACTIVITYARTICLESDETAIL = 1;

  private static final int LAYOUT_ACTIVITYASKSIGNIN = 2;

  private static final int LAYOUT_ACTIVITYBEFORESIGNIN = 3;

  private static final int LAYOUT_ACTIVITYBUYMEMBERSHIP = 4;

  private static final int LAYOUT_ACTIVITYBUYPREMIUM = 5;

  private static final int LAYOUT_ACTIVITYCHOOSELANGUAGE = 6;

  private static final int LAYOUT_ACTIVITYEMPTYGROUP = 7;

  private static final int LAYOUT_ACTIVITYGOTOMEMBERSHIP = 8;

  private static final int LAYOUT_ACTIVITYGROUPLIST = 9;

  private static final int LAYOUT_ACTIVITYGROUPLISTNEW = 10;

  private static final int LAYOUT_ACTIVITYINTERESTEDTOPIC = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMEMBERSHIPREQUEST = 14;

  private static final int LAYOUT_ACTIVITYPOSTDETAIL = 15;

  private static final int LAYOUT_ACTIVITYPROFILE = 16;

  private static final int LAYOUT_ACTIVITYREADARTICLES = 17;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 18;

  private static final int LAYOUT_ACTIVITYSPLASH = 19;

  private static final int LAYOUT_ACTIVITYTEMP = 20;

  private static final int LAYOUT_ACTIVITYTOPICCOMPLETE = 21;

  private static final int LAYOUT_ACTIVITYTRIVIACARDNEW = 22;

  private static final int LAYOUT_ACTIVITYTRIVIACARDOLD = 23;

  private static final int LAYOUT_ACTIVITYVERIFYLINK = 24;

  private static final int LAYOUT_FRAGMENTACCOUNT = 25;

  private static final int LAYOUT_FRAGMENTHOME = 26;

  private static final int LAYOUT_FRAGMENTPOST = 27;

  private static final int LAYOUT_FRAGMENTPROFILE = 28;

  private static final int LAYOUT_FRAGMENTTEMP = 29;

  private static final int LAYOUT_FRAGMENTTOPIC = 30;

  /**
   * This is the highest local id, and it equals the number of layouts, which is also the initial
   * capacity given to both lookup tables.
   */
  private static final int LAYOUT_ROWKEYVALUE = 31;

  /**
   * Keyed by R.layout resource id and valued by the local LAYOUT_ constant that getDataBinder uses
   * as its switch label. The capacity of 31 matches the number of entries put in the static block
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // There is one put per layout. If a resource id is missing here, getDataBinder returns null
    // for that layout even when its binding class and switch case exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_articles_detail, LAYOUT_ACTIVITYARTICLESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_signin, LAYOUT_ACTIVITYASKSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_before_signin, LAYOUT_ACTIVITYBEFORESIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_membership, LAYOUT_ACTIVITYBUYMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_premium, LAYOUT_ACTIVITYBUYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_language, LAYOUT_ACTIVITYCHOOSELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_empty_group, LAYOUT_ACTIVITYEMPTYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_go_to_membership, LAYOUT_ACTIVITYGOTOMEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_list, LAYOUT_ACTIVITYGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_list_new, LAYOUT_ACTIVITYGROUPLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interested_topic, LAYOUT_ACTIVITYINTERESTEDTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_membership_request, LAYOUT_ACTIVITYMEMBERSHIPREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_detail, LAYOUT_ACTIVITYPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_articles, LAYOUT_ACTIVITYREADARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temp, LAYOUT_ACTIVITYTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_complete, LAYOUT_ACTIVITYTOPICCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trivia_card_new, LAYOUT_ACTIVITYTRIVIACARDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trivia_card_old, LAYOUT_ACTIVITYTRIVIACARDOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_link, LAYOUT_ACTIVITYVERIFYLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post, LAYOUT_FRAGMENTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp, LAYOUT_FRAGMENTTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic, LAYOUT_FRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_key_value, LAYOUT_ROWKEYVALUE);
  }

  /**
   * Binds a single inflated root view. For example, layoutId R.layout.activity_login maps to local
   * id 12, the view's tag must equal "layout/activity_login_0", and an ActivityLoginBindingImpl is
   * returned. An unknown layout id returns null without reading the tag. A known layout whose view
   * has no tag, or a different tag, throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any resource id not registered above, and the next test
    // turns that into a null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these 31, so views from other
      // layouts are never rejected here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root view is treated as a hard error rather than a miss,
        // so the method throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact string match on the tag, then construction, or
      // else a throw that names the layout and the tag received. Matching with "...".equals(tag)
      // works whatever type the tag object has, because a non-String tag simply fails the match.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARTICLESDETAIL: {
          if ("layout/activity_articles_detail_0".equals(tag)) {
            return new ActivityArticlesDetailBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from one layout but passed
          // with another layout's id can be told apart by the tag it actually carries.
          throw new IllegalArgumentException("The tag for activity_articles_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKSIGNIN: {
          if ("layout/activity_ask_signin_0".equals(tag)) {
            return new ActivityAskSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBEFORESIGNIN: {
          if ("layout/activity_before_signin_0".equals(tag)) {
            return new ActivityBeforeSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_before_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYMEMBERSHIP: {
          if ("layout/activity_buy_membership_0".equals(tag)) {
            return new ActivityBuyMembershipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_membership is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYPREMIUM: {
          if ("layout/activity_buy_premium_0".equals(tag)) {
            return new ActivityBuyPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSELANGUAGE: {
          if ("layout/activity_choose_language_0".equals(tag)) {
            return new ActivityChooseLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMPTYGROUP: {
          if ("layout/activity_empty_group_0".equals(tag)) {
            return new ActivityEmptyGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_empty_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOTOMEMBERSHIP: {
          if ("layout/activity_go_to_membership_0".equals(tag)) {
            return new ActivityGoToMembershipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_go_to_membership is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPLIST: {
          if ("layout/activity_group_list_0".equals(tag)) {
            return new ActivityGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPLISTNEW: {
          if ("layout/activity_group_list_new_0".equals(tag)) {
            return new ActivityGroupListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTERESTEDTOPIC: {
          if ("layout/activity_interested_topic_0".equals(tag)) {
            return new ActivityInterestedTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_interested_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERSHIPREQUEST: {
          if ("layout/activity_membership_request_0".equals(tag)) {
            return new ActivityMembershipRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_membership_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTDETAIL: {
          if ("layout/activity_post_detail_0".equals(tag)) {
            return new ActivityPostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADARTICLES: {
          if ("layout/activity_read_articles_0".equals(tag)) {
            return new ActivityReadArticlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_articles is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMP: {
          if ("layout/activity_temp_0".equals(tag)) {
            return new ActivityTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICCOMPLETE: {
          if ("layout/activity_topic_complete_0".equals(tag)) {
            return new ActivityTopicCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRIVIACARDNEW: {
          if ("layout/activity_trivia_card_new_0".equals(tag)) {
            return new ActivityTriviaCardNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trivia_card_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRIVIACARDOLD: {
          if ("layout/activity_trivia_card_old_0".equals(tag)) {
            return new ActivityTriviaCardOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trivia_card_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYLINK: {
          if ("layout/activity_verify_link_0".equals(tag)) {
            return new ActivityVerifyLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        // fragment_home resolves to local id 26. The tag must be "layout/fragment_home_0" exactly,
        // so a tag with any other suffix throws.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOST: {
          if ("layout/fragment_post_0".equals(tag)) {
            return new FragmentPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMP: {
          if ("layout/fragment_temp_0".equals(tag)) {
            return new FragmentTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPIC: {
          if ("layout/fragment_topic_0".equals(tag)) {
            return new FragmentTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
        }
        // This is the last case. A new layout needs its own case here, with a tag string identical
        // to its InnerLayoutIdLookup key.
        case  LAYOUT_ROWKEYVALUE: {
          if ("layout/row_key_value_0".equals(tag)) {
            return new RowKeyValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_key_value is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // either returns or throws.
    return null;
  }

  /**
   * Multi-view variant. A null or empty array returns null at once. For a registered layout it
   * only requires the first view to carry a tag. It has no switch, so it never builds a binding
   * and returns null whenever it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // Returning here, before any lookup, means a null or empty array never reaches views[0] and
      // so cannot cause an index or null error.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This uses the same zero-means-unknown test as the single-view method, so unknown layouts
    // return null without any view being read.
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a root-view tag string to its layout resource id, so
   * "layout/fragment_home_0" gives R.layout.fragment_home. A null tag returns 0 before the map is
   * touched, and any unknown tag also returns 0 because the map lookup yields null.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is first loaded here, so its static block runs on the first getLayoutId
    // call that has a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so an unknown tag cannot cause a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a local binding id. Only id 0 is registered, giving "_all", and
   * SparseArray.get returns null for every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers to consult for layouts this class does not know, which here is only the base
   * adapters mapper from the data binding library. Every call builds a new list holding a new
   * mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name tells that library class apart from this class, which has the same
    // simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built only when convertBrIdToString first touches it, following
   * Java's rule that a nested class is initialized on first use.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 1 matches the single entry added in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource-id map used by getLayoutId and is initialized on first access. Its
   * keys must stay identical to the tag strings tested in getDataBinder, or a tag accepted there
   * would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key is the layout name written as "layout/<name>_0", and no code shown here writes to
      // the map after this block.
      sKeys.put("layout/activity_articles_detail_0", R.layout.activity_articles_detail);
      sKeys.put("layout/activity_ask_signin_0", R.layout.activity_ask_signin);
      sKeys.put("layout/activity_before_signin_0", R.layout.activity_before_signin);
      sKeys.put("layout/activity_buy_membership_0", R.layout.activity_buy_membership);
      sKeys.put("layout/activity_buy_premium_0", R.layout.activity_buy_premium);
      sKeys.put("layout/activity_choose_language_0", R.layout.activity_choose_language);
      sKeys.put("layout/activity_empty_group_0", R.layout.activity_empty_group);
      sKeys.put("layout/activity_go_to_membership_0", R.layout.activity_go_to_membership);
      sKeys.put("layout/activity_group_list_0", R.layout.activity_group_list);
      sKeys.put("layout/activity_group_list_new_0", R.layout.activity_group_list_new);
      sKeys.put("layout/activity_interested_topic_0", R.layout.activity_interested_topic);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_membership_request_0", R.layout.activity_membership_request);
      sKeys.put("layout/activity_post_detail_0", R.layout.activity_post_detail);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_read_articles_0", R.layout.activity_read_articles);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_temp_0", R.layout.activity_temp);
      sKeys.put("layout/activity_topic_complete_0", R.layout.activity_topic_complete);
      sKeys.put("layout/activity_trivia_card_new_0", R.layout.activity_trivia_card_new);
      sKeys.put("layout/activity_trivia_card_old_0", R.layout.activity_trivia_card_old);
      sKeys.put("layout/activity_verify_link_0", R.layout.activity_verify_link);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_post_0", R.layout.fragment_post);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_temp_0", R.layout.fragment_temp);
      sKeys.put("layout/fragment_topic_0", R.layout.fragment_topic);
      sKeys.put("layout/row_key_value_0", R.layout.row_key_value);
    }
  }
}
