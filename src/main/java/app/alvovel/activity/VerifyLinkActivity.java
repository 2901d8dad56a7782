/*
 * Waits for the user to confirm their email: it reloads the Firebase user every six seconds and,
 * once the address is verified, stores a fresh ID token and the login details in preferences. The
 * user can ask for the verification mail again, and the submit button routes to the first
 * unfinished setup step. The polling handler is cleared both on back and on destroy, so no poll
 * keeps running after the screen is left.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.R;
import app.alvovel.api.APIServer;
import app.alvovel.databinding.ActivityVerifyLinkBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.cloud.translate.Translate;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

public class VerifyLinkActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityVerifyLinkBinding binding;
    APIServer apiServer;
    Context context;
    /**
     * Address shown in the instructions and saved after verification; it comes from the "data"
     * extra, not from the Firebase user.
     */
    String email = "";
    private FirebaseAuth mAuth;
    FirebaseUser user;
    /**
     * One shared Handler, so removeCallbacksAndMessages(null) cancels the pending poll along with
     * anything else posted to it.
     */
    Handler handler = new Handler();
    ProgressDialog pd;
    String checkEmail = "";
    String sendVerificationMail = "";
    Translate translate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifyLinkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // context is assigned here and again in initialize; either way it is set before setData
        // starts the timer.
        context = this;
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

    private void setData() {
        email = getIntent().getStringExtra("data");
        mAuth = FirebaseAuth.getInstance();
        // Resend and polling both call methods on this user, so a signed-in Firebase user is
        // required when the screen opens.
        user = mAuth.getCurrentUser();
        // Polling starts as soon as setup runs, and the first check fires after 6000 ms.
        callTimer();

        checkEmail = "Check your email for link";
        sendVerificationMail = "Failed to send verification email";
        String emailHtml = "Click on the email verification link sent to your email <b>" + email + "</b> ";
        binding.txtEmailAddress.setText(Html.fromHtml(emailHtml));
        // Html.fromHtml turns the b tags into bold spans in both texts.
        binding.txtInfo.setText(Html.fromHtml("Your <b>verification link</b> sent to your email and will be available for 20 min."));
    }

    private void setView() {
    }

    private void setListener() {
        binding.txtSubmit.setOnClickListener(this);
        binding.imgvBack.setOnClickListener(this);
        binding.txtResend.setOnClickListener(this);
    }

    private void setColor() {
        binding.imgvBack.setColorFilter(context.getResources().getColor(R.color.black));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.txtSubmit) {
            redirection();
        } else if (v == binding.imgvBack) {
            onBackPressed();
        } else if (v == binding.txtResend) {
            // The dialog is shown before the request and dismissed in both branches of the
            // completion listener.
            pd = Utility.showProgressDialog(context);
            resendEmail();
        }
    }

    private void resendEmail() {
        // Passing this as the activity ties the listener to this activity's lifecycle, so it is
        // removed when the activity stops.
        user.sendEmailVerification()
                .addOnCompleteListener(this, new OnCompleteListener() {
                    @Override
                    public void onComplete(@NonNull Task task) {
                        if (task.isSuccessful()) {
                            Utility.dismissProgressDialog(pd);
                            Utility.errDialog(context, checkEmail);
                        } else {
                            Utility.dismissProgressDialog(pd);
                            Utility.errDialog(context, sendVerificationMail);
                        }

                    }
                });
    }

    // Polls every 6 seconds until the user's email is verified, then stores the login data
    private void callTimer() {
        handler.postDelayed(new Runnable() {
            public void run() {
                user.reload().addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // The user is read again after reload so isEmailVerified reflects the
                        // refreshed state.
                        user = mAuth.getCurrentUser();
                        if (user.isEmailVerified()) {
                            // reload is asynchronous, so by the time this runs the runnable has
                            // already posted its next run; clearing the handler cancels that
                            // pending run and ends polling.
                            handler.removeCallbacksAndMessages(null);
                            user.getIdToken(true)
                                    .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                        public void onComplete(@NonNull Task<GetTokenResult> task) {
                                            // On success the name, token, login flag, type and
                                            // email are stored; a null display name is saved as
                                            // the text "null" because of the string concatenation.
                                            // If the token fetch fails nothing is saved, polling
                                            // has already stopped and the error is shown.
                                            if (task.isSuccessful()) {
                                                String idToken = task.getResult().getToken();
                                                MyPreference.setPreferenceValue(context, "name", user.getDisplayName() + "");
                                                MyPreference.setPreferenceValue(context, "token", idToken);
                                                MyPreference.setPreferenceValue(context, "isLogin", "true");
                                                MyPreference.setPreferenceValue(context, "type", "email");
                                                MyPreference.setPreferenceValue(context, "email", email);
                                                Utility.dismissProgressDialog(pd);
                                            } else {
                                                Utility.dismissProgressDialog(pd);
                                                Utility.errDialog(context, task.getException().getMessage());
                                            }
                                        }
                                    });
                        }
                    }
                });
                // Posted on every run, so the loop continues until a verified check, onBackPressed
                // or onDestroy clears the handler.
                handler.postDelayed(this, 6000);
            }
        }, 6000);
    }

    private void redirection() {
        // Submit does not check verification itself; it routes by setup state: no language goes to
        // language selection, no interests to topic selection, otherwise MainActivity with
        // SELECT_TOPICS set to true.
        if (MyPreference.getPreferenceValue(context, "isLanguageSelect") == null) {
            Intent intent = new Intent(context, PrimaryLanguageActivity.class);
            context.startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            finish();
        } else if (MyPreference.getPreferenceValue(context, "isInterestSelect") == null) {
            Intent intent = new Intent(context, InterestedTopicActivity.class);
            context.startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            finish();
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("SELECT_TOPICS", true);
            context.startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Pending polls are cancelled before leaving, so no reload runs for a screen the user has
        // left.
        handler.removeCallbacksAndMessages(null);
        Utility.gotoBack(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public void getTranslateService() {
        translate = GlobalApplication.getTranslateService();
    }
}
