/*
 * Buying a premium topic: reached by tapping the topic on the Topics tab, the billing stand-in's
 * unpaid answer buys nothing, while a paid purchase is recorded by the backend and opens the
 * topic. A purchase made while signed out is kept, the user is sent to sign in, and the main
 * screen reports it to the backend after the sign-in. A failed translation leaves the screen in
 * English.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.TestPurchases;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.TestAccounts;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.alvovel.R;
import app.alvovel.TestSupport;
import app.alvovel.fragment.AccountFragment;
import app.alvovel.fragment.TopicFragment;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;

/**
 * Most tests sign a user in and build MainActivity. They wait until it has filled the shared
 * purchase-product array, then take the BuyPremiumActivity intent that a Topics row starts.
 * TestPurchases decides for each flow whether a tap pays. payNextFlow before a tap makes that flow
 * paid; without it nothing is bought. In the sign-out test the screens share state only through
 * preferences. The pending purchase sits in TEMP_PURCHASE_DATA from the purchase screen until
 * MainActivity, built from the sign-in's intent, reports it and empties it. The translation test
 * skips MainActivity and builds the purchase intent by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyPremiumActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void premiumTopicIsBoughtOnlyWhenPaid() {
        TestSupport.signedInUser(app, "premium.buyer@example.com");
        MainActivity main = mainScreen(new Intent(app, MainActivity.class));
        Intent buy = buyIntentFromTopics(main, "The Human Heart");
        BuyPremiumActivity premium = Robolectric.buildActivity(BuyPremiumActivity.class, buy).setup().get();

        TestSupport.clickRowWithText(premium.binding.rvPack, "$1.99 / The Human Heart");
        shadowOf(Looper.getMainLooper()).idle();
        // No started activity and an empty backend list together show that the unpaid answer
        // changed nothing.
        assertNull(shadowOf(premium).getNextStartedActivity());
        assertEquals(Collections.emptyList(), TestSupport.purchasedIds(app));

        TestPurchases.payNextFlow();
        // The same row is tapped again after payNextFlow, so this second flow is the paid one.
        TestSupport.clickRowWithText(premium.binding.rvPack, "$1.99 / The Human Heart");
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the dialog opens topic t03. Its product id p-t03 is the same one listed under
        // purchaseProductId for this title in the translation test.
        Intent topic = TestSupport.nextStarted(premium);
        assertEquals(GroupListNewActivity.class.getName(), topic.getComponent().getClassName());
        assertTrue(topic.getStringExtra("data").contains("\"id\":\"t03\""));
        assertEquals(Collections.singletonList("p-t03"), TestSupport.purchasedIds(app));
    }

    @Test
    public void purchaseBeforeSignInIsReportedAfterSignIn() {
        TestSupport.signedInUser(app, GoogleSignIn.LOCAL_ACCOUNT_EMAIL);
        MainActivity main = mainScreen(new Intent(app, MainActivity.class));
        // The buy intent is taken while the user is still signed in; the purchase screen itself is
        // built only after the logout below.
        Intent buy = buyIntentFromTopics(main, "Ancient Rome");
        // The user signs out on the Account tab before buying.
        main.binding.llAccount.performClick();
        View account = TestSupport.page(main, AccountFragment.class);
        ((RecyclerView) account.findViewById(R.id.rvList)).scrollToPosition(10);
        TestSupport.clickRowWithText(account, "Logout");
        // The txt_logout view in the logout dialog confirms the sign-out.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_logout).performClick();

        BuyPremiumActivity premium = Robolectric.buildActivity(BuyPremiumActivity.class, buy).setup().get();
        TestPurchases.payNextFlow();
        TestSupport.clickRowWithText(premium.binding.rvPack, "$2.99 / Ancient Rome");
        // A paid purchase made while signed out sends the user to LoginActivity and finishes the
        // screen. The purchase stays in TEMP_PURCHASE_DATA, whose text includes
        // topic_ancient_rome.
        Intent login = TestSupport.nextStarted(premium);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(premium.isFinishing());
        assertTrue(pendingPurchase().contains("topic_ancient_rome"));

        LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        signIn.binding.llGoogle.performClick();
        // The Google sign-in request is answered with RESULT_OK and its own intent as data;
        // LoginActivity is then expected to start MainActivity.
        Intent google = shadowOf(signIn).getNextStartedActivityForResult().intent;
        shadowOf(signIn).receiveResult(google, Activity.RESULT_OK, google);
        Intent next = TestSupport.nextStarted(signIn);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building MainActivity from the sign-in's intent is what reports the kept purchase. The
        // wait ends once TEMP_PURCHASE_DATA is empty, and then the backend must list p-t06.
        mainScreen(next);
        TestSupport.idleUntil(() -> pendingPurchase().isEmpty());
        assertTrue(TestSupport.purchasedIds(app).contains("p-t06"));
    }

    @Test
    public void failedTranslationLeavesTheScreenInEnglish() {
        TestSupport.signedInUser(app, "premium.untranslated@example.com");
        // Spanish is set as the language, and GlobalApplication.translate is swapped for a client
        // that always throws TranslateException with code 503. HostApplication sets translate to
        // null at each start, so the swap does not carry into other tests.
        MyPreference.setPreferenceValue(app, "isLanguageSelect", "es");
        GlobalApplication.translate = TestSupport.failingTranslate();
        // The intent is built by hand with a price, a title and a one-element purchaseProductId
        // list, so no Topics tab is needed.
        Intent buy = new Intent(app, BuyPremiumActivity.class)
                .putExtra("data", "{\"price\":\"1.99\",\"title\":\"The Human Heart\",\"purchaseProductId\":[\"p-t03\"]}");
        BuyPremiumActivity premium = Robolectric.buildActivity(BuyPremiumActivity.class, buy).setup().get();
        // One idle lets the failed translation call run. The detail text must still show its
        // English wording.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unlock this premium topic and learn it in full.", premium.binding.txtDetail.getText().toString());
    }

    /** The main screen, once it has loaded the purchase products. */
    private MainActivity mainScreen(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The shared array starts empty at each application start, so waiting for a positive
        // length means this run has loaded the products.
        TestSupport.idleUntil(() -> GlobalApplication.jsonArrayPurchaseProduct.length() > 0);
        return main;
    }

    /** What tapping the topic's row on the Topics tab starts. */
    private Intent buyIntentFromTopics(MainActivity main, String title) {
        main.binding.llTopics.performClick();
        TestSupport.clickRowWithText(TestSupport.page(main, TopicFragment.class), title);
        Intent buy = TestSupport.nextStarted(main);
        assertEquals(BuyPremiumActivity.class.getName(), buy.getComponent().getClassName());
        return buy;
    }

    private String pendingPurchase() {
        // The preference is read as text. signedInUser stores it as an empty string, so empty
        // means no purchase is waiting.
        return MyPreference.getPreferenceValue(app, MyPreference.TEMP_PURCHASE_DATA).toString();
    }
}
