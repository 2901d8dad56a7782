/*
 * The real GlobalApplication as the host starts it in a new process. Android grants the normal
 * permissions the manifest asks for at install time, which Robolectric leaves to the test, so they
 * are granted before GlobalApplication.onCreate runs (the analytics package checks INTERNET there).
 * Robolectric starts the application again for every test in one JVM, so the process-wide state a
 * new process would start without is cleared first: the analytics package's registry of clients and
 * the app's static globals.
 */
package app.alvovel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.segment.analytics.Analytics;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;

import app.alvovel.global.GlobalApplication;

public class HostApplication extends GlobalApplication {

    @Override
    public void onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        try {
            Field instances = Analytics.class.getDeclaredField("INSTANCES");
            instances.setAccessible(true);
            ((List<?>) instances.get(null)).clear();
            Field singleton = Analytics.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        translate = null;
        groupData = null;
        topicArraylist.clear();
        Start = Completed = Continue = MembersOnly = Free = Purchased = PremiumTopic = "";
        Play = Playing = ComingSoon = PlayAgain = Read = Source = "";
        translationMap.clear();
        jsonArrayPurchaseProduct = new JSONArray();
        postGlobalArrayList.clear();
        resourcesGlobalArrayList.clear();
        purchaseProductIdArrayList.clear();
        isMember = false;
        super.onCreate();
    }
}
