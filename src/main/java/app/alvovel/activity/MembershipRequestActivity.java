/*
 * Offers two ways forward, buying a membership or watching an ad, and reports the choice back to
 * the activity that started it. onCreate runs initialize, which reads the saved language
 * preference and fetches the shared translation service. It then translates the labels when
 * another language is active and wires the two buttons. Watching an ad returns RESULT_OK, buying
 * replaces this screen with BuyMembershipActivity, and back reports RESULT_CANCELED.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.R;
import app.alvovel.databinding.ActivityMembershipRequestBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.cloud.translate.Translate;

public class MembershipRequestActivity extends AppCompatActivity {

    ActivityMembershipRequestBinding binding;
    ProgressDialog pd;
    Context context;
    private RewardedAd mRewardedAd;
    Boolean userRewarded = false;
    Translate translate;
    String languageCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMembershipRequestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
        setView();
        setData();
        setListener();
        setColor();
    }

    private void initialize() {
        context = this;
        languageCode = MyPreference.getPreferenceValue(MembershipRequestActivity.this, "isLanguageSelect").toString();

        getTranslateService();
    }

    private void setView() {
    }


    /**
     * Labels are converted only when Utility.isOtherLanguage is true; otherwise the layout's own
     * text is left as it is.
     */
    private void setData() {
        if (Utility.isOtherLanguage(context)) {
            Utility.convertTextView(context, binding.txtHeader);
            Utility.convertTextView(context, binding.txtSubHeader);
            Utility.convertTextView(context, binding.textViewSubTitle);
            Utility.convertTextView(context, binding.txtDetail1);
            Utility.convertTextView(context, binding.txtDetail2);
            Utility.convertTextView(context, binding.txtDetail3);
            Utility.convertTextView(context, binding.txtDetail4);
            Utility.convertTextView(context, binding.txtDetail5);
            Utility.convertTextView(context, binding.textviewMembership);
            Utility.convertTextView(context, binding.textViewWatchAd);
        }

    }

    private void setListener() {
        // Starts BuyMembershipActivity with a "fromTrivia" extra and finishes without calling
        // setResult, so a caller waiting on this screen receives Android's default
        // RESULT_CANCELED.
        binding.textviewMembership.setOnClickListener(v -> {
            Intent in = new Intent(context, BuyMembershipActivity.class);
            in.putExtra("fromTrivia", "true");
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            finish();
        });

        // Only reports RESULT_OK with an empty intent and closes; showing the ad is left to
        // whichever caller reads this result.
        binding.textViewWatchAd.setOnClickListener(v -> {
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
            finish();
        });
    }

    private void setColor() {

    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_CANCELED, then leaves navigation to Utility.gotoBottomActivity instead of
        // the default back handling.
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        Utility.gotoBottomActivity(context);
    }

    public void getTranslateService() {
        translate = GlobalApplication.getTranslateService();
    }
}
