/*
 * Second signup step: takes email and password, creates the Firebase account, then sends the user
 * to VerifyLinkActivity. Like the first step, the view is inflated in onCreate and reused by
 * onCreateView. checkValidation flags the first invalid field, or starts signup right away when
 * online. When offline, it polls every three seconds. callSignupFirebase chains the steps: create
 * the account, set the display name from the preferences saved by Signup1Fragment, refresh and
 * store the ID token, then send the verification email. Only after the email is sent does it open
 * the next screen and finish the host activity.
 */
package app.alvovel.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.alvovel.R;
import app.alvovel.activity.VerifyLinkActivity;
import app.alvovel.api.APIServer;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.cloud.translate.Translate;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.UserProfileChangeRequest;

import java.util.Timer;
import java.util.TimerTask;

import org.sufficientlysecure.htmltextview.HtmlFormatter;
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder;
import org.sufficientlysecure.htmltextview.HtmlResImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class Signup2Fragment extends Fragment implements View.OnClickListener {
    Context context;
    View view;
    APIServer apiServer;
    ProgressDialog pd;
    LinearLayout ll_pass_error, ll_email_error;
    TextView txt_email, txt_password, txt_email_error, txtTitle, txt_pass_error;
    HtmlTextView txt_term;
    EditText edt_email_address, edt_password;
    private FirebaseAuth mAuth;
    /**
     * Drives the offline poll in checkValidation, which cancels it once connectivity returns; each
     * poll starts on a fresh timer, so at most one runs, and onDestroy cancels it.
     */
    Timer timer = new Timer();
    Translate translate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_signup_2, null, false);
        setHasOptionsMenu(true);
        initialize();
        setView(view);
        setData();
        setListener();
        setColor();
    }

    private void initialize() {
        context = getContext();
        apiServer = new APIServer(context);
        getTranslateService();
    }

    private void setView(View view) {
        edt_email_address = view.findViewById(R.id.edt_email_address);
        edt_password = view.findViewById(R.id.edt_password);
        txt_email = view.findViewById(R.id.txt_email);
        txt_email_error = view.findViewById(R.id.txt_email_error);
        txt_pass_error = view.findViewById(R.id.txt_pass_error);
        txt_password = view.findViewById(R.id.txt_password);
        ll_email_error = view.findViewById(R.id.ll_email_error);
        ll_pass_error = view.findViewById(R.id.ll_pass_error);
        txt_term = view.findViewById(R.id.txt_term);
        txtTitle = view.findViewById(R.id.txtTitle);
    }

    private void setData() {
        txt_email_error.setText(context.getString(R.string.enter_valid_email));
        txt_pass_error.setText(context.getString(R.string.enter_pass));
        // Obtained here, so setData must run before any signup call uses mAuth.
        mAuth = FirebaseAuth.getInstance();
        // The terms line is HTML with two links; LinkMovementMethod below is what makes taps on
        // them open the links.
        Spanned html = HtmlFormatter.formatHtml(new HtmlFormatterBuilder().setHtml("By selecting next, you’ve read and agree to <a href=\"https://legal.example/terms-of-use/\">Term of Use</a> and <a href=\"https://legal.example/privacy-policy/\">Privacy Policy</a>").setImageGetter(new HtmlResImageGetter(txt_term.getContext())));
        txt_term.setText(html);
        txt_term.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Checks in order: empty email, email not matching the pattern, empty password. Only the first
     * failure is shown; for example, a valid email with an empty password shows just the password
     * error. The password check is on the trimmed text, the same value that is sent to Firebase.
     */
    public void checkValidation() {
        ll_email_error.setVisibility(View.GONE);
        ll_pass_error.setVisibility(View.GONE);
        txt_email.setTextColor(context.getResources().getColor(R.color.black));
        txt_password.setTextColor(context.getResources().getColor(R.color.black));
        edt_email_address.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_border_medium_gray_5));
        edt_password.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_border_medium_gray_5));

        if (edt_email_address.getText().toString().equals("")) {
            txt_email.setTextColor(context.getResources().getColor(R.color.red));
            ll_email_error.setVisibility(View.VISIBLE);
            edt_email_address.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_border_red_5));
        } else if (!isValidEmail(edt_email_address.getText())) {
            txt_email.setTextColor(context.getResources().getColor(R.color.red));
            ll_email_error.setVisibility(View.VISIBLE);
            edt_email_address.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_border_red_5));
        } else if (edt_password.getText().toString().trim().equals("")) {
            txt_password.setTextColor(context.getResources().getColor(R.color.red));
            ll_pass_error.setVisibility(View.VISIBLE);
            edt_password.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_border_red_5));
        } else {
            // Hides the keyboard before the progress dialog appears.
            Utility.hideSoftKeyboard(edt_email_address, context);
            if (Utility.isConnectedToInternet(context)) {
                pd = Utility.showProgressDialog(context);
                callSignupFirebase();
            } else {
                // While waiting, the dialog shows the no-internet message; on reconnect it is
                // swapped for the plain progress dialog.
                pd = Utility.showProgressDialog(context, GlobalApplication.NoInternet);
                // Poll every 3 seconds until the connection is back, then sign up on the main thread
                timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (Utility.isConnectedToInternet(context)) {
                            timer.cancel();
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Utility.dismissProgressDialog(pd);
                                    pd = Utility.showProgressDialog(context);
                                    callSignupFirebase();
                                }
                            });
                        }
                    }
                }, 0, 3000);
            }
        }
    }

    /**
     * Uses the trimmed email and password. The display-name update and the token refresh are
     * started independently, and the profile result is not used. The progress dialog is dismissed
     * when account creation, the token refresh or the verification email fails, with the error
     * shown, or when the verification email is sent.
     */
    private void callSignupFirebase() {
        mAuth.createUserWithEmailAndPassword(edt_email_address.getText().toString().trim(), edt_password.getText().toString().trim()).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    Utility.hideSoftKeyboard(edt_password, context);
                    // Joins the names saved by Signup1Fragment; for example, "Ann" and "Lee" give
                    // "Ann Lee".
                    String name = MyPreference.getPreferenceValue(context, "firstName").toString() + " " + MyPreference.getPreferenceValue(context, "lastName").toString();
                    UserProfileChangeRequest profileUpdates = new UserProfileChangeRequest.Builder().setDisplayName(name).build();
                    mAuth.getCurrentUser().updateProfile(profileUpdates).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {

                            }
                        }
                    });
                    // The refresh is forced (true), so the stored "token" belongs to the newly
                    // created user.
                    mAuth.getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                        public void onComplete(@NonNull Task<GetTokenResult> task) {
                            if (task.isSuccessful()) {
                                String idToken = task.getResult().getToken();
                                MyPreference.setPreferenceValue(context, "name", name + "");
                                MyPreference.setPreferenceValue(context, "token", idToken);
                                // The listener is tied to the activity, so Task removes it when
                                // that activity stops.
                                mAuth.getCurrentUser().sendEmailVerification().addOnCompleteListener(getActivity(), new OnCompleteListener() {
                                    @Override
                                    public void onComplete(@NonNull Task task) {
                                        if (task.isSuccessful()) {
                                            Utility.dismissProgressDialog(pd);
                                            Intent intent = new Intent(context, VerifyLinkActivity.class);
                                            // The email is reread from the field, trimmed, and
                                            // passed to VerifyLinkActivity as "data". The host
                                            // activity then finishes, so back navigation does not
                                            // return to signup.
                                            intent.putExtra("data", edt_email_address.getText().toString().trim());
                                            context.startActivity(intent);
                                            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                                            ((AppCompatActivity) context).finish();
                                        } else {
                                            Utility.dismissProgressDialog(pd);
                                            Utility.errDialog(context, task.getException().getMessage());
                                        }
                                    }
                                });
                            } else {
                                Utility.dismissProgressDialog(pd);
                                Utility.errDialog(context, task.getException().getMessage());
                            }
                        }
                    });
                } else {
                    Utility.dismissProgressDialog(pd);
                    // Shows Firebase's own error message, for example when the email is already
                    // registered.
                    Utility.errDialog(context, task.getException().getMessage());
                }
            }
        });
    }

    /**
     * Returns false for null or empty input; otherwise the whole text must match the platform
     * email pattern, not just part of it.
     */
    public boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private void setColor() {

    }

    public void getTranslateService() {
        translate = GlobalApplication.getTranslateService();
    }

    private void setListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view built in onCreate instead of inflating a new one.
        return view;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
