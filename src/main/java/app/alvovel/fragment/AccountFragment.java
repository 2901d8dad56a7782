/*
 * Builds the account settings screen as a list of eleven fixed rows, where each row's position
 * decides what a tap does: open another screen, a web page, the share sheet, the password dialog
 * or the logout dialog. Row labels are English literals or machine translations, picked by the
 * saved language. onCreateView wires the binding, then reads the language and fetches the
 * translate client, and only then fills the list, so setData depends on initViews running first.
 * Translated labels are cached in the process-wide GlobalApplication.translationMap so later
 * visits skip the remote call, while the user's name is translated again on every resume. Password
 * changes reauthenticate with Firebase before updating, and logout clears local login state and
 * restarts at the login screen.
 */
package app.alvovel.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.alvovel.R;
import app.alvovel.activity.InterestedTopicActivity;
import app.alvovel.activity.LoginActivity;
import app.alvovel.activity.PrimaryLanguageActivity;
import app.alvovel.activity.ProfileActivity;
import app.alvovel.activity.SecondaryLanguageActivity;
import app.alvovel.adapter.AccountAdapter;
import app.alvovel.api.APIServer;
import app.alvovel.databinding.FragmentAccountBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;
import app.alvovel.interfac.ItemClickPosition;
import app.alvovel.model.KeyValueData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.Translation;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own ItemClickPosition listener: the adapter reports the tapped row index back to
 * itemClickPosition, so the row order built in setData and the index checks there must stay in
 * step.
 */
public class AccountFragment extends Fragment implements View.OnClickListener, ItemClickPosition {

    /**
     * Inflated in onCreateView and used by setData for the header and the RecyclerView; it is null
     * before the view is created.
     */
    private FragmentAccountBinding binding;

    /**
     * Set from getActivity in initViews; the later casts to Activity and AppCompatActivity assume
     * the host is an AppCompatActivity.
     */
    private Context context;
    APIServer apiServer;

    /**
     * The same list instance is handed to AccountAdapter, so rows are changed in place and
     * followed by notifyDataSetChanged rather than by swapping in a new list.
     */
    ArrayList<KeyValueData> keyValueDataArrayList = new ArrayList<>();
    AccountAdapter accountAdapter;
    /**
     * Holds this fragment; it is assigned in initViews, although setData passes this to the
     * adapter directly.
     */
    ItemClickPosition itemClickPosition;

    private FirebaseAuth mAuth;

    /**
     * Shared by the nested callbacks in changePassword so whichever branch finishes last can
     * dismiss it.
     */
    ProgressDialog pd;

    Translate translate;
    /**
     * Saved language code, passed as the target language in setData and onResume; onResume skips
     * translation when it equals "en".
     */
    String languageCode;

    /**
     * These dialog and share texts start as English in setData and are replaced by translated text
     * when another language is in use; while caching, their English values also serve as the map
     * keys.
     */
    String Alert, Ok, AreYouSure, Cancel, Back, Update, IAmUseAlvovel, YouUseThird;
    String PleaseEnterOld, PleaseEnterNew, PasswordUpdatedSuccess;

    /**
     * Creates a fresh instance with no arguments; all state is filled in when the view is created.
     */
    public static AccountFragment getInstance() {
        AccountFragment accountFragment = new AccountFragment();
        return accountFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        binding = FragmentAccountBinding.inflate(getLayoutInflater(), viewGroup, false);

        // Order matters: initViews sets context, languageCode and translate, and setData uses all
        // three immediately.
        initViews();
        setData();
        setListener();
        setColor();
        return binding.getRoot();
    }

    private void initViews() {
        context = getActivity();
        apiServer = new APIServer(context);

        mAuth = FirebaseAuth.getInstance();

        // Read only here, so a language change made elsewhere takes effect on this screen only
        // when the view is rebuilt.
        languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();
        // Obtains the shared translation client; the calls below reach it only when a non-English
        // language is in use.
        getTranslateService();
        itemClickPosition = this;
    }

