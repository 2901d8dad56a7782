/*
 * Shows a full-screen splash, seeds preference counters, and after a one-second delay routes to
 * the first unfinished setup step: login, then primary language, then interests, otherwise the
 * main screen. onCreate runs initialize, setView, setData and setColor in that order, and setData
 * itself schedules the redirect, so the delay starts only once preferences are prepared. Branch
 * sessions are started in onStart and re-initialised in onNewIntent with the same listener, whose
 * body is empty, so link results are passed to the SDK but not read here.
 */
package app.alvovel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.databinding.ActivitySplashBinding;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.Locale;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Delay in milliseconds before the runnable scheduled in redirectNormal fires.
     */
    private static int SPLASH_TIME_OUT = 1000;
    ActivitySplashBinding binding;
    Context context;
    /**
     * Receives Branch session results; the body is empty, so both link properties and any error
     * are ignored.
     */
    private Branch.BranchReferralInitListener branchReferralInitListener = new Branch.BranchReferralInitListener() {
        @Override
        public void onInitFinished(JSONObject linkProperties, BranchError error) {
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, which is why it comes ahead
        // of inflating the binding.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
        setView();
        setData();
        setColor();
    }

    private void initialize() {
        context = this;
        Utility.getTranslateService(this);

    }

    private void setData() {
        // When a language was chosen earlier, its stored code builds a Locale and only the layout
        // direction of the configuration is changed, so right-to-left languages mirror the layout
        // while the text itself is not switched here.
        if (MyPreference.getPreferenceValue(this, "isLanguageSelect") != null) {
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale(MyPreference.getPreferenceValue(this, "isLanguageSelect").toString()));
            getResources().updateConfiguration(config,
                    getResources().getDisplayMetrics());
        }
        // Temporary purchase data is cleared on every launch.
        MyPreference.setPreferenceValue(context, MyPreference.TEMP_PURCHASE_DATA, "");
        // Each counter is written as 0 only when absent, so existing counts survive restarts; a
        // stored COUNT_AUDIO of 3 stays 3.
        if (MyPreference.getPreferenceValue(this, MyPreference.COUNT_AUDIO) == null) {
            MyPreference.setPreferenceValue(this, MyPreference.COUNT_AUDIO, 0);
        }
        if (MyPreference.getPreferenceValue(this, MyPreference.COUNT_LANGUAGE) == null) {
            MyPreference.setPreferenceValue(this, MyPreference.COUNT_LANGUAGE, 0);
        }
        if (MyPreference.getPreferenceValue(this, MyPreference.COUNTS_ADS) == null) {
            MyPreference.setPreferenceValue(this, MyPreference.COUNTS_ADS, 0);
        }

        // Any exception while setting the label is printed and ignored, so the redirect below is
        // still scheduled.
        try {
            binding.txtVersion.setText("1.0.40");
        } catch (Exception e) {
            e.printStackTrace();
        }
        redirectNormal();
    }


    private void redirectNormal() {
        // The Handler is created on the main thread, so run executes there after SPLASH_TIME_OUT,
        // and the preference checks are evaluated when it fires rather than when it is scheduled.
        // For example, isLogin and isLanguageSelect set but isInterestSelect null leads to
        // InterestedTopicActivity.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (MyPreference.getPreferenceValue(context, "isLogin") == null || "false".equals(MyPreference.getPreferenceValue(context, "isLogin"))) {
                    Utility.gotoNext(context, LoginActivity.class);
                } else if (MyPreference.getPreferenceValue(context, "isLanguageSelect") == null) {
                    Utility.gotoNext(context, PrimaryLanguageActivity.class);
                } else if (MyPreference.getPreferenceValue(context, "isInterestSelect") == null) {
                    Utility.gotoNext(context, InterestedTopicActivity.class);
                } else {
                    Utility.gotoNext(context, MainActivity.class);
                }
                // The splash finishes after every branch, so the back action cannot return to it.
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    private void setView() {

    }

    private void setColor() {
        // The logo gets a click listener, but onClick is empty, so taps on it do nothing.
        binding.imgvLogo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Intent data is passed when an intent exists and null otherwise, so Branch starts a
        // session with or without a deep link.
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(this.getIntent() != null ? this.getIntent().getData() : null).init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent before reInit, so any later getIntent call sees the
        // newly delivered link.
        setIntent(intent);
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
    }
}
