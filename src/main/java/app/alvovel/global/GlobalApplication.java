/*
 * Application subclass that initialises the app's third-party SDKs at start-up and holds
 * process-wide static state shared between screens. onCreate stores the application context in the
 * static context field before anything else, and getTranslateService depends on that field to open
 * its raw credential resource. The static strings, lists, maps and flags are plain mutable globals
 * with no synchronisation. They keep their values for the life of the process unless other code
 * replaces them.
 */
package app.alvovel.global;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.StrictMode;

import app.alvovel.R;
import app.alvovel.model.ConvertData;
import app.alvovel.model.GroupData;
import app.alvovel.model.PostArticleConvertData;

import com.androidnetworking.AndroidNetworking;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.TranslateOptions;
import com.google.firebase.FirebaseApp;
import com.segment.analytics.Analytics;

import io.branch.referral.Branch;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

public class GlobalApplication extends Application {

    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;
    public static String client = "frontend-client";
    public static String auth = "simplerestapi";
    public static Translate translate = null;
    public static Context context;

    public static GroupData groupData;

    public static ArrayList<ConvertData> topicArraylist = new ArrayList<>();

    public static String Start = "";
    public static String Completed = "";
    public static String Continue = "";
    public static String MembersOnly = "";
    public static String Free = "";
    public static String Purchased = "";
    public static String PremiumTopic = "";
    public static String Play = "";
    public static String Playing = "";
    public static String ComingSoon = "";
    public static String PlayAgain = "";
    public static String Read = "";
    public static String Source = "";
    /**
     * Unlike the other label fields, this one has a built-in English default, so it can be shown
     * before any label is assigned.
     */
    public static String NoInternet = "Couldn't connect to server. Please check your network connection and try again.";
    public static Map<String, String> translationMap = new HashMap<>();
    public static JSONArray jsonArrayPurchaseProduct = new JSONArray();

    public static ArrayList<PostArticleConvertData> postGlobalArrayList = new ArrayList<>();
    public static ArrayList<PostArticleConvertData> resourcesGlobalArrayList = new ArrayList<>();
    public static ArrayList<String> purchaseProductIdArrayList = new ArrayList<>();
    public static boolean isMember = false;


    // Alvovel membership subscription IDs for annual and monthly plans
    public static String MEMBERSHIP_ID_ANNUALLY = "7158143320257";
    public static String MEMBERSHIP_ID_MONTHLLY = "7158144008385";

    @Override
    // Called first, at app level, when the application starts.
    public void onCreate() {
        super.onCreate();
        // The assignment inside the call sets the static context before Firebase starts, and
        // getTranslateService reads context a few lines later, so this order must stay.
        FirebaseApp.initializeApp(context = getApplicationContext());
        Branch.enableLogging();
        Branch.getAutoInstance(this);
        AndroidNetworking.initialize(getApplicationContext());
        getTranslateService();
        // When a language preference is stored, its value sets the layout direction for that
        // locale, so a right-to-left language flips layouts. With no stored value, the device
        // configuration is left unchanged.
        if (MyPreference.getPreferenceValue(this, "isLanguageSelect") != null) {
            Configuration config = getResources().getConfiguration();
            config.setLayoutDirection(new Locale(MyPreference.getPreferenceValue(this, "isLanguageSelect").toString()));
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        }
        // Ad SDK initialisation runs asynchronously and the completion callback is empty, so
        // start-up does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AddSegmentSdk();

    }

    /**
     * Registers a process-wide Analytics singleton whose key comes from the segment_sdk string
     * resource, with automatic lifecycle and screen-view tracking. The singleton can be set only
     * once per process, so this belongs in onCreate alone.
     */
    private void AddSegmentSdk() {
        Analytics.setSingletonInstance(new Analytics.Builder(GlobalApplication.context,getString(R.string.segment_sdk))
                .trackApplicationLifecycleEvents()
                .recordScreenViews()
                .build());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Lazily builds one shared Translate client: the first call reads service-account credentials
     * from a raw resource and builds the service, and later calls return the cached instance. If
     * any exception occurs, translate stays null, the caller receives null and the next call tries
     * again. The static context must already be set, so onCreate has to have run first.
     */
    public static Translate getTranslateService(){
        if (translate == null) {
            // The thread policy is replaced with one permitting everything, because reading the
            // resource and building the credentials run on the calling thread, which is the main
            // thread when called from onCreate.
            StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(threadPolicy);

            // Try-with-resources closes the resource stream whether or not building the
            // credentials succeeds.
            try (InputStream inputStream = context.getResources().openRawResource(R.raw.innovearn_66f529f66c5f)) {
                GoogleCredentials credentials = GoogleCredentials.fromStream(inputStream);
                TranslateOptions options = TranslateOptions.newBuilder().setCredentials(credentials).build();
                translate = options.getService();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return translate;
    }

}
