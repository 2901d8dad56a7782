/*
 * Lets the user pick a secondary language from the list bundled in the country.json asset. setData
 * reads the file, wraps each entry in a CategoryData marked selected when its "code" equals the
 * stored SECOND_LANGUAGE, and hands the list to LanguageAdapter; the search box filters that
 * adapter as the text changes. The Update button sits at half opacity until an item is selected,
 * and its alpha is the flag checked on click. Saving rejects a code equal to the primary language
 * in "isLanguageSelect" and otherwise stores it as SECOND_LANGUAGE before going back.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.adapter.LanguageAdapter;
import app.alvovel.databinding.ActivityChooseLanguageBinding;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;
import app.alvovel.interfac.ItemClickPosition;
import app.alvovel.model.CategoryData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class SecondaryLanguageActivity extends AppCompatActivity implements View.OnClickListener, ItemClickPosition {

    Context context;
    ProgressDialog pd;
    ActivityChooseLanguageBinding binding;
    /**
     * All entries from country.json in file order, shared with LanguageAdapter; onClick scans it
     * for the selected entry.
     */
    ArrayList<CategoryData> arrayList = new ArrayList<>();
    LanguageAdapter languageAdapter;
    /**
     * Previously saved secondary language code, used to preselect its entry in setData.
     */
    String languageCode = "";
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

    private void setData() {
        // Half opacity marks Update as disabled; it rises to 1 when a stored code is matched here
        // or an item is tapped.
        binding.txtReady.setAlpha(0.5f);
        binding.txtHeader.setText("Select the secondary language");
        binding.imgvBack.setVisibility(View.VISIBLE);
        binding.txtReady.setText("Update");

        if (MyPreference.getPreferenceValue(context, MyPreference.SECOND_LANGUAGE) != null){
            languageCode = MyPreference.getPreferenceValue(context, MyPreference.SECOND_LANGUAGE).toString();
        }
        try {
            // A malformed entry or a missing "code" throws, the exception is printed, and entries
            // added before it stay in the list.
            JSONArray jsonArray = new JSONArray(getAllJSonCountry());
            arrayList.clear();
            for(int j=0;j<jsonArray.length();j++)
            {
                if(jsonArray.getJSONObject(j).getString("code").equals(languageCode)) {
                    arrayList.add(new CategoryData(jsonArray.getJSONObject(j), true));
                    binding.txtReady.setAlpha(1f);
                }
                else {
                    arrayList.add(new CategoryData(jsonArray.getJSONObject(j),false));
                }
            }

        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter is built even when parsing failed, so the list view always gets an adapter,
        // possibly with no items.
        Utility.setLayoutManager(context, binding.rvList, false);
        languageAdapter = new LanguageAdapter(context, arrayList,this);
        binding.rvList.setAdapter(languageAdapter);

    }

    private void setListener() {
        binding.txtReady.setOnClickListener(this);
        binding.imgvBack.setOnClickListener(this);
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Each keystroke refilters the adapter with the full current text of the search
                // box.
                languageAdapter.getFilter().filter(s.toString());
            }
        });
    }
    @Override
    public void onClick(View view) {
        if(view == binding.txtReady){

            // Alpha 1.0 is the enabled state set in setData or itemClickPosition; at 0.5 a tap
            // does nothing.
            if(binding.txtReady.getAlpha() == 1.0f) {
                Utility.hideKeyboard(this);
                // Only the first selected entry is handled, since every path inside the if
                // returns.
                for(CategoryData data : arrayList) {

                    if(data.isSelected()) {

                        try {

                            // A code equal to the primary language shows an error dialog and saves
                            // nothing, keeping the two preferences different.
                            if(MyPreference.getPreferenceValue(context, "isLanguageSelect").toString().equals(data.getJsonObject().getString("code")))
                            {
                                Utility.errDialog(context, "Please select another language. You have already selected this language as a primary language.");
                                return;
                            }

                            MyPreference.setPreferenceValue(context,MyPreference.SECOND_LANGUAGE, data.getJsonObject().getString("code"));
                            onBackPressed();

                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
            }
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

    public String getAllJSonCountry() {

        String json = null;
        try {
            InputStream is = getAssets().open("country.json");
            // available() is taken as the file length and one read fills the buffer, whose bytes
            // are then decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        }
        catch (IOException ex) {
            ex.printStackTrace();
            // A read error gives null in place of the JSON text.
            return null;
        }
        return json;
    }

    @Override
    public void itemClickPosition(int pos) {
        Utility.hideKeyboard(this);
        binding.txtReady.setAlpha(1.0f);
    }

    private void initialize() {
        context = this;
    }
    private void setView() { }
    private void setColor() {}
}
