/*
 * Hosts a two-page sign-up flow in a NonSwipeableViewPager, with page 0 backed by Signup1Fragment
 * and page 1 by Signup2Fragment. The shared Next button does not change pages itself: it asks the
 * fragment on the current page to run checkValidation, and the header and button label follow in
 * onPageSelected. The back text returns from page 1 to page 0, while the back icon and system back
 * leave through Utility.gotoBack. The fragment fields are filled by ViewPagerAdapter.instantiateItem
 * with the fragment the pager shows, whether getItem made it or the fragment manager restored it, so
 * onClick relies on the pager having instantiated them.
 */
package app.alvovel.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.alvovel.R;
import app.alvovel.api.APIServer;
import app.alvovel.fragment.Signup1Fragment;
import app.alvovel.fragment.Signup2Fragment;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.Utility;
import app.alvovel.widget.NonSwipeableViewPager;

import com.google.cloud.translate.Translate;

public class SignupActivity extends AppCompatActivity implements View.OnClickListener{
    Context context;
    ViewPagerAdapter viewPagerAdapter;
    ImageView imgv_back,imgv_tick;
    public NonSwipeableViewPager viewPager;
    public TextView txt_next,txt_title,txt_back;
    Signup1Fragment signup1Fragment;
    Signup2Fragment signup2Fragment;
    APIServer apiServer;
    Translate translate;
    LinearLayout ll_next;

    /**
     * Header and button labels, assigned in setData before the page listener can read them.
     */
    String step1;
    String step2;
    String createProfile;
    String next;
    String submit;
    String back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        initialize();
        setView();
        setData();
        setListener();
        setColor();
    }
    private void initialize() {
        context = this;
        apiServer = new APIServer(context);
        getTranslateService();
    }
    private void setView() {
        imgv_back = findViewById(R.id.imgvBack);
        viewPager = findViewById(R.id.viewPager);
        imgv_tick = findViewById(R.id.imgv_tick);
        txt_next = findViewById(R.id.txt_next);
        txt_title = findViewById(R.id.txt_title);
        ll_next = findViewById(R.id.ll_next);
        txt_back = findViewById(R.id.txt_back);
    }
    private void setData() {
        step1 ="Step 1 of 2";
        step2 ="Step 2 of 2";
        createProfile ="(Create your basic profile)";
        next ="Next";
        submit ="Submit";
        back ="Back";

        // The page-change listener is attached later in setListener, so the first header is set
        // here by hand rather than by onPageSelected.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);

        // Html.fromHtml bolds only the step part, for example "<b>Step 1 of 2 </b> (Create your
        // basic profile)".
        txt_title.setText(Html.fromHtml("<b>"+step1+" </b> "+createProfile));

    }
    private void setListener() {

        imgv_back.setOnClickListener(this);
        txt_back.setOnClickListener(this);
        ll_next.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Page 0 shows Next with the step 1 header; page 1 shows Submit with the step 2
                // header; the tick icon is hidden on both.
                if(position == 0) {

                    txt_next.setText(next);
                    imgv_tick.setVisibility(View.GONE);
                    String headerText = "<b>"+step1+" </b> "+createProfile;
                    txt_title.setText(Html.fromHtml(headerText));
                }
                else {
                    String headerText = "<b>"+step2+" </b> "+createProfile;
                    txt_title.setText(Html.fromHtml(headerText));
                    txt_next.setText(submit);
                    imgv_tick.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }
    private void setColor() {
        imgv_back.setColorFilter(context.getResources().getColor(R.color.black));
    }
    @Override
    public void onClick(View view) {
        if(view == imgv_back) {
            onBackPressed();
        }
        else if(view == ll_next) {
            // Validation and any move to the next page are left to the fragment; the activity only
            // dispatches by current page index.
            if(viewPager.getCurrentItem() == 0) {
                signup1Fragment.checkValidation();
            }
            else if(viewPager.getCurrentItem() == 1) {
                signup2Fragment.checkValidation();
            }
        }
        else if(view == txt_back) {

            // On page 0 this text does nothing; leaving the screen goes through the back icon
            // instead.
            if(viewPager.getCurrentItem() == 1) {
                viewPager.setCurrentItem(0);
            }
        }
    }
    @Override
    public void onBackPressed() {
        Utility.gotoBack(context);
    }
    public void getTranslateService() {
        translate = GlobalApplication.getTranslateService();
    }
    /**
     * FragmentPagerAdapter calls getItem only when it holds no fragment for a position, so after a
     * restore it reuses the restored fragment; instantiateItem caches whichever it returns in the
     * activity fields, which lets onClick reach the same instances.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {

            // Any position other than 0 returns the second fragment; getCount keeps positions to 0
            // and 1.
            if(position == 0) {
                if(signup1Fragment == null)
                    signup1Fragment = new Signup1Fragment();
                return signup1Fragment;
            }
            else {

                if(signup2Fragment == null)
                    signup2Fragment = new Signup2Fragment();

                return signup2Fragment;
            }
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if(position == 0) {
                signup1Fragment = (Signup1Fragment) fragment;
            }
            else {
                signup2Fragment = (Signup2Fragment) fragment;
            }
            return fragment;
        }
        @Override
        public int getCount() {
            // Two pages, matching the "of 2" in the step labels.
            return 2;
        }
    }
}
