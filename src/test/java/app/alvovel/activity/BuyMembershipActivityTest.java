/*
 * Buying the membership: started from the AI chat button, the billing stand-in's unpaid answer
 * buys nothing, while a paid purchase is recorded by the backend and the answer to request 502
 * opens the AI chat page. Started from a members-only topic, a paid membership opens the topic.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.TestPurchases;
import com.google.firebase.auth.TestAccounts;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.alvovel.TestSupport;
import app.alvovel.fragment.TopicFragment;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;

/**
 * Each test signs a user in, then builds MainActivity and waits until the shared static
 * jsonArrayPurchaseProduct is filled before any purchase starts. By default a tap on an offer row
 * is answered unpaid. TestPurchases.payNextFlow must be called before the tap that should be paid.
 * buyConfirmed taps an offer and accepts the AlertDialog that follows. The tests check the
 * screen's outcome only after that dialog has been accepted. The AI chat path is checked through a
 * request code and the result fed back to MainActivity. The members-only path is checked through
 * the activity the membership screen starts.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyMembershipActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void membershipForAiChatIsBoughtOnlyWhenPaid() {
        TestSupport.signedInUser(app, "member.buyer@example.com");
        // The AiChatTerms preference is set before the tap, and the test relies on the tap then
        // starting the membership screen for a result.
        MyPreference.setPreferenceValue(app, "AiChatTerms", true);
        MainActivity main = mainScreen();
        main.binding.llAiChat.performClick();
        // The request code 502 is kept with its intent so that the same pair can be fed back to
        // main once the purchase is done.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(502, request.requestCode);
        BuyMembershipActivity membership = Robolectric.buildActivity(BuyMembershipActivity.class, request.intent).setup().get();

        TestSupport.clickRowWithText(membership.binding.rvPack, "$4.99 / Month");
        // Idling lets the unpaid answer arrive without payNextFlow. Afterwards the screen is still
        // open and the backend lists no purchase.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(membership.isFinishing());
        assertEquals(Collections.emptyList(), TestSupport.purchasedIds(app));

        TestPurchases.payNextFlow();
        buyConfirmed(membership, "$4.99 / Month");
        TestSupport.idleUntil(membership::isFinishing);
        // Only the monthly membership id is listed, showing that the unpaid attempt left nothing
        // behind.
        assertEquals(Collections.singletonList(GlobalApplication.MEMBERSHIP_ID_MONTHLLY), TestSupport.purchasedIds(app));
        // The pager stays on page 0 until the result is delivered. receiveResult hands main the
        // membership screen's own result code and intent, which moves the pager to page 2.
        assertEquals(0, main.pagerHome.getCurrentItem());
        shadowOf(main).receiveResult(request.intent, shadowOf(membership).getResultCode(), shadowOf(membership).getResultIntent());
        assertEquals(2, main.pagerHome.getCurrentItem());
    }

    @Test
    public void membershipFromMembersOnlyTopicOpensTheTopic() {
        TestSupport.signedInUser(app, "members.topic@example.com");
        MainActivity main = mainScreen();
        main.binding.llTopics.performClick();
        // The World Capitals row on the Topics tab leads to the membership screen rather than
        // straight to the topic.
        TestSupport.clickRowWithText(TestSupport.page(main, TopicFragment.class), "World Capitals");
        Intent buy = TestSupport.nextStarted(main);
        assertEquals(BuyMembershipActivity.class.getName(), buy.getComponent().getClassName());
        BuyMembershipActivity membership = Robolectric.buildActivity(BuyMembershipActivity.class, buy).setup().get();

        TestPurchases.payNextFlow();
        buyConfirmed(membership, "$39.99 / Year");
        Intent topic = TestSupport.nextStarted(membership);
        assertEquals(GroupListNewActivity.class.getName(), topic.getComponent().getClassName());
        // The topic opened after the yearly purchase is t04, matched by its id inside the JSON
        // data extra.
        assertTrue(topic.getStringExtra("data").contains("\"id\":\"t04\""));
    }

    /** The main screen, once it has loaded the purchase products. */
    private MainActivity mainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // HostApplication replaces this static array with an empty one at every application start.
        // A length above zero therefore means this run has loaded the products.
        TestSupport.idleUntil(() -> GlobalApplication.jsonArrayPurchaseProduct.length() > 0);
        return main;
    }

    /** Taps the offer's row and confirms the thank-you dialog. */
    private static void buyConfirmed(BuyMembershipActivity membership, String offer) {
        TestSupport.clickRowWithText(membership.binding.rvPack, offer);
        // The latest dialog is checked by its type, so any earlier dialog of another kind keeps
        // the wait going until an AlertDialog shows.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