    private void setData() {
        Alert = "Alert";
        Ok = "Ok";
        IAmUseAlvovel = "I am using Alvovel to learn new topics in only 10 minutes! You must try it too. Download at";
        YouUseThird = "You used a third-party service to create an account and no password was set";
        PleaseEnterOld = "Please enter old password";
        PleaseEnterNew = "Please enter new password";
        PasswordUpdatedSuccess = "Your password was updated successfully.";

        AreYouSure = "Are you sure?";
        Cancel = "Cancel";
        Back = "Back";
        Update = "Update";

        Utility.convertTextView(context, binding.txtHeader);
        // Cleared first because instance fields survive view recreation; without this, a returning
        // fragment would append a second set of eleven rows.
        keyValueDataArrayList.clear();
        Utility.setLayoutManager(context, binding.rvList, false);
        accountAdapter = new AccountAdapter(context, keyValueDataArrayList, this);
        binding.rvList.setAdapter(accountAdapter);

        // Three paths: translations are already cached, translations must be fetched and cached,
        // or English labels are used directly.
        if (Utility.isOtherLanguage(context)) {
            // One key serves as the marker that the whole label set is cached, since the fetching
            // branch writes all entries together.
            if (GlobalApplication.translationMap.containsKey("Change your account information")) {

                List<String> mPlaceText = new LinkedList<String>();
                // The user's name is never cached, so it is sent for translation each time, even
                // when the labels come from the map. If that fails, the stored name is shown.
                mPlaceText.add(MyPreference.getPreferenceValue(context, "name").toString());
                String name = mPlaceText.get(0);
                try {
                    List<Translation> results = translate.translate(mPlaceText, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));
                    name = results.get(0).getTranslatedText();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The first row pairs the name with a subtitle; rows 1 to 10 follow the order that
                // itemClickPosition expects.
                keyValueDataArrayList.add(new KeyValueData(name, GlobalApplication.translationMap.get("Change your account information")));
                keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("Change Password"), ""));
                keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("Change Favourite Category"), ""));
                keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("Change Primary Language"), ""));
                keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("Change Secondary Language"), ""));
                keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("Support"), GlobalApplication.translationMap.get("Submit a ticket, ask a question")));
                keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("Privacy Policy"), ""));
                keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("Terms of Use"), ""));
                keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("About Alvovel"), ""));
                keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("Tell a Friend"), ""));
                keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("Logout"), ""));
                // Notified once, after all eleven rows are added, so the adapter rebinds a single
                // time.
                accountAdapter.notifyDataSetChanged();

                // Lookups use the English text as the key, matching how the fetching branch stored
                // the values.
                Alert = GlobalApplication.translationMap.get("Alert");
                Ok = GlobalApplication.translationMap.get("Ok");
                IAmUseAlvovel = GlobalApplication.translationMap.get("I am using Alvovel to learn new topics in only 10 minutes! You must try it too. Download at");
                YouUseThird = GlobalApplication.translationMap.get("You used a third-party service to create an account and no password was set");
                PleaseEnterOld = GlobalApplication.translationMap.get("Please enter old password");
                PleaseEnterNew = GlobalApplication.translationMap.get("Please enter new password");
                PasswordUpdatedSuccess = GlobalApplication.translationMap.get("Your password was updated successfully.");
                AreYouSure = GlobalApplication.translationMap.get("Are you sure?");
                Cancel = GlobalApplication.translationMap.get("Cancel");
                Back = GlobalApplication.translationMap.get("Back");
                Update = GlobalApplication.translationMap.get("Update");

            } else {
                // Translate all labels once and cache them in the shared translation map
                Handler handler = new Handler(Looper.getMainLooper());
                // The runnable runs later on the main thread, after onCreateView has returned, so
                // the list stays empty until it runs and fills the rows.
                handler.post(new Runnable() {
                    public void run() {

                        // The request order defines the result indexes: 0 is the name, 1 to 12 are
                        // row labels and subtitles, and 13 to 23 are the dialog and share texts.
                        List<String> mPlaceText = new LinkedList<String>();
                        mPlaceText.add(MyPreference.getPreferenceValue(context, "name").toString());
                        mPlaceText.add("Change your account information");
                        mPlaceText.add("Change Password");
                        mPlaceText.add("Change Favourite Category");
                        mPlaceText.add("Change Primary Language");
                        mPlaceText.add("Change Secondary Language");
                        mPlaceText.add("Support");
                        mPlaceText.add("Submit a ticket, ask a question");
                        mPlaceText.add("Privacy Policy");
                        mPlaceText.add("Terms of Use");
                        mPlaceText.add("About Alvovel");
                        mPlaceText.add("Tell a Friend");
                        mPlaceText.add("Logout");
                        // These fields still hold their English defaults from the top of setData
                        // at this point.
                        mPlaceText.add(Alert);
                        mPlaceText.add(Ok);
                        mPlaceText.add(IAmUseAlvovel);
                        mPlaceText.add(YouUseThird);
                        mPlaceText.add(PleaseEnterOld);
                        mPlaceText.add(PleaseEnterNew);
                        mPlaceText.add(PasswordUpdatedSuccess);
                        mPlaceText.add(AreYouSure);
                        mPlaceText.add(Cancel);
                        mPlaceText.add(Back);
                        mPlaceText.add(Update);

                        try {
                            // One batched request; the results come back in the same order as
                            // mPlaceText.
                            List<Translation> results = translate.translate(mPlaceText, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));

                            // Index 1 is the first row's subtitle, and each following index is one
                            // place further down the request list.
                            GlobalApplication.translationMap.put("Change your account information", results.get(1).getTranslatedText());
                            GlobalApplication.translationMap.put("Change Password", results.get(2).getTranslatedText());
                            GlobalApplication.translationMap.put("Change Favourite Category", results.get(3).getTranslatedText());
                            GlobalApplication.translationMap.put("Change Primary Language", results.get(4).getTranslatedText());
                            GlobalApplication.translationMap.put("Change Secondary Language", results.get(5).getTranslatedText());
                            GlobalApplication.translationMap.put("Support", results.get(6).getTranslatedText());
                            GlobalApplication.translationMap.put("Submit a ticket, ask a question", results.get(7).getTranslatedText());
                            GlobalApplication.translationMap.put("Privacy Policy", results.get(8).getTranslatedText());
                            GlobalApplication.translationMap.put("Terms of Use", results.get(9).getTranslatedText());
                            GlobalApplication.translationMap.put("About Alvovel", results.get(10).getTranslatedText());
                            GlobalApplication.translationMap.put("Tell a Friend", results.get(11).getTranslatedText());
                            GlobalApplication.translationMap.put("Logout", results.get(12).getTranslatedText());
                            // Because Alert still equals "Alert" here, the key written is the
                            // English word: results index 13 is stored under "Alert" and read back
                            // by the literal lookup below and on later visits.
                            GlobalApplication.translationMap.put(Alert, results.get(13).getTranslatedText());
                            GlobalApplication.translationMap.put(Ok, results.get(14).getTranslatedText());
                            GlobalApplication.translationMap.put(IAmUseAlvovel, results.get(15).getTranslatedText());
                            GlobalApplication.translationMap.put(YouUseThird, results.get(16).getTranslatedText());
                            GlobalApplication.translationMap.put(PleaseEnterOld, results.get(17).getTranslatedText());
                            GlobalApplication.translationMap.put(PleaseEnterNew, results.get(18).getTranslatedText());
                            GlobalApplication.translationMap.put(PasswordUpdatedSuccess, results.get(19).getTranslatedText());
                            GlobalApplication.translationMap.put(AreYouSure, results.get(20).getTranslatedText());
                            GlobalApplication.translationMap.put(Cancel, results.get(21).getTranslatedText());
                            GlobalApplication.translationMap.put(Back, results.get(22).getTranslatedText());
                            GlobalApplication.translationMap.put(Update, results.get(23).getTranslatedText());

                            // Uses the same row layout as the cached branch, so item positions are
                            // identical whichever branch ran.
                            keyValueDataArrayList.add(new KeyValueData(results.get(0).getTranslatedText(), GlobalApplication.translationMap.get("Change your account information")));
                            keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("Change Password"), ""));
                            keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("Change Favourite Category"), ""));
                            keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("Change Primary Language"), ""));
                            keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("Change Secondary Language"), ""));
                            keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("Support"), GlobalApplication.translationMap.get("Submit a ticket, ask a question")));
                            keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("Privacy Policy"), ""));
                            keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("Terms of Use"), ""));
                            keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("About Alvovel"), ""));
                            keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("Tell a Friend"), ""));
                            keyValueDataArrayList.add(new KeyValueData(GlobalApplication.translationMap.get("Logout"), ""));
                            accountAdapter.notifyDataSetChanged();

                            // Replaces the English field values with the just-cached translations
                            // used by the dialogs and the share text.
                            Alert = GlobalApplication.translationMap.get("Alert");
                            Ok = GlobalApplication.translationMap.get("Ok");
                            IAmUseAlvovel = GlobalApplication.translationMap.get("I am using Alvovel to learn new topics in only 10 minutes! You must try it too. Download at");
                            YouUseThird = GlobalApplication.translationMap.get("You used a third-party service to create an account and no password was set");
                            PleaseEnterOld = GlobalApplication.translationMap.get("Please enter old password");
                            PleaseEnterNew = GlobalApplication.translationMap.get("Please enter new password");
                            PasswordUpdatedSuccess = GlobalApplication.translationMap.get("Your password was updated successfully.");
                            AreYouSure = GlobalApplication.translationMap.get("Are you sure?");
                            Cancel = GlobalApplication.translationMap.get("Cancel");
                            Back = GlobalApplication.translationMap.get("Back");
                            Update = GlobalApplication.translationMap.get("Update");

                        } catch (Exception e) {
                            // A failed translation, or no client, leaves the rows in English.
                            e.printStackTrace();
                            addEnglishRows();
                        }
                    }
                });
            }
        } else {
            addEnglishRows();
        }
    }

    /**
     * English path, also taken when the translation fails: the stored name is shown untranslated
     * and every label is a literal.
     */
    private void addEnglishRows() {
        keyValueDataArrayList.add(new KeyValueData(MyPreference.getPreferenceValue(context, "name").toString(), "Change your account information"));
        keyValueDataArrayList.add(new KeyValueData("Change Password", ""));
        keyValueDataArrayList.add(new KeyValueData("Change Favourite Category", ""));
        keyValueDataArrayList.add(new KeyValueData("Change Primary Language", ""));
        keyValueDataArrayList.add(new KeyValueData("Change Secondary Language", ""));
        keyValueDataArrayList.add(new KeyValueData("Support", "Submit a ticket, ask a question"));
        keyValueDataArrayList.add(new KeyValueData("Privacy Policy", ""));
        keyValueDataArrayList.add(new KeyValueData("Terms of Use", ""));
        keyValueDataArrayList.add(new KeyValueData("About Alvovel", ""));
        keyValueDataArrayList.add(new KeyValueData("Tell a Friend", ""));
        keyValueDataArrayList.add(new KeyValueData("Logout", ""));
        // Notified after the full set is added, as in the other branches.
        accountAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only the name row, so a name edited on the profile screen shows when returning
        // here; only other languages translate it.
        if (!languageCode.equals("en")) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                public void run() {
                    try {

                        List<String> mPlaceText = new LinkedList<String>();
                        mPlaceText.add(MyPreference.getPreferenceValue(context, "name").toString());

                        List<Translation> results = translate.translate(mPlaceText, Translate.TranslateOption.sourceLanguage("en"), Translate.TranslateOption.targetLanguage(languageCode));

                        // Any exception, including the list still being empty before the posted
                        // setData work has run, is caught, and the row keeps its previous text.
                        keyValueDataArrayList.get(0).setKey(results.get(0).getTranslatedText());
                        accountAdapter.notifyDataSetChanged();
                    } catch (Exception ex) {

                    }
                }
            });
        } else {
            keyValueDataArrayList.get(0).setKey(MyPreference.getPreferenceValue(context, "name").toString());
            accountAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Positions are the row indexes built in setData: 0 profile, 1 password, 2 to 4 preference
     * screens, 5 to 8 web pages, 9 share, 10 logout. Any other value does nothing.
     */
    @Override
    public void itemClickPosition(int position) {
        if (position == 0) {
            Utility.gotoNext(context, ProfileActivity.class);
        } else if (position == 1) {
            checkChangePassword();
        } else if (position == 2) {
            Intent intent = new Intent(context, InterestedTopicActivity.class);
            // The "from" extra marks this screen as the caller for the opened activity.
            intent.putExtra("from", "account");
            context.startActivity(intent);
            AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            // The slide animation applies to the transition just started; the cast needs the host
            // to be an AppCompatActivity.
            appCompatActivity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else if (position == 3) {
            Intent intent = new Intent(context, PrimaryLanguageActivity.class);
            intent.putExtra("from", "account");
            context.startActivity(intent);
            AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            appCompatActivity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else if (position == 4) {
            Intent intent = new Intent(context, SecondaryLanguageActivity.class);
            intent.putExtra("from", "account");
            context.startActivity(intent);
            AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            appCompatActivity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else if (position == 5) {
            Utility.openBrowser(context, "https://studyapp.example/support");
        } else if (position == 6) {
            Utility.openBrowser(context, "https://studyapp.example/privacy-policy/");
        } else if (position == 7) {
            Utility.openBrowser(context, "https://studyapp.example/terms-of-use/");
        } else if (position == 8) {
            Utility.openBrowser(context, "https://studyapp.example/About/");
        } else if (position == 9) {
            // Shares the invitation text, translated when a translation is cached, followed by the
            // site address.
            Utility.shareText(context, IAmUseAlvovel + " https://studyapp.example");
        } else if (position == 10) {
            setLogout();
        }
    }

    /**
     * Shows a non-cancelable confirmation, so a back press cannot dismiss it; only the logout
     * button goes on to signOut.
     */
    public void setLogout() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_logout_dialog);

        TextView txtTitle = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txtLogout = (TextView) dialog.findViewById(R.id.txt_logout);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txt_cancel);

        // In English the layout's own texts are kept; otherwise the translated strings replace
        // them.
        if (Utility.isOtherLanguage(context)) {
            txtTitle.setText(AreYouSure);
            txtLogout.setText(GlobalApplication.translationMap.get("Logout"));
            txtCancel.setText(Cancel);
        }

        txtLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before signOut so the dialog is not left attached to the activity that
                // signOut finishes.
                dialog.dismiss();
                signOut();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Clears the Firebase session, the stored login flag and the in-memory purchase and membership
     * state, so the next sign-in starts without membership carried over.
     */
    private void signOut() {
        mAuth.signOut();
        MyPreference.setPreferenceValue(context, "isLogin", "false");
        GlobalApplication.purchaseProductIdArrayList.clear();
        GlobalApplication.isMember = false;
        Intent i = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing login activity in the task;
        // finishing the host then removes this screen from the back stack.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        ((Activity) context).finish();
    }

    /**
     * No view on this screen registers this listener; row taps arrive through itemClickPosition
     * instead.
     */
    @Override
    public void onClick(View view) {
    }

    private void setColor() {
    }

    /**
     * Only accounts whose stored type is "email" have a password to change, and other accounts get
     * an explanatory alert. requireNonNull throws if the type preference is null.
     */
    private void checkChangePassword()
    {
        if (Objects.requireNonNull(MyPreference.getPreferenceValue(context, "type")).toString().equals("email")) {
            showChangePassDialog();
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle(Alert);
            alertDialog.setMessage(YouUseThird);
            alertDialog.setPositiveButton(Ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Collects the old and new passwords in a non-cancelable dialog; an empty field raises an
     * error dialog and keeps this dialog open.
     */
    public void showChangePassDialog() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_change_pass_dialog);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
        EditText edt_old = (EditText) dialog.findViewById(R.id.edt_old);
        EditText edt_new = (EditText) dialog.findViewById(R.id.edt_new);
        TextView txtBack = (TextView) dialog.findViewById(R.id.txt_back);
        TextView txtNext = (TextView) dialog.findViewById(R.id.txt_next);
        TextView txtOldPassword = (TextView) dialog.findViewById(R.id.txtOldPassword);
        TextView txtNewPassword = (TextView) dialog.findViewById(R.id.txtNewPassword);

        if (Utility.isOtherLanguage(context)) {
            txtBack.setText(Back);
            txtTitle.setText(GlobalApplication.translationMap.get("Change Password"));
            txtNext.setText(Update);

            // The password labels get the same convertTextView treatment as the header in setData.
            Utility.convertTextView(context, txtOldPassword);
            Utility.convertTextView(context, txtNewPassword);
        }

        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        txtNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; any other password rule is left to Firebase,
                // whose error message is shown on failure.
                if (edt_old.getText().toString().equals("")) {
                    Utility.errDialog(context, PleaseEnterOld);
                } else if (edt_new.getText().toString().equals("")) {
                    Utility.errDialog(context, PleaseEnterNew);
                } else {
                    // Dismissed before the network work starts, and the progress dialog then
                    // covers the wait.
                    dialog.dismiss();
                    changePassword(edt_old.getText().toString(), edt_new.getText().toString());
                }
            }
        });

        dialog.show();
    }

    /**
     * Reauthenticates with the stored email and the old password, then updates to the new
     * password. Each final branch dismisses pd and shows either the success alert or the exception
     * message.
     */
    private void changePassword(String oldPass, String newPass) {
        pd = Utility.showProgressDialog(context);

        // The email comes from preferences, not from the Firebase user, so it must match the
        // signed-in account for reauthentication to succeed.
        AuthCredential credential = EmailAuthProvider.getCredential(MyPreference.getPreferenceValue(context, "email").toString(), oldPass);

        // Firebase refuses password updates without a recent sign-in, so this credential check
        // runs first and also confirms the old password.
        mAuth.getCurrentUser().reauthenticate(credential)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            mAuth.getCurrentUser().updatePassword(newPass)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(Task<Void> task) {
                                            if (task.isSuccessful()) {
                                                Utility.dismissProgressDialog(pd);
                                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                                                alertDialog.setTitle("");
                                                alertDialog.setMessage(PasswordUpdatedSuccess);
                                                alertDialog.setPositiveButton(Ok, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                });
                                                alertDialog.show();

                                            } else {
                                                Utility.dismissProgressDialog(pd);
                                                // The Firebase exception message is shown as is, for
                                                // example when the service rejects the new password.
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
    }

    /**
     * Fetches the translate client held by GlobalApplication; setData and onResume use this field,
     * so it must run during initViews.
     */
    public void getTranslateService() {
        translate = GlobalApplication.getTranslateService();
    }

    private void setListener() {

    }
}
