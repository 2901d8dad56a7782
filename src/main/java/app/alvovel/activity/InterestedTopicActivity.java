/*
 * Lists the server's topic categories, lets the user select between two and five of them, and
 * saves the chosen ids as a comma-separated preference. onCreate inflates the layout, reads the
 * language preferences and the translate client, then fetches categories. The fetch callback
 * filters them, optionally translates them and sorts them into arrayList, which the adapter
 * displays by reference. Each tap reaches itemClickPosition, which toggles the selection and fades
 * or restores Next; onClick reads that alpha back as the enabled flag. A "from" extra preselects
 * the saved ids and makes Next return back instead of opening MainActivity.
 */
package app.alvovel.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.R;
import app.alvovel.adapter.InterestedTopicAdapter;
import app.alvovel.api.APIResponseArray;
import app.alvovel.api.APIServer;
import app.alvovel.databinding.ActivityInterestedTopicBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;
import app.alvovel.interfac.ItemClickPosition;
import app.alvovel.model.CategoryData;

import com.google.cloud.translate.Translate;
import com.google.cloud.translate.Translation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class InterestedTopicActivity extends AppCompatActivity implements View.OnClickListener , ItemClickPosition {
    Context context;
    ProgressDialog pd;
    APIServer apiServer;

    /**
     * Shared by reference with InterestedTopicAdapter, so it is cleared and refilled in place
     * rather than replaced; notifyDataSetChanged then shows the new contents.
     */
    ArrayList<CategoryData> arrayList =new ArrayList<>();
    InterestedTopicAdapter interestedTopicAdapter;

    ActivityInterestedTopicBinding binding;

    String languageCode;
    String api_name;
    Translate translate;

    /**
     * Previously saved ids, set only when launched with "from"; otherwise null, which is why
     * getCategories reads it only under isFromAccount.
     */
    List<String> ids;
    /**
     * Decides three things: whether saved ids are preselected, the Next label, and whether saving
     * goes back or on to MainActivity.
     */
    boolean isFromAccount =false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInterestedTopicBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // initialize must come before setData, because setData starts the fetch whose callback
        // uses apiServer, api_name, languageCode and translate.
        initialize();
        setView();
        setData();
        setListener();
        setColor();
    }

    private void initialize() {
        context = this;
        apiServer = new APIServer(context);

        // languageCode is the translation target; api_name is matched as a substring against each
        // category's "language" field in getCategories.
        languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();

        api_name = MyPreference.getPreferenceValue(context, "api_name").toString();

        getTranslateService();
    }

    private void setView() {

    }

    private void setData() {

        if(getIntent().hasExtra("from")){
            isFromAccount = true;
            // Splits on commas with any surrounding whitespace, e.g. "3, 7,12" gives
            // ["3","7","12"], matching the "3,7,12" format written by onClick.
            ids = Arrays.asList(MyPreference.getPreferenceValue(context, "InterestSelectedID").toString().split("\\s*,\\s*"));
            binding.txtNext.setText("Update");
        }

        Utility.convertTextView(context,binding.txtHeader);
        Utility.convertTextView(context,binding.txtAtleast);
        Utility.convertTextView(context,binding.txtNext);

        // Half alpha marks Next as disabled; onClick only acts when the alpha is exactly 1.0.
        binding.txtNext.setAlpha(0.5f);

        Utility.setLayoutManager(context,binding.rvPack,false);
        interestedTopicAdapter =new InterestedTopicAdapter(context,arrayList,this);
        binding.rvPack.setAdapter(interestedTopicAdapter);

        // Offline, only a network dialog is shown and no fetch runs, so the list stays empty.
        if (Utility.isConnectedToInternet(context)) {
            pd = Utility.showProgressDialog(context);
            getCategories();
        } else {
            Utility.networkDialog(context);
        }
    }

    private void setColor() {

    }

    private void setListener() {
        //click listener
        binding.imgvBack.setOnClickListener(this);
        binding.txtNext.setOnClickListener(this);
    }


    public void getCategories() {
        // Cleared before the request so a repeat call does not append duplicates.
        arrayList.clear();
        apiServer.getCategories(new APIResponseArray() {
            @Override
            public void onSuccessArray(JSONArray jsonArray) {
                try {
                    // Titles are collected in the same order as arrayList entries, so translation
                    // i belongs to arrayList item i.
                    List<String> questions = new LinkedList<>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Categories whose title contains either string are skipped entirely,
                        // neither listed nor translated.
                        if(jsonArray.getJSONObject(i).getString("title").contains("COVID19") || jsonArray.getJSONObject(i).getString("title").contains("MCAT")){

                        }
                        else {
                            if(jsonArray.getJSONObject(i).getString("language").contains(api_name)){
                                boolean isSelect =false;
                                if(isFromAccount){
                                    for (int j = 0; j < ids.size(); j++) {
                                        // Ids are compared as strings, so "07" would not match
                                        // "7".
                                        if(ids.get(j).equals(jsonArray.getJSONObject(i).getString("id"))){
                                            isSelect = true;
                                            break;
                                        }
                                    }
                                }

                                questions.add(jsonArray.getJSONObject(i).getString("title"));
                                arrayList.add(new CategoryData(jsonArray.getJSONObject(i).getString("title"),jsonArray.getJSONObject(i),isSelect));
                            }
                        }
                    }
                    if (questions.size() > 0) {
                        if (Utility.isOtherLanguage(context)) {
                            // One batch call from English to languageCode; the loop below relies
                            // on results coming back in input order.
                            List<Translation> translations =
                                    translate.translate(
                                            questions,
                                            Translate.TranslateOption.sourceLanguage("en"),
                                            Translate.TranslateOption.targetLanguage(languageCode));

                            for (int i = 0; i < arrayList.size(); i++) {
                                arrayList.get(i).setTitle(translations.get(i).getTranslatedText());
                            }
                        }
                    }

                    // Sorting happens after translation so the index pairing above stays valid.
                    sortArray(arrayList);
                    interestedTopicAdapter.notifyDataSetChanged();
                    Utility.dismissProgressDialog(pd);

                } catch (Exception e) {
                    // A failed translation (or a category missing a key) still lists the
                    // categories read so far, in English.
                    sortArray(arrayList);
                    interestedTopicAdapter.notifyDataSetChanged();
                    Utility.dismissProgressDialog(pd);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailureArray(String failureMsg) {
                Utility.dismissProgressDialog(pd);
            }
        });
    }


    /**
     * Sorts ascending by each item's "sortIndex"; a missing or non-numeric value makes the pair
     * compare equal.
     */
    private void sortArray(ArrayList<CategoryData> categoryData) {
        Collections.sort(categoryData, new Comparator<CategoryData>() {
            public int compare(CategoryData lhs, CategoryData rhs) {
                try {
                    return Integer.compare(lhs.getJsonObject().getInt("sortIndex"), rhs.getJsonObject().getInt("sortIndex"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return 0;
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v == binding.imgvBack) {
            onBackPressed();
        }else if (v == binding.txtNext) {
            // Alpha serves as the enabled flag; only itemClickPosition raises it to 1.0, once at
            // least two topics are selected.
            if (binding.txtNext.getAlpha() ==1.0f) {
                // Joins selected ids in list order without a trailing comma, e.g. items 4 and 9
                // give "4,9".
                String ids="";

                for (int i = 0; i < arrayList.size(); i++) {
                    if(arrayList.get(i).isSelected()){
                        try {
                            if(ids.equals("")){
                                ids = arrayList.get(i).getJsonObject().getString("id");
                            }else {
                                ids = ids+","+arrayList.get(i).getJsonObject().getString("id");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                MyPreference.setPreferenceValue(context, "InterestSelectedID",ids);
                // LoginActivity.redirection checks this key to skip topic selection on later
                // sign-ins.
                MyPreference.setPreferenceValue(context, "isInterestSelect","true");
                if(isFromAccount){
                    onBackPressed();
                }else {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("SELECT_TOPICS",true);
                    // Clearing the task removes the onboarding screens, so back from MainActivity
                    // does not return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    finish();
                }

            }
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

    @Override
    public void itemClickPosition(int position) {

        // Works out the count the tap would produce before changing anything, so the Next state
        // and the limit both use the post-tap count.
        int selectedSize =0;
        for(int i=0;i<arrayList.size();i++){
            if(arrayList.get(i).isSelected()){
                selectedSize= selectedSize+1;
            }
        }
        if(arrayList.get(position).isSelected()){
            selectedSize= selectedSize-1;
        }else {
            selectedSize= selectedSize+1;
        }

        // Example: one topic selected and an unselected one tapped gives 2, so Next becomes
        // enabled.
        if(selectedSize >=2){
            binding.txtNext.setAlpha(1.0f);
        }else {
            binding.txtNext.setAlpha(0.5f);
        }

        // Example: five selected and a sixth tapped gives 6, so that item stays unselected,
        // capping the selection at five.
        if(selectedSize <=5){
            arrayList.get(position).setSelected(!arrayList.get(position).isSelected());
        }else {
            // Reached only when the count after the tap would exceed five; an already selected
            // item is deselected, while an unselected one stays unselected.
            if(arrayList.get(position).isSelected()){
                arrayList.get(position).setSelected(false);
            }
        }
    }

    public void getTranslateService() {
        translate = GlobalApplication.getTranslateService();
    }
}
