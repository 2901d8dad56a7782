package app.alvovel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.alvovel.R;
import app.alvovel.databinding.ActivityEmailLoginBinding;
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
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.Timer;
import java.util.TimerTask;

public class EmailLoginActivity extends AppCompatActivity {
    /**
     * Request code that ties the intent started in loginWithGoogleApiCall to its result;
     * onActivityResult ignores any other code.
     */
    private static final int RC_SIGN_IN = 1001;
    ActivityEmailLoginBinding binding;
    Activity activity;
    GoogleSignInClient googleSignInClient;
    private FirebaseAuth mAuth;
    /**
     * One dialog handle shared by all flows; each show overwrites it, so the dismiss calls in the
     * async callbacks act on whichever dialog was shown last.
     */
    ProgressDialog pd;
    /**
     * Shared by the Google and email offline-retry polls; each poll starts on a fresh timer, so at
     * most one runs, and onDestroy cancels it.
     */
    Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmailLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the imgvBack arrow leave through Utility.gotoBack.
        Utility.gotoBack(activity);
    }

    private void initialize() {
        // Firebase is initialised before FirebaseAuth.getInstance so that mAuth is ready for both
        // sign-in paths.
        FirebaseApp.initializeApp(activity);
        mAuth = FirebaseAuth.getInstance();

        binding.txtSignIn.setOnClickListener(view -> {
            Utility.hideSoftKeyboard(binding.edtEmailAddress, activity);
            checkValidation();
        });

        binding.imgvBack.setOnClickListener(view -> {
            onBackPressed();
        });

        binding.txtForgotPass.setOnClickListener(view -> {
            Utility.hideSoftKeyboard(binding.edtEmailAddress, activity);
            Utility.gotoNext(activity, ResetPasswordActivity.class);
        });

        // The terms and privacy rows open external pages through Utility.openBrowser.
        binding.txtTerm.setOnClickListener(view -> {
            Utility.openBrowser(activity, "https://legal.example/terms-of-use/");
        });

        binding.txtPrivacy.setOnClickListener(view -> {
            Utility.openBrowser(activity, "https://legal.example/privacy-policy/");
        });

        binding.llGoogle.setOnClickListener(view -> {

            if (Utility.isConnectedToInternet(activity)) {
                loginWithGoogleApiCall();
            } else {
                // The no-internet dialog stays up while the timer runs; the initial delay of 0
                // makes the first connectivity check happen at once.
                pd = Utility.showProgressDialog(activity, GlobalApplication.NoInternet);
                // Poll every 3 seconds until the connection is back, then continue on the main thread
                timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (Utility.isConnectedToInternet(activity)) {
                            // Cancelling first stops further polls so the login resumes only once;
                            // the Handler is needed because TimerTask.run executes on the Timer's
                            // own background thread.
                            timer.cancel();
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                public void run() {
                                    Utility.dismissProgressDialog(pd);
                                    loginWithGoogleApiCall();
                                }
                            });
                        }
                    }
                }, 0, (3000));
            }
        });
    }

    private void loginWithGoogleApiCall() {
        // Requesting the ID token is what gives acct.getIdToken a value later in
        // firebaseAuthWithGoogle; the client is rebuilt on every tap.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getResult throws ApiException when sign-in is cancelled or fails; then only a toast is
        // shown and no progress dialog has been opened.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // This dialog is closed in firebaseAuthWithGoogle's callbacks.
                pd = Utility.showProgressDialog(activity);
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                Toast.makeText(activity, "Google Sign in Failed " + e, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        // The Google ID token becomes a Firebase credential; the access-token argument is null
        // because only the ID token is used.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    FirebaseUser user = mAuth.getCurrentUser();
                    // Passing true forces a refresh from the server instead of a cached token, so
                    // the stored token is current at login time.
                    user.getIdToken(true)
                            .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                public void onComplete(@NonNull Task<GetTokenResult> task) {
                                    Utility.dismissProgressDialog(pd);
                                    if (task.isSuccessful()) {
                                        String idToken = task.getResult().getToken();
                                        // Concatenating with "" turns a null display name into the
                                        // text "null" rather than storing null; the email here
                                        // comes from the Firebase user, not from a typed field.
                                        MyPreference.setPreferenceValue(activity, "name", "" + user.getDisplayName());
                                        MyPreference.setPreferenceValue(activity, "token", idToken);
                                        MyPreference.setPreferenceValue(activity, "isLogin", "true");
                                        MyPreference.setPreferenceValue(activity, "type", "google");
                                        MyPreference.setPreferenceValue(activity, "email", user.getEmail());
                                        Utility.dismissProgressDialog(pd);
                                        redirection();
                                    } else {
                                        Utility.errDialog(activity, task.getException().getMessage());
                                    }
                                }
                            });
                } else {
                    // Firebase rejected the credential: the dialog is closed and the exception
                    // message is shown.
                    Utility.dismissProgressDialog(pd);
                    Utility.errDialog(activity, task.getException().getMessage());
                }
            }
        });
    }

    /**
     * Resets both fields to the neutral border and hides both errors, then reports at most one
     * problem per tap, email before password, and logs in only when both pass. For example, a bad
     * email with an empty password shows only the email error.
     */
    private void checkValidation() {
        binding.llEmailError.setVisibility(View.GONE);
        binding.llPassError.setVisibility(View.GONE);

        binding.edtEmailAddress.setBackground(ContextCompat.getDrawable(activity, R.drawable.round_corner_border_medium_gray_5));
        binding.edtPassword.setBackground(ContextCompat.getDrawable(activity, R.drawable.round_corner_border_medium_gray_5));

        if (!isValidEmail(binding.edtEmailAddress.getText())) {
            binding.llEmailError.setVisibility(View.VISIBLE);
            binding.edtEmailAddress.setBackground(ContextCompat.getDrawable(activity, R.drawable.round_corner_border_red_5));
        } else if (binding.edtPassword.getText().toString().equals("")) {
            binding.llPassError.setVisibility(View.VISIBLE);
            binding.edtPassword.setBackground(ContextCompat.getDrawable(activity, R.drawable.round_corner_border_red_5));
        } else {
            if (Utility.isConnectedToInternet(activity)) {
                pd = Utility.showProgressDialog(activity);
                loginWithEmailPasswordApiCall();
            } else {
                // This is the same polling as the Google path, but on reconnect the no-internet
                // dialog is swapped for a plain progress dialog, because the sign-in callbacks
                // dismiss pd.
                pd = Utility.showProgressDialog(activity, GlobalApplication.NoInternet);
                // Poll every 3 seconds until the connection is back, then continue on the main thread
                timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (Utility.isConnectedToInternet(activity)) {
                            timer.cancel();
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                public void run() {
                                    Utility.dismissProgressDialog(pd);
                                    pd = Utility.showProgressDialog(activity);
                                    loginWithEmailPasswordApiCall();
                                }
                            });
                        }
                    }
                }, 0, (3000));
            }
        }
    }

    public boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private void loginWithEmailPasswordApiCall() {
        // Credentials are read from the fields at call time, so in the offline path whatever the
        // fields hold when connectivity returns is used.
        mAuth.signInWithEmailAndPassword(binding.edtEmailAddress.getText().toString(), binding.edtPassword.getText().toString())
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            FirebaseUser user = mAuth.getCurrentUser();
                            user.getIdToken(true)
                                    .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                        public void onComplete(@NonNull Task<GetTokenResult> task) {
                                            if (task.isSuccessful()) {
                                                String idToken = task.getResult().getToken();
                                                Utility.dismissProgressDialog(pd);
                                                // Unverified accounts store nothing and go to
                                                // VerifyLinkActivity with the typed email as the
                                                // "data" extra, finishing this screen; verified ones
                                                // store the typed email, not user.getEmail.
                                                if (user.isEmailVerified()) {
                                                    MyPreference.setPreferenceValue(activity, "name", "" + user.getDisplayName());
                                                    MyPreference.setPreferenceValue(activity, "token", idToken);
                                                    MyPreference.setPreferenceValue(activity, "isLogin", "true");
                                                    MyPreference.setPreferenceValue(activity, "type", "email");
                                                    MyPreference.setPreferenceValue(activity, "email", binding.edtEmailAddress.getText().toString());
                                                    Utility.dismissProgressDialog(pd);
                                                    redirection();
                                                } else {
                                                    Intent intent = new Intent(activity, VerifyLinkActivity.class);
                                                    intent.putExtra("data", binding.edtEmailAddress.getText().toString());
                                                    activity.startActivity(intent);
                                                    activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                                                    activity.finish();
                                                }
                                            } else {
                                                Utility.dismissProgressDialog(pd);
                                                Utility.errDialog(activity, task.getException().getMessage());
                                            }
                                        }
                                    });
                        } else {
                            // Any sign-in failure, including a wrong password, gets this generic
                            // toast; the exception text is not shown on this path.
                            Toast.makeText(activity, "Authentication failed.", Toast.LENGTH_SHORT).show();
                            Utility.dismissProgressDialog(pd);
                        }
                    }
                });
    }

    /**
     * Routes by onboarding flags in MyPreference. A null isLanguageSelect leads to
     * PrimaryLanguageActivity; otherwise a null isInterestSelect leads to InterestedTopicActivity;
     * otherwise MainActivity opens with SELECT_TOPICS set to true. Every branch finishes this
     * activity, so back does not return to login.
     */
    private void redirection() {

        if (MyPreference.getPreferenceValue(activity, "isLanguageSelect") == null) {
            Intent intent = new Intent(activity, PrimaryLanguageActivity.class);
            activity.startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            finish();
        } else if (MyPreference.getPreferenceValue(activity, "isInterestSelect") == null) {
            Intent intent = new Intent(activity, InterestedTopicActivity.class);
            activity.startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            finish();

        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("SELECT_TOPICS", true);
            activity.startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            finish();
        }
    }
}
