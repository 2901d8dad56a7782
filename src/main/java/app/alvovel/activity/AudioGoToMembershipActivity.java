package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

public class AudioGoToMembershipActivity extends AppCompatActivity implements View.OnClickListener, ItemClickPosition {

    ActivityGoToMembershipBinding binding;
    ProgressDialog pd;
    Context context;
    Translate translate;
    String languageCode;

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
        context = AudioGoToMembershipActivity.this;

        // Uses the same "isLanguageSelect" preference key that the other screens read for the
        // chosen language.
        languageCode = MyPreference.getPreferenceValue(this, "isLanguageSelect").toString();
        getTranslateService();
    }

    private void setView() {

    }

    private void setData() {
        // The whole text conversion depends on this one check; in the default language the layout
        // texts are shown unchanged.
        if (Utility.isOtherLanguage(context)) {
            Utility.convertTextView(context,binding.txtHeader);
            Utility.convertTextView(context,binding.txtSubHeader);
            Utility.convertTextView(context,binding.txtDetail1);
            Utility.convertTextView(context,binding.txtDetail2);
            Utility.convertTextView(context,binding.txtDetail3);
            Utility.convertTextView(context,binding.txtDetail4);
            Utility.convertTextView(context,binding.txtNext);
            Utility.convertTextView(context,binding.txtIWillDoThis);
        }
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
        if(v == binding.imgvBack){
            onBackPressed();
        } else if (v == binding.txtNext) {
            Intent intent = new Intent(context, BuyMembershipActivity.class);
            intent.putExtra("fromTrivia","true");
            // Adds FLAG_ACTIVITY_NEW_TASK to the intent even though the context here is this
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            AppCompatActivity activity = (AppCompatActivity) context;
            // The slide-right animation is set after startActivity so it applies to the move to
            // BuyMembershipActivity.
            activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            // Finishing stops the user from returning to this prompt from the purchase screen.
            finish();
        } else if (v == binding.txtIWillDoThis) {
            // Declining goes the same way as back, to the bottom activity.
            onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        Utility.gotoBottomActivity(context);
    }

    public void getTranslateService() {
        translate = GlobalApplication.getTranslateService();
    }

    @Override
    public void itemClickPosition(int position) {

    }
}
