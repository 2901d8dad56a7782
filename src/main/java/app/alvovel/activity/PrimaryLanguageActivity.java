/*
 * Lets the user pick the primary language from entries loaded from the bundled "country.json"
 * asset, narrowed by a search box that filters the adapter. The Ready button counts as enabled
 * only at alpha 1.0, which an item click or a "from" extra sets. Confirming saves the entry's
 * "code" and "api_name" to preferences, unless the code equals the saved secondary language. When
 * opened with a "from" extra, the current code is preselected, and a changed choice clears the
 * cached global labels and restarts MainActivity as a new task. Without the extra, the screen
 * moves on to topic selection or to MainActivity, depending on whether interests were already
 * saved.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.R;
import app.alvovel.adapter.LanguageAdapter;
import app.alvovel.databinding.ActivityChooseLanguageBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;
import app.alvovel.interfac.ItemClickPosition;
import app.alvovel.model.CategoryData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class PrimaryLanguageActivity extends AppCompatActivity implements View.OnClickListener, ItemClickPosition {

    ActivityChooseLanguageBinding binding;
    Context context;
    LanguageAdapter languageAdapter;
    /**
     * One CategoryData per asset entry; the entry whose "code" equals languageCode starts
     * selected. onClick acts on the first selected entry it finds.
     */
    ArrayList<CategoryData> arrayList = new ArrayList<>();
    /**
     * Set when the intent carries "from"; it chooses between the update flow and the first-run
     * flow in saveSelectLanguage.
     */
    boolean isFromAccount = false;
    /**
     * Holds the saved code only in the "from" case. It is used to preselect an entry and to
     * recognise an unchanged choice.
     */
    String languageCode = "";

    ProgressDialog pd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
        setView();
        setData();
        setListener();
        setColor();
    }

    private void initialize() {
        context = PrimaryLanguageActivity.this;
    }

    private void setView() {
    }

    private void setData() {
        // Alpha 0.5 marks Ready as disabled, because onClick acts only at exactly 1.0. The "from"
        // branch enables it straight away, since a language is already chosen.
        binding.txtReady.setAlpha(0.5f);

        binding.txtHeader.setText("Select the primary language");
        if (getIntent().hasExtra("from")) {
            isFromAccount = true;
            binding.imgvBack.setVisibility(View.VISIBLE);
            binding.txtReady.setText("Update");
            binding.txtReady.setAlpha(1.0f);
            if (MyPreference.getPreferenceValue(context, "isLanguageSelect") != null) {
                languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();
            }
        }
        try {
            JSONArray jsonArray = new JSONArray(getAllJSonCountry());
            arrayList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Preselection compares each entry's "code" with the saved one, so at most the
                // matching entries are flagged.
                if (jsonArray.getJSONObject(i).getString("code").equals(languageCode)) {
                    arrayList.add(new CategoryData(jsonArray.getJSONObject(i), true));
                } else {
                    arrayList.add(new CategoryData(jsonArray.getJSONObject(i), false));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Utility.setLayoutManager(context, binding.rvList, false);

        languageAdapter = new LanguageAdapter(context, arrayList, this);
        binding.rvList.setAdapter(languageAdapter);
    }

    private void setListener() {
        binding.txtReady.setOnClickListener(this);
        binding.imgvBack.setOnClickListener(this);
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke passes the full current text to the adapter's filter.
                languageAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setColor() {
    }

    @Override
    public void onClick(View v) {
        if (v == binding.txtReady) {
            // Alpha doubles as the enabled flag; a half-transparent button ignores taps.
            if (binding.txtReady.getAlpha() == 1.0f) {
                Utility.hideKeyboard(this);
                for (CategoryData data : arrayList) {
                    if (data.isSelected()) {
                        // A code equal to the saved secondary language only shows an error dialog
                        // and nothing is saved. The break after the first selected entry means at
                        // most one language is handled per tap.
                        if (MyPreference.getPreferenceValue(context, MyPreference.SECOND_LANGUAGE) != null) {
                            try {
                                if (MyPreference.getPreferenceValue(context, MyPreference.SECOND_LANGUAGE).toString().equals(data.getJsonObject().getString("code"))){
                                    Utility.errDialog(context, "Please select another language. You have already selected this language as a secondary language.");
                                } else {
                                    saveSelectLanguage(data);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            saveSelectLanguage(data);
                        }
                        break;
                    }
                }
            }
        } else if (v == binding.imgvBack) {
            onBackPressed();
        }
    }


    private void saveSelectLanguage(CategoryData data) {
        // Both preferences are written before branching, so even an unchanged choice in the update
        // flow rewrites the same values before going back.
        try {
            MyPreference.setPreferenceValue(context, "isLanguageSelect", data.getJsonObject().getString("code"));
            MyPreference.setPreferenceValue(context, "api_name", data.getJsonObject().getString("api_name"));
            if (isFromAccount) {
                if (languageCode.equals(data.getJsonObject().getString("code"))) {
                    onBackPressed();
                } else {
                    Configuration configuration = getResources().getConfiguration();
                    // Layout direction is taken from a Locale built from the new code, so a
                    // right-to-left language flips the layout.
                    configuration.setLayoutDirection(new Locale(data.getJsonObject().getString("code")));
                    getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

                    // Clear cached translated labels so they are rebuilt for the new language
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

                    Intent intent = new Intent(context, MainActivity.class);
                    // CLEAR_TASK with NEW_TASK discards every existing screen, which were built
                    // with the old language, and starts MainActivity fresh.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    finish();
                }
            } else {
                Configuration configuration = getResources().getConfiguration();
                configuration.setLayoutDirection(new Locale(data.getJsonObject().getString("code")));
                getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

                // First run: with no "isInterestSelect" preference the user goes on to topic
                // selection. Otherwise MainActivity opens with SELECT_TOPICS set to true.
                if (MyPreference.getPreferenceValue(context, "isInterestSelect") == null) {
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
        } catch (JSONException e) {
            e.printStackTrace();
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
     * Returns the whole asset decoded as UTF-8, sized from available() and read with one read
     * call, or null when an IOException occurs.
     */
    public String getAllJSonCountry() {
        String json = null;
        try {
            InputStream is = getAssets().open("country.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void itemClickPosition(int position) {
        Utility.hideKeyboard(this);
        binding.txtReady.setAlpha(1.0f);
    }
}
