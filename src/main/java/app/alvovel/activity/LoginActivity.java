/*
 * Entry screen for signing in: a checkbox row (isVerify) must be ticked before email sign-up or
 * Google sign-in proceeds. The Google path runs the GoogleSignIn intent, then onActivityResult,
 * then a Firebase credential sign-in, then a forced ID token refresh. It then stores the profile
 * and token in preferences, and redirection picks the next onboarding screen from whichever
 * preferences are still unset. When a Google tap happens offline, a Timer polls connectivity and
 * resumes the sign-in on the main thread once the network returns.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.R;
import app.alvovel.api.APIServer;
import app.alvovel.databinding.ActivityLoginBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.cloud.translate.Translate;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.Timer;
import java.util.TimerTask;

import org.sufficientlysecure.htmltextview.HtmlFormatter;
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    APIServer apiServer;
    ProgressDialog pd;
    ActivityLoginBinding binding;
    /**
     * Starts true to match the initially checked box; it alone gates the email and Google buttons,
     * and the alpha changes are only visual.
     */
    boolean isVerify = true;

    GoogleSignInClient googleSignInClient;
    private FirebaseAuth mAuth;
    /**
     * Used only by the offline polling for Google sign-in; each poll starts on a fresh timer, so at
     * most one runs, and onDestroy cancels it.
     */
    Timer timer = new Timer();

    Translate translate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        Utility.setStatusColor(this);
        initialize();
        setView();
        setData();
        setListener();
        setColor();

    }

    private void initialize() {
        context = this;
        apiServer = new APIServer(context);
    }

    private void setView() {
        // Firebase is initialised here so the FirebaseAuth instance used in firebaseAuthWithGoogle
        // is available.
        FirebaseApp.initializeApp(context);
        mAuth=FirebaseAuth.getInstance();
        getTranslateService();
    }

    private void setData() {
        // The back arrow is shown only when TEMP_PURCHASE_DATA is empty; otherwise it is hidden.
        if (MyPreference.getPreferenceValue(context, MyPreference.TEMP_PURCHASE_DATA).toString().equals("")){
            binding.imgvBack.setVisibility(View.VISIBLE);
        }else {
            binding.imgvBack.setVisibility(View.GONE);
        }

        // The terms line is rendered from HTML; LinkMovementMethod below makes its links tappable.
        Spanned html = HtmlFormatter.formatHtml(new HtmlFormatterBuilder()
                    .setHtml("I am 13 years of age or older, and agree with <a href=\"https://quiz-app.example/terms-of-use/\">Term of Use</a> and <a href=\"https://quiz-app.example/privacy-policy/\">Privacy Policy</a>")
                    .setImageGetter(new HtmlResImageGetter(binding.txtIAM.getContext()))
        );
        binding.txtIAM.setText(html);
        binding.txtIAM.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setListener() {
        //click listener
        binding.imgvBack.setOnClickListener(this);
        binding.llGoogle.setOnClickListener(this);
        binding.llIAM.setOnClickListener(this);
        binding.llEmail.setOnClickListener(this);
        // The existing-account sign-in link is not gated by isVerify.
        binding.textViewSignIn.setOnClickListener(v -> {
            Utility.gotoNext(context, EmailLoginActivity.class);
        });
    }

    @Override
    public void onClick(View v) {
        // Toggles the agreement state and fades both sign-up buttons to 0.5 while unticked.
        if (v == binding.llIAM) {
            if (isVerify) {
                isVerify = false;
                binding.imgvCheck.setImageResource(R.drawable.ic_unchecked);
                binding.llEmail.setAlpha(0.5f);
                binding.llGoogle.setAlpha(0.5f);
            } else {
                isVerify = true;
                binding.imgvCheck.setImageResource(R.drawable.ic_checked);
                binding.llEmail.setAlpha(1.0f);
                binding.llGoogle.setAlpha(1.0f);
            }

        }
        else  if (v == binding.llEmail) {
            if (isVerify) {
                Utility.gotoNext(context, SignupActivity.class);
            }
        }
        else if (v == binding.imgvBack) {
            onBackPressed();
        }
        else if (v == binding.llGoogle) {
            if (isVerify) {
                if (Utility.isConnectedToInternet(context)) {
                    loginWithGoogleApiCall();
                } else {
                    // The dialog stays up while the task checks every 3000 ms, starting
                    // immediately, and cancels itself on the first successful check.
                    pd = Utility.showProgressDialog(context,GlobalApplication.NoInternet);
                    // poll every 3 seconds until the connection is back, then continue the sign-in
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(new TimerTask()
                    {
                        @Override
                        public void run()
                        {
                            if (Utility.isConnectedToInternet(context)) {
                                timer.cancel();
                                // TimerTask runs on the timer's background thread, so dismissing
                                // the dialog and starting sign-in are posted to the main looper.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Utility.dismissProgressDialog(pd);
                                        loginWithGoogleApiCall();
                                    }
                                });
                            }
                        }
                    }, 0, 3000);
                }
            }
        }
    }

    /**
     * Request code that lets onActivityResult recognise the Google sign-in result.
     */
    private final static int RC_SIGN_IN=1001;

    private void loginWithGoogleApiCall() {
        // An ID token is requested because firebaseAuthWithGoogle builds its Firebase credential
        // from it; email is requested for the "email" preference.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();


        googleSignInClient= GoogleSignIn.getClient(this,gso);
        Intent signInIntent=googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent,RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // getResult throws ApiException when sign-in fails or is cancelled, which ends up in
            // the toast and leaves no progress dialog open.
            Task<GoogleSignInAccount> task=GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account=task.getResult(ApiException.class);
                pd = Utility.showProgressDialog(context);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                Toast.makeText(context, "Google Sign in Failed " + e, Toast.LENGTH_SHORT).show();
            }
        }

    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        // Only the Google ID token is passed; the access-token argument is null.
        AuthCredential credential= GoogleAuthProvider.getCredential(account.getIdToken(),null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()){

                            FirebaseUser user=mAuth.getCurrentUser();
                            // getIdToken(true) forces a fresh Firebase token, which is stored as
                            // the "token" preference.
                            user.getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>()
                            {
                                @Override
                                public void onComplete(Task<GetTokenResult> task)
                                {
                                    Utility.dismissProgressDialog(pd);
                                    // If the token fetch fails, the dialog is closed, nothing is
                                    // stored, the error is shown and the user stays on this screen.
                                    if (task.isSuccessful())
                                    {
                                        String accessToken = task.getResult().getToken();

                                        MyPreference.setPreferenceValue(context, "name",""+user.getDisplayName());
                                        MyPreference.setPreferenceValue(context, "token",accessToken);
                                        MyPreference.setPreferenceValue(context, "isLogin","true");
                                        MyPreference.setPreferenceValue(context, "type","google");
                                        MyPreference.setPreferenceValue(context, "email",user.getEmail());

                                        Utility.dismissProgressDialog(pd);
                                        redirection();
                                    } else {
                                        Utility.errDialog(context, task.getException().getMessage());
                                    }
                                }
                            });
                        }else {
                            // The failed sign-in's exception message is shown in an error dialog.
                            Utility.dismissProgressDialog(pd);
                            Utility.errDialog(context, task.getException().getMessage());
                        }
                    }
                });
    }

    /**
     * Onboarding order: language selection first, then interests, then MainActivity with
     * SELECT_TOPICS. Each step is chosen when getPreferenceValue returns null for its key, and
     * finish() removes this screen from the back stack.
     */
    private void redirection() {
        if (MyPreference.getPreferenceValue(context, "isLanguageSelect") == null) {
            Intent intent = new Intent(context, PrimaryLanguageActivity.class);
            context.startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            finish();
        }
        else if (MyPreference.getPreferenceValue(context, "isInterestSelect") == null) {
            Intent intent = new Intent(context, InterestedTopicActivity.class);
            context.startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            finish();
        }else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("SELECT_TOPICS",true);
            context.startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is delegated to Utility.gotoBack rather than the default finish.
        Utility.gotoBack(context);
    }

    public void getTranslateService() {
        // Fetches the shared translate client held by GlobalApplication.
        translate = GlobalApplication.getTranslateService();
    }

    private void setColor() {

    }


}
