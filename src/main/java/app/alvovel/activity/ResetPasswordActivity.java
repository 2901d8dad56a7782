/*
 * Sends a Firebase password-reset email to an address the user types in. Submit checks
 * connectivity, then checkValidation clears the field's error styling and tests the address
 * against Android's email pattern. Only a valid address reaches callForgotPassword, which shows a
 * progress dialog, sends the request and, on success, toasts a fixed message and returns to the
 * previous screen. setData must have run before a request completes so that passwordReset holds
 * its text.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.alvovel.R;
import app.alvovel.api.APIServer;
import app.alvovel.databinding.ActivityResetPasswordBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.Utility;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.cloud.translate.Translate;
import com.google.firebase.auth.FirebaseAuth;

public class ResetPasswordActivity extends AppCompatActivity implements View.OnClickListener{
    Context context;
    ProgressDialog pd;
    APIServer apiServer;
    ActivityResetPasswordBinding binding;
    Translate translate;
    /**
     * Toast text for a successful send; assigned in setData and empty until then.
     */
    String passwordReset = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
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
    private void setListener() {
        binding.txtSubmit.setOnClickListener(this);
        binding.imgvBack.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // Connectivity is checked here and again inside checkValidation right before the request
        // is sent.
        if(view == binding.txtSubmit) {
            if (Utility.isConnectedToInternet(context))
                checkValidation();
            else
                Utility.errDialog(context,context.getResources().getString(R.string.network));
        }
        else if(view == binding.imgvBack) {
            onBackPressed();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        Utility.gotoBack(context);
    }
    /**
     * Error styling is cleared first so an earlier failure does not stay visible once the address
     * becomes valid.
     */
    private void checkValidation() {
        binding.llEmailError.setVisibility(View.GONE);
        binding.txtEmail.setTextColor(context.getResources().getColor(R.color.black));
        binding.edtEmailAddress.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_border_medium_gray_5));
        if (!isValidEmail(binding.edtEmailAddress.getText()))
        {
            binding.llEmailError.setVisibility(View.VISIBLE);
            binding.txtEmail.setTextColor(context.getResources().getColor(R.color.red));
            binding.edtEmailAddress.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_border_red_5));
        }
        else {
            if (Utility.isConnectedToInternet(context)){
                callForgotPassword();
            } else {
                Utility.errDialog(context,context.getString(R.string.network));
            }
        }
    }
    public boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target))
            return false;
        else
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
    private void callForgotPassword() {
        pd = Utility.showProgressDialog(context);
        // The address is trimmed before sending; the dialog closes whatever the outcome, and a
        // failed send leaves the user on this screen with no message.
        FirebaseAuth.getInstance().sendPasswordResetEmail(binding.edtEmailAddress.getText().toString().trim())
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Utility.dismissProgressDialog(pd);
                        if (task.isSuccessful()) {
                            Toast.makeText(context, passwordReset, Toast.LENGTH_SHORT).show();
                            // Leaves through onBackPressed, which hands off to Utility.gotoBack.
                            onBackPressed();
                        }
                    }
                });

    }
    public void getTranslateService() {
        // Stores the shared Translate client from GlobalApplication in translate.
        translate = GlobalApplication.getTranslateService();
    }
    private void setColor() {    }
    private void setData() {
        passwordReset = "Password reset link sent to your register email";
    }
    private void setView() {    }
}
