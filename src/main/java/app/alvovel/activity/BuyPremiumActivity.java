/*
 * Sells a single premium topic through the Play Billing client, reports the finished purchase to
 * the app's server, reloads the owned product ids and then opens the topic's group list. The topic
 * arrives as a JSON string in the "data" intent extra, and setData turns it into one
 * PackageDetailData row, translated when another language is chosen. Tapping that row calls
 * itemClickPosition, which maps the row id to an Android product id through
 * GlobalApplication.jsonArrayPurchaseProduct; initiatePurchase then queries that product and
 * launches the billing flow. The result returns to purchasesUpdatedListener, which either posts
 * the purchase to the server or, with no user logged in, stores it in preferences and switches to
 * the login screen.
 */
package app.alvovel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.alvovel.R;
import app.alvovel.adapter.MembershipAdapter;
import app.alvovel.api.APIResponse;
import app.alvovel.api.APIResponseArray;
import app.alvovel.api.APIServer;
import app.alvovel.databinding.ActivityBuyPremiumBinding;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;
import app.alvovel.global.Utility;
import app.alvovel.interfac.ItemClickPosition;
import app.alvovel.model.PackageDetailData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.TranslateException;
import com.google.cloud.translate.Translation;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyPremiumActivity extends AppCompatActivity implements View.OnClickListener, ItemClickPosition {

    private static final String TAG = "BuyPremiumActivity";
    BillingClient billingClient;
    ActivityBuyPremiumBinding binding;
    Context context;

    /**
     * Backs the adapter and holds at most one row, built from the intent JSON; itemClickPosition
     * reads rows by adapter position.
     */
    ArrayList<PackageDetailData> geneiusArrayList = new ArrayList<>();
    MembershipAdapter membershipAdapter;
    APIServer apiServer;
    ProgressDialog pd;
    /**
     * Topic JSON parsed from the intent in setData; goToTrivia reads it again to forward the same
     * topic to the next screen.
     */
    JSONObject jsonObject;

    /**
     * Target language for the translation in setData, read from the "isLanguageSelect" preference.
     */
    String languageCode;
    Translate translate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBuyPremiumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters: initialize sets context, apiServer and translate before setData uses
        // them, and setBindingData creates billingClient, which initiatePurchase and onDestroy
        // call.
        initialize();
        setView();
        setData();
        setListener();
        setColor();
        try {
            setBindingData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initialize() {
        context = BuyPremiumActivity.this;
        apiServer = new APIServer(this);
        // The stored value is turned into a string and later passed to translate as the target
        // language.
        languageCode = MyPreference.getPreferenceValue(context, "isLanguageSelect").toString();
        getTranslateService();
    }

    private void setData() {
        Utility.hideKeyboard(this);
        pd = new ProgressDialog(context);
        pd.setMessage("Please wait...");
        Utility.convertTextView(context, binding.txtDetail);
        Utility.convertTextView(context, binding.txtTerm);
        Utility.convertTextView(context, binding.txtPrivacy);


        try {
            Utility.setLayoutManager(context, binding.rvPack, false);
            membershipAdapter = new MembershipAdapter(context, geneiusArrayList, this);
            binding.rvPack.setAdapter(membershipAdapter);

            // The extra must hold a topic JSON with price, title and a purchaseProductId array;
            // any parse or key failure lands in the empty catch below, leaving the list empty so
            // there is nothing to tap.
            jsonObject = new JSONObject(getIntent().getStringExtra("data"));

            geneiusArrayList.clear();
            if (Utility.isOtherLanguage(context)) {
                // Posting to the main looper defers the translation until after onCreate has
                // returned.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        List<String> text = new LinkedList<>();
                        try {
                            // For example, price "1.99" and title "Month" give "$1.99 / Month";
                            // all three strings go to translate in one call, and the results are
                            // read back by index in the order they were added.
                            text.add("$" + jsonObject.getString("price") + " / " + jsonObject.getString("title"));
                            text.add("One time payment");
                            text.add("Premium Topic");

                            List<Translation> translations = translate.translate(text
                                    , Translate.TranslateOption.sourceLanguage("en")
                                    , Translate.TranslateOption.targetLanguage(languageCode));
                            // Index 0 is the price line, 1 the payment note and 2 the topic label;
                            // the row id is the first purchaseProductId entry, which
                            // itemClickPosition later matches against "id" in the global product
                            // array.
                            geneiusArrayList.add(new PackageDetailData("", translations.get(0).getTranslatedText(), "", jsonObject.getJSONArray("purchaseProductId").getString(0), "", translations.get(1).getTranslatedText(), translations.get(2).getTranslatedText(), false));
                            membershipAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            // A failed translation (or a missing key) adds no row and leaves the
                            // screen's English texts as they are.
                            e.printStackTrace();
                        }

                    }
                });
            } else {
                // Same row as the translated branch, with the English strings used as they are.
                geneiusArrayList.add(new PackageDetailData("", "$" + jsonObject.getString("price") + " / " + jsonObject.getString("title"), "", jsonObject.getJSONArray("purchaseProductId").getString(0), "", "One time payment", "Premium Topic", false));
                membershipAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {

        }

    }

    /**
     * Billing client callback for purchase results; it acts only on an OK response with at least
     * one purchase and uses only the first purchase in the list.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            // Other response codes, such as a user cancel, are ignored and the screen stays as it
            // is.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list.size() > 0) {
                if (Utility.isLogin(context)) {
                    // The server call and its progress dialog are posted to the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                setPurchaseToServerAPI(list.get(0).getOriginalJson());
                            } catch (TranslateException e) {

                            }
                        }
                    });
                } else {
                    // Not logged in: keep the purchase and send it after login
                    MyPreference.setPreferenceValue(context, MyPreference.TEMP_PURCHASE_DATA, list.get(0).getOriginalJson().toString());
                    // The purchase JSON is kept under TEMP_PURCHASE_DATA and this screen finishes,
                    // so it does not report that purchase itself.
                    Utility.gotoNext(context, LoginActivity.class);
                    finish();
                }
            }
        }
    };

    /**
     * Builds the billing client with pending purchases enabled and purchasesUpdatedListener
     * attached, then starts the connection; the setup result is read into a local and not acted
     * on, and a disconnect does nothing here.
     */
    private void setBindingData() throws Exception {
        try {
            billingClient = BillingClient.newBuilder(context)
                    .enablePendingPurchases()
                    .setListener(purchasesUpdatedListener)
                    .build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    int response = billingResult.getResponseCode();
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Parses the purchase's original JSON, copies its purchaseToken and productId into a request
     * along with the fixed app and package names, and sends it; the progress dialog shown first is
     * dismissed in both callbacks.
     */
    public void setPurchaseToServerAPI(String json) {
        Log.d(TAG, "setPurchaseToServerAPI");
        pd.show();
        try {
            JSONObject jsonObjectFinal = new JSONObject(json);
            Log.e("Tag","--> app.alvovel");
            Log.e("Tag","productId --> "+jsonObjectFinal.getString("productId"));

            JSONObject object = new JSONObject();
            object.put("appId", "app.alvovel");
            // Concatenating with an empty string stores the token as a String.
            object.put("purchaseToken", ""+jsonObjectFinal.getString("purchaseToken"));
            object.put("packageName", "app.alvovel");
            object.put("productId", jsonObjectFinal.getString("productId"));
            apiServer.sendPurchaseToServerApi(new APIResponse() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    if (pd.isShowing()) pd.dismiss();
                    // Only the presence of a "success" key is tested, not its value.
                    if (jsonObject.has("success")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(BuyPremiumActivity.this.context);
                        builder.setTitle("Thank You!");
                        builder.setMessage("Your Topic Has Been Purchased Successfully");
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // Reloads the owned product ids after the user confirms, so
                                // GlobalApplication.purchaseProductIdArrayList holds the new
                                // purchase before goToTrivia runs.
                                getMyPurchaseAPI();
                            }
                        });
                        builder.show();

                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(BuyPremiumActivity.this.context);
                        builder.setTitle("Sorry!");
                        builder.setMessage("Transaction Failed");
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // A failed transaction leaves through Utility.gotoBack, the same
                                // path as the back button.
                                onBackPressed();
                            }
                        });
                        builder.show();
                    }
                }

                @Override
                public void onFailure(String responseData) {
                    if (pd.isShowing()) pd.dismiss();
                    Utility.errDialog(BuyPremiumActivity.this.context, "Error Response : " + responseData);
                }
            }, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Fetches the user's purchases; on success it always continues to goToTrivia, and on failure
     * it dismisses the dialog and goes back.
     */
    public void getMyPurchaseAPI() {
        pd.show();
        apiServer.getMyPurchaseAPI(new APIResponseArray() {
            @Override
            public void onSuccessArray(JSONArray response) {
                // An empty response keeps the previous global list instead of clearing it.
                if (response.length() > 0) {
                    GlobalApplication.purchaseProductIdArrayList.clear();
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            // An entry without an "id" throws, is logged and skipped, and the loop
                            // carries on with the rest.
                            GlobalApplication.purchaseProductIdArrayList.add(response.getJSONObject(i).getString("id"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (pd.isShowing()) pd.dismiss();
                goToTrivia();
            }

            @Override
            public void onFailureArray(String responseData) {
                if (pd.isShowing()) pd.dismiss();
                onBackPressed();
            }
        });
    }

    /**
     * Opens the group list with the same topic JSON under request code 120, then finishes so back
     * navigation does not return to this purchase screen.
     */
    private void goToTrivia() {
        Intent intent = new Intent(context, GroupListNewActivity.class);
        intent.putExtra("data", jsonObject.toString());
        ((AppCompatActivity) context).startActivityForResult(intent, 120);
        ((AppCompatActivity) context).overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
        finish();
    }

    private void setView() {

    }

    private void setListener() {
        // All three views share the single onClick below, which tells them apart by identity.
        binding.imgvBack.setOnClickListener(this);
        binding.txtTerm.setOnClickListener(this);
        binding.txtPrivacy.setOnClickListener(this);
    }

    private void setColor() {

    }

    @Override
    public void onClick(View v) {
        if (v == binding.imgvBack) {
            onBackPressed();
        } else if (v == binding.txtTerm) {
            Utility.openBrowser(context, "https://quizapp.example/terms-of-use/");
        } else if (v == binding.txtPrivacy) {
            Utility.openBrowser(context, "https://quizapp.example/privacy-policy/");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back navigation goes through Utility.gotoBack instead of the default behaviour, and the
        // failure paths above call this method too.
        Utility.gotoBack(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the connection opened in setBindingData.
        billingClient.endConnection();
    }

    /**
     * Finds the first global product entry whose "id" equals the tapped row's id and starts a
     * purchase with its androidProductId; if nothing matches, the tap does nothing.
     */
    @Override
    public void itemClickPosition(int position) {
        for (int i = 0; i < GlobalApplication.jsonArrayPurchaseProduct.length(); i++) {
            try {
                // Entries without an "id" are skipped by the has check before any comparison.
                if (GlobalApplication.jsonArrayPurchaseProduct.getJSONObject(i).has("id") && GlobalApplication.jsonArrayPurchaseProduct.getJSONObject(i).getString("id").equals(geneiusArrayList.get(position).getId())) {
                    Log.e("Tag", "Purchase Variant ID --> " + GlobalApplication.jsonArrayPurchaseProduct.getJSONObject(i).getString("androidProductId"));
                    initiatePurchase(GlobalApplication.jsonArrayPurchaseProduct.getJSONObject(i).getString("androidProductId"));
                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the one product id in a list and queries it as an in-app (INAPP) product.
     */
    private void initiatePurchase(String productKey) {

        final List<String> skuList = new ArrayList<>();
        skuList.add(productKey);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {

                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                            // Only the first returned product detail is used to launch the flow;
                            // the outcome arrives later in purchasesUpdatedListener.
                            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsList.get(0))
                                        .build();
                                billingClient.launchBillingFlow((Activity) context,
                                        flowParams);
                            } else {
                                //try to add item/product id "purchase" inside managed product in google play console
                                Toast.makeText(getApplicationContext(),
                                        "Purchase Item not Found",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A non-OK query result shows the billing debug message in a short
                            // toast.
                            Toast.makeText(getApplicationContext(),
                                    " Error " + billingResult.getDebugMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Takes the shared Translate client from GlobalApplication; setData needs it set before it
     * translates.
     */
    public void getTranslateService() {
        translate = GlobalApplication.getTranslateService();
    }

}
