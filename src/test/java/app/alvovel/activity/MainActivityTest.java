/*
 * The AI chat button of the main screen's bottom bar: the terms must be agreed first (backing out
 * of them stores nothing), a non-member is then sent to buy the membership, and a member gets the
 * chat page, loaded with the user's token.
 */
package app.alvovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.google.firebase.auth.TestAccounts;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.alvovel.R;
import app.alvovel.TestSupport;
import app.alvovel.api.APIResponse;
import app.alvovel.api.APIServer;
import app.alvovel.fragment.AiChatFragment;
import app.alvovel.global.GlobalApplication;
import app.alvovel.global.MyPreference;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Application context shared with the activities, so preference reads see what the screens
     * stored.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from the backend and account state these
        // calls set.
        TestSupport.backend();
        TestAccounts.reset();
    }

    @Test
    public void aiChatNeedsTermsThenSendsNonMemberToMembership() {
        // Signs the user in but records no purchase, so this user is a non-member throughout.
        TestSupport.signedInUser(app, "chat.terms@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.binding.llAiChat.performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        // Backing out through the dialog's back image must close it without agreeing.
        terms.findViewById(R.id.imgvBack).performClick();
        assertFalse(terms.isShowing());
        // Nothing stored means the terms will be asked again on the next tap.
        assertNull(MyPreference.getPreferenceValue(app, "AiChatTerms"));
        assertNull(shadowOf(main).getNextStartedActivity());

        main.binding.llAiChat.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.textviewAgree).performClick();
        // Compared with Boolean true, not the string "true" that isLogin holds, so the stored
        // value's type matters here.
        assertEquals(true, MyPreference.getPreferenceValue(app, "AiChatTerms"));
        assertMembershipRequested(main);

        // Agreed once, the terms are not asked again.
        main.binding.llAiChat.performClick();
        // The latest dialog is still the earlier one, which proves no new terms dialog was shown
        // on this tap.
        assertSame(again, ShadowDialog.getLatestDialog());
        assertMembershipRequested(main);
    }

    @Test
    public void memberGetsChatPageWithToken() {
        String token = TestSupport.signedInUser(app, "chat.member@example.com");
        // The purchase is reported before the main screen is built; the wait on isMember below
        // covers the screen picking it up.
        reportPurchase("Annual_Alvovel_Membership");
        // Terms are marked agreed up front so the tap goes straight to the membership check.
        MyPreference.setPreferenceValue(app, "AiChatTerms", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> GlobalApplication.isMember);

        main.binding.llAiChat.performClick();
        // Page 2 of the home pager is the chat page; a member switches tabs instead of starting
        // another activity.
        assertEquals(2, main.pagerHome.getCurrentItem());
        assertNull(shadowOf(main).getNextStartedActivity());
        WebView chat = TestSupport.page(main, AiChatFragment.class).findViewById(R.id.webview);
        // The web page loads asynchronously, so the looper runs until some URL has been loaded.
        TestSupport.idleUntil(() -> shadowOf(chat).getLastLoadedUrl() != null);
        // The page URL carries the token returned by signedInUser, which is how the chat page gets
        // the user's identity.
        assertTrue(shadowOf(chat).getLastLoadedUrl().contains(token));
    }

    private static void assertMembershipRequested(MainActivity main) {
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BuyMembershipActivity.class.getName(), request.intent.getComponent().getClassName());
        // 502 is the request code the main screen uses for this membership request; the reply is
        // matched on it.
        assertEquals(502, request.requestCode);
        assertEquals("true", request.intent.getStringExtra("fromAiChat"));
        // A new task would answer the request at once with a cancel, never with the 502 reply.
        assertEquals(0, request.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** A membership bought earlier: its purchase as the app reports it to the backend. */
    private void reportPurchase(String productId) {
        // A one-element array so the anonymous callback can report completion to the waiting loop.
        boolean[] done = new boolean[1];
        try {
            JSONObject purchase = new JSONObject().put("purchaseToken", "earlier").put("productId", productId);
            new APIServer(app).sendPurchaseToServerApi(new APIResponse() {
                @Override
                public void onSuccess(JSONObject reply) {
                    // Done only when the reply has a success key; a failure leaves it false and
                    // the wait below never ends.
                    done[0] = reply.has("success");
                }

                @Override
                public void onFailure(String error) {
                }
            }, purchase);
        } catch (JSONException e) {
            // The JSON puts use fixed keys and strings, so a JSONException here is turned
            // unchecked rather than declared.
            throw new IllegalStateException(e);
        }
        // Runs the looper until the backend has answered the purchase report.
        TestSupport.idleUntil(() -> done[0]);
    }
}
