/*
 * Offers a user with a non-English language two ways forward: open membership purchase, or switch
 * the app to English. Switching resets the layout direction, blanks every cached translated label
 * in GlobalApplication, saves "en" as the selected language and restarts MainActivity in a fresh
 * task, so no screen keeps text from the old language. The back action skips the default and goes
 * through Utility.gotoBottomActivity.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.R;
import app.alvovel.databinding.ActivityGoToMembershipBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;
import app.alvovel.interfac.ItemClickPosition;

import com.google.cloud.translate.Translate;

import java.util.Locale;

public class TranslateGoToMembershipActivity extends AppCompatActivity implements View.OnClickListener, ItemClickPosition {

    ActivityGoToMembershipBinding binding;
    Context context;
    ProgressDialog pd;
    String languageCode;
    Translate translate;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoToMembershipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
        setView();
        setData();
        setListener();
        setColor();
    }

    private void initialize() {
        context = this;
        // toString on the preference requires that a language was already chosen before this
        // screen opens.
        languageCode = MyPreference.getPreferenceValue(this, "isLanguageSelect").toString();
        getTranslateService();
    }

    private void setData() {
        // Set in English first so convertTextView can translate it together with the other labels
        // when another language is active.
        binding.txtIWillDoThis.setText("Switch my language to English");
        if (Utility.isOtherLanguage(context)) {
            Utility.convertTextView(context, binding.txtHeader);
            Utility.convertTextView(context, binding.txtSubHeader);
            Utility.convertTextView(context, binding.txtDetail1);
            Utility.convertTextView(context, binding.txtDetail2);
            Utility.convertTextView(context, binding.txtDetail3);
            Utility.convertTextView(context, binding.txtDetail4);
            Utility.convertTextView(context, binding.txtNext);
            Utility.convertTextView(context, binding.txtIWillDoThis);
        }
    }

    private void setView() {

    }

    private void setListener() {
        binding.imgvBack.setOnClickListener(this);
        binding.txtNext.setOnClickListener(this);
        binding.txtIWillDoThis.setOnClickListener(this);
    }

    private void setColor() {

    }


    @Override
    public void onClick(View v) {
        if (v == binding.imgvBack) {
            onBackPressed();
        } else if (v == binding.txtNext) {
            // fromTrivia is sent as the String "true" rather than a boolean extra.
            Intent intent = new Intent(context, BuyMembershipActivity.class);
            intent.putExtra("fromTrivia", "true");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            finish();
        } else if (v == binding.txtIWillDoThis) {
            Configuration config = getResources().getConfiguration();
            // Only the layout direction is reset to left-to-right here; the visible text changes
            // once labels are rebuilt.
            config.setLayoutDirection(new Locale("en"));
            getResources().updateConfiguration(config,
                    getResources().getDisplayMetrics());
            // Each cached label is blanked and translationMap cleared so no string translated into
            // the old language is reused after the switch.
            GlobalApplication.Start = "";
            GlobalApplication.Completed = "";
            GlobalApplication.Continue = "";
            GlobalApplication.MembersOnly = "";
            GlobalApplication.Free = "";
            GlobalApplication.Purchased = "";
            GlobalApplication.PremiumTopic = "";
            GlobalApplication.Play = "";
            GlobalApplication.Playing = "";
            GlobalApplication.ComingSoon = "";
            GlobalApplication.PlayAgain = "";
            GlobalApplication.Read = "";
            GlobalApplication.Source = "";
            GlobalApplication.translationMap.clear();
            // Saved after the caches are cleared, so the restarted MainActivity reads "en" as the
            // selected language.
            MyPreference.setPreferenceValue(context, "isLanguageSelect", "en");
            Intent i = new Intent(context, MainActivity.class);
            // CLEAR_TASK together with NEW_TASK removes every existing activity, so no screen
            // built in the old language remains on the back stack.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * super is not called, so back never simply pops this activity.
     */
    @Override
    public void onBackPressed() {
        Utility.gotoBottomActivity(context);
    }

    /**
     * The body is empty, so item clicks reported through ItemClickPosition have no effect here.
     */
    @Override
    public void itemClickPosition(int pos) {

    }

    public void getTranslateService() {
        translate = GlobalApplication.getTranslateService();
    }
}
