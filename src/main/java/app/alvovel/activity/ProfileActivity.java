/*
 * Lets the signed-in Firebase user see their email and edit the two halves of their display name.
 * onCreate runs initialize, setView, setData, setListener and setColor in that order, so the
 * translate client and language code exist before setData uses them. setData fetches a fresh ID
 * token, stores it under "token" and fills the form from the current user. Saving validates both
 * names, joins them with a space, updates the Firebase profile, caches the joined name under
 * "name" and leaves the screen. The success message is translated once, up front, when
 * Utility.isOtherLanguage reports another language.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.alvovel.R;
import app.alvovel.databinding.ActivityProfileBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.Translation;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.UserProfileChangeRequest;

import java.util.LinkedList;
import java.util.List;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener{

    Context context;
    ProgressDialog pd;
    ActivityProfileBinding binding;
    private FirebaseAuth mAuth;
    /**
     * Primary language code from the "isLanguageSelect" preference, used as the translation target
     * in setData.
     */
    String languageCode ;
    /**
     * Success toast text; starts in English in setData and is swapped for its translation when
     * another language is active.
     */
    String updatedProfile;
    Translate translate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initialize must run first because setData reads context, mAuth, languageCode and
        // translate.
        initialize();
        setView();
        setData();
        setListener();
        setColor();
    }
    private void initialize() {
        context = this;
        mAuth = FirebaseAuth.getInstance();
        // toString is called on the stored value directly, so the preference must already hold a
        // value when this screen opens.
        languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();
        getTranslateService();
    }
    private void setData() {
        binding.txtFirstNameError.setText("Please enter first name");
        binding.txtLastNameError.setText("Please enter last name");

        Utility.convertTextView(context,binding.txtFirstName);
        Utility.convertTextView(context,binding.txtLastName);
        Utility.convertTextView(context,binding.txtFirstNameError);
        Utility.convertTextView(context,binding.txtLastNameError);
        Utility.convertTextView(context,binding.txtSave);

        updatedProfile = "User profile updated";
        if(Utility.isOtherLanguage(context)) {
            List<String> texts = new LinkedList<>();
            texts.add(updatedProfile);
            // Sends a one-element list from English to languageCode and keeps the first result,
            // which pairs with the single input string; if the translation fails, the English text
            // stays.
            try {
                List<Translation> translations = translate.translate(
                        texts,
                        Translate.TranslateOption.sourceLanguage("en"),
                        Translate.TranslateOption.targetLanguage(languageCode));
                updatedProfile = translations.get(0).getTranslatedText();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only the token fetch needs the network; without it a dialog is shown and the name and
        // email fields stay empty.
        if (Utility.isConnectedToInternet(context))
        {
            getToken();
        }
        else {
            Utility.networkDialog(context);
        }
    }
    private void setListener() {
        binding.imgvBack.setOnClickListener(this);
        binding.txtSave.setOnClickListener(this);
    }
    private void getToken() {
        pd = Utility.showProgressDialog(context);
        FirebaseUser user = mAuth.getCurrentUser();
        // Passing true forces a fresh token instead of a cached one; the progress dialog closes on
        // success and on failure alike, and a failure shows its error.
        user.getIdToken(true)
                .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                    @Override
                    public void onComplete(@NonNull Task<GetTokenResult> task) {
                        Utility.dismissProgressDialog(pd);
                        if (task.isSuccessful()) {
                            String idToken = task.getResult().getToken();
                            MyPreference.setPreferenceValue(context, "token", idToken);
                            binding.txtEmail.setText(user.getEmail());
                            // Limit 2 means only the first space splits: "Ana Maria Lopez" gives
                            // first "Ana" and last "Maria Lopez", while a one-word name leaves the
                            // last-name field as it was. An account without a name gives an empty
                            // first name.
                            String[] arr = (user.getDisplayName() == null ? "" : user.getDisplayName()).split(" ", 2);
                            binding.edtFirstName.setText(arr[0]);
                            if(arr.length > 1) {
                                binding.edtLastName.setText(arr[1]);
                            }
                        } else {
                            Utility.errDialog(context, task.getException().getMessage());
                        }
                    }
                });
    }
    @Override
    public void onClick(View v) {
        if (v == binding.imgvBack) {
            onBackPressed();
        }
        else if(v == binding.txtSave) {
            checkValidation();
        }
    }
    /**
     * Resets both fields to their normal look, then flags only the first empty field, so the
     * last-name error appears only once the first name is filled; the profile is updated only when
     * both are non-empty.
     */
    public void checkValidation() {

        binding.llFirstNameError.setVisibility(View.GONE);
        binding.llLastNameError.setVisibility(View.GONE);

        binding.txtFirstName.setTextColor(context.getResources().getColor(R.color.black));
        binding.txtLastName.setTextColor(context.getResources().getColor(R.color.black));

        binding.edtFirstName.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_border_medium_gray_5));
        binding.edtLastName.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_border_medium_gray_5));


        // Exact comparison with empty text, so a name made only of spaces passes.
        if (binding.edtFirstName.getText().toString().equals("")) {
            binding.txtFirstName.setTextColor(context.getResources().getColor(R.color.red));
            binding.llFirstNameError.setVisibility(View.VISIBLE);
            binding.edtFirstName.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_border_red_5));
        }
        else if (binding.edtLastName.getText().toString().equals("")) {
            binding.txtLastName.setTextColor(context.getResources().getColor(R.color.red));
            binding.llLastNameError.setVisibility(View.VISIBLE);
            binding.edtLastName.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_border_red_5));
        }

        else {
             updateProfileName();
        }
    }
    private void updateProfileName() {

        pd = Utility.showProgressDialog(context);
        // Joined with one space, matching the split in getToken, so "Ana" plus "Maria Lopez" reads
        // back the same way next time.
        String fullname = binding.edtFirstName.getText().toString() +" "+ binding.edtLastName.getText().toString();
        UserProfileChangeRequest profileChangeRequest = new UserProfileChangeRequest.Builder().setDisplayName(fullname).build();
        mAuth.getCurrentUser().updateProfile(profileChangeRequest)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                        Utility.dismissProgressDialog(pd);
                        if (task.isSuccessful()) {
                            // The cached name is rebuilt from the fields at completion in the same
                            // form as the display name sent.
                            MyPreference.setPreferenceValue(context, "name", binding.edtFirstName.getText().toString()+" "+binding.edtLastName.getText().toString());
                            Toast.makeText(context,updatedProfile,Toast.LENGTH_SHORT).show();
                            // On failure the dialog closes, the error is shown and the screen
                            // stays open for another try.
                            Utility.gotoBack(context);
                        } else {
                            Utility.errDialog(context, task.getException().getMessage());
                        }
                    }
                });
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onBackPressed() {
        // Back navigation goes through Utility.gotoBack for both the toolbar icon and the system
        // back action.
        Utility.gotoBack(context);
    }
    public void getTranslateService() {
        // Takes the shared Translate client from GlobalApplication; setData needs it before
        // translating.
        translate = GlobalApplication.getTranslateService();
    }
    private void setView() {    }
    private void setColor() {   }
}
