/*
 * Sells the membership (annual or monthly subscription) through the Play Billing client, the same
 * way BuyPremiumActivity sells a topic. setData looks the two membership products up by id
 * (GlobalApplication.MEMBERSHIP_ID_ANNUALLY and MEMBERSHIP_ID_MONTHLLY) in
 * GlobalApplication.jsonArrayPurchaseProduct and shows one MembershipAdapter row for each one
 * found. Tapping a row starts the billing flow for that product's androidProductId. A finished
 * purchase is reported to the server and the owned product ids are reloaded, or, with no user
 * logged in, the purchase is kept in preferences for MainActivity to send after login. After a
 * confirmed purchase the screen returns to where it was started from: the AI chat gets the
 * answer to its request 502 with the "fromAiChat" extra, a members-only topic (the "data" extra)
 * opens its group list, and the trivia prompts ("fromTrivia") simply go back.
 */
package app.alvovel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import app.alvovel.databinding.ActivityBuyMembershipBinding;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyMembershipActivity extends AppCompatActivity implements View.OnClickListener, ItemClickPosition {

    private static final String TAG = "BuyMembershipActivity";
    BillingClient billingClient;
    ActivityBuyMembershipBinding binding;
    Context context;
    APIServer apiServer;
    ProgressDialog pd;

    /**
     * One row per membership product found; the row id is the product's "id".
     */
    ArrayList<PackageDetailData> membershipArrayList = new ArrayList<>();
    MembershipAdapter membershipAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBuyMembershipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initialize();
        setView();
        setData();
        setListener();
        setColor();
        setBindingData();
    }

    private void initialize() {
        context = BuyMembershipActivity.this;
        apiServer = new APIServer(this);
    }

    private void setView() {

    }

    private void setData() {
        Utility.hideKeyboard(this);
        Utility.convertTextView(context, binding.txtHeader);
        Utility.convertTextView(context, binding.txtDetail);
        Utility.convertTextView(context, binding.txtTerm);
        Utility.convertTextView(context, binding.txtPrivacy);

        Utility.setLayoutManager(context, binding.rvPack, false);
        membershipAdapter = new MembershipAdapter(context, membershipArrayList, this);
        binding.rvPack.setAdapter(membershipAdapter);

        membershipArrayList.clear();
        addMembershipRow(GlobalApplication.MEMBERSHIP_ID_ANNUALLY, "Year", "Billed every year", "Annual Membership");
        addMembershipRow(GlobalApplication.MEMBERSHIP_ID_MONTHLLY, "Month", "Billed every month", "Monthly Membership");
        membershipAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the row of the product with this id, priced from its "price", in the order of the
     * PackageDetailData constructor (title, report, icon, id, jsonData, price, description); a
     * product missing from the list gives no row.
     */
    private void addMembershipRow(String id, String period, String billing, String name) {
        JSONObject product = findProduct(id);
        if (product != null) {
            String report = Utility.convertText(context, "$" + product.optString("price") + " / " + period);
            membershipArrayList.add(new PackageDetailData("", report, "", id, product.toString(),
                    Utility.convertText(context, billing), Utility.convertText(context, name), false));
        }
    }

    /**
     * The first entry of the purchase product list whose "id" equals the given one, or null.
     */
    private JSONObject findProduct(String id) {
        JSONArray products = GlobalApplication.jsonArrayPurchaseProduct;
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.optJSONObject(i);
            if (product != null && product.has("id") && product.optString("id").equals(id)) {
                return product;
            }
        }
        return null;
    }

    /**
     * Billing client callback for purchase results; as in BuyPremiumActivity it acts only on an
     * OK response with at least one purchase and uses the first one.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && list.size() > 0) {
                if (Utility.isLogin(context)) {
                    new Handler(Looper.getMainLooper()).post(() -> setPurchaseToServerAPI(list.get(0).getOriginalJson()));
                } else {
                    // Not logged in: keep the purchase; MainActivity sends it after login
                    MyPreference.setPreferenceValue(context, MyPreference.TEMP_PURCHASE_DATA, list.get(0).getOriginalJson());
                    Utility.gotoNext(context, LoginActivity.class);
                    finish();
                }
            }
        }
    };

    /**
     * Builds the billing client with pending purchases enabled and starts its connection; the
     * setup result is not acted on.
     */
    private void setBindingData() {
        try {
            billingClient = BillingClient.newBuilder(context)
                    .enablePendingPurchases()
                    .setListener(purchasesUpdatedListener)
                    .build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the purchase's token and product id to the server with the fixed app and package
     * names, as BuyPremiumActivity does; a reply with "success" thanks the user and reloads the
     * owned products.
     */
    public void setPurchaseToServerAPI(String json) {
        pd = Utility.showProgressDialog(context);
        try {
            JSONObject jsonObjectFinal = new JSONObject(json);
            JSONObject object = new JSONObject();
            object.put("appId", "app.alvovel");
            object.put("purchaseToken", "" + jsonObjectFinal.getString("purchaseToken"));
            object.put("packageName", "app.alvovel");
            object.put("productId", jsonObjectFinal.getString("productId"));
            apiServer.sendPurchaseToServerApi(new APIResponse() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    Utility.dismissProgressDialog(pd);
                    if (jsonObject.has("success")) {
                        new AlertDialog.Builder(context)
                                .setTitle("Thank You!")
                                .setMessage("Your Membership Has Been Purchased Successfully")
                                .setCancelable(false)
                                .setPositiveButton("Ok", (dialog, which) -> {
                                    dialog.cancel();
                                    getMyPurchaseAPI();
                                })
                                .show();
                    } else {
                        new AlertDialog.Builder(context)
                                .setTitle("Sorry!")
                                .setMessage("Transaction Failed")
                                .setCancelable(false)
                                .setPositiveButton("Ok", (dialog, which) -> {
                                    dialog.cancel();
                                    onBackPressed();
                                })
                                .show();
                    }
                }

                @Override
                public void onFailure(String responseData) {
                    Utility.dismissProgressDialog(pd);
                    Utility.errDialog(context, "Error Response : " + responseData);
                }
            }, object);
        } catch (JSONException e) {
            Utility.dismissProgressDialog(pd);
            e.printStackTrace();
        }
    }

    /**
     * Reloads the owned product ids, and with them the membership flag as HomeFragment sets it,
     * then leaves through goToNext; a failure goes back.
     */
    public void getMyPurchaseAPI() {
        pd = Utility.showProgressDialog(context);
        apiServer.getMyPurchaseAPI(new APIResponseArray() {
            @Override
            public void onSuccessArray(JSONArray response) {
                if (response.length() > 0) {
                    GlobalApplication.purchaseProductIdArrayList.clear();
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            GlobalApplication.purchaseProductIdArrayList.add(response.getJSONObject(i).getString("id"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (GlobalApplication.purchaseProductIdArrayList.contains(GlobalApplication.MEMBERSHIP_ID_ANNUALLY) || GlobalApplication.purchaseProductIdArrayList.contains(GlobalApplication.MEMBERSHIP_ID_MONTHLLY)) {
                        GlobalApplication.isMember = true;
                    }
                }
                Utility.dismissProgressDialog(pd);
                goToNext();
            }

            @Override
            public void onFailureArray(String responseData) {
                Utility.dismissProgressDialog(pd);
                onBackPressed();
            }
        });
    }

    /**
     * Returns to the starting screen: the AI chat's request 502 is answered with "fromAiChat"
     * true, a members-only topic opens its group list under request code 120 as
     * BuyPremiumActivity does, and anything else goes back.
     */
    private void goToNext() {
        if (getIntent().hasExtra("fromAiChat")) {
            Intent intent = new Intent();
            intent.putExtra("fromAiChat", true);
            setResult(502, intent);
            Utility.gotoBack(context);
        } else if (getIntent().hasExtra("data")) {
            Intent intent = new Intent(context, GroupListNewActivity.class);
            intent.putExtra("data", getIntent().getStringExtra("data"));
            startActivityForResult(intent, 120);
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
            finish();
        } else {
            onBackPressed();
        }
    }

    private void setListener() {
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
    public void onBackPressed() {
        Utility.gotoBack(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    /**
     * Buys the tapped row's product through its androidProductId.
     */
    @Override
    public void itemClickPosition(int position) {
        JSONObject product = findProduct(membershipArrayList.get(position).getId());
        if (product != null && product.has("androidProductId")) {
            Log.d(TAG, "Membership product --> " + product.optString("androidProductId"));
            initiatePurchase(product.optString("androidProductId"));
        }
    }

    /**
     * Queries the product as a subscription (SUBS) and launches the billing flow with the first
     * detail returned; the outcome arrives in purchasesUpdatedListener.
     */
    private void initiatePurchase(String productKey) {
        List<String> skuList = new ArrayList<>();
        skuList.add(productKey);
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.SUBS)
                .build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setSkuDetails(skuDetailsList.get(0))
                                .build();
                        billingClient.launchBillingFlow((Activity) context, flowParams);
                    } else {
                        Toast.makeText(getApplicationContext(), "Purchase Item not Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), " Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
