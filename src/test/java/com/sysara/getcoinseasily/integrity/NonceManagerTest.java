/*
 * Exercises NonceManager.shared, whose cache is shared by every call, probing it through its
 * private static frequency and generatedToken fields. The first test spends the cached answers so
 * that the next server call must ask Play Integrity again. That request fails here, and the test
 * checks that the credit request then reaches its handler once and is not applied. The second test
 * feeds a token through TokenSuccessListener and checks that a later failed refresh leaves the
 * cached token and its nonce in place.
 */
package com.sysara.getcoinseasily.integrity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import listener.TokenSuccessListener;
import localserver.AppServer;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class NonceManagerTest {

    @After
    public void tearDown() {
        AppServer.stop();
    }

    @Test
    public void aRefreshThatFailsSendsTheRequestAtMostOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Server.start(activity);
        Server.login(activity, "nonce@example.com");
        // Find the call that asks Play Integrity (it is not answered at once), let it end, then
        // make the 300 calls that the cache answers: the next call asks again.
        boolean[] answered = new boolean[1];
        // A call whose callback has not run by the time it returns is the one that went to Play
        // Integrity. Cached answers call back at once, so the loop stops there; 302 only bounds
        // the search.
        for (int i = 0; i < 302; i++) {
            answered[0] = false;
            NonceManager.shared.getGeneratedToken(activity, (token, nonce, error) -> answered[0] = true);
            if (!answered[0]) {
                break;
            }
        }
        // A fixed 500 ms pause lets that pending request end before the 300 cached calls are made.
        Server.waitFor(() -> false, 500);
        for (int i = 0; i < 300; i++) {
            NonceManager.shared.getGeneratedToken(activity, (token, nonce, error) -> { });
        }

        Map<String, String> credit = new HashMap<>();
        credit.put("title", "Daily Box");
        credit.put("coins", "5");
        // The credit call needs a token and so meets the next Play request, which fails on this
        // device.
        Server.Reply reply = Server.call(activity, 1005, credit);
        Server.Reply balance = Server.call(activity, 1003, new HashMap<>());

        // One handler call with no JSON means the request failed once and was not retried, and a
        // balance of 0 shows that no coins were credited.
        assertEquals(1, reply.calls);
        assertEquals(null, reply.json);
        assertEquals("0", balance.body().getAsJsonObject("data").get("coins").getAsString());
    }

    @Test
    public void aCachedTokenKeepsItsNonceWhileALaterRequestIsPendingOrFailed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Server.start(activity);
        Field frequency = NonceManager.class.getDeclaredField("frequency");
        frequency.setAccessible(true);
        Field token = NonceManager.class.getDeclaredField("generatedToken");
        token.setAccessible(true);
        String[] first = new String[2];
        String[] later = new String[2];
        try {
            // A request that Play answers with a token, handed on as its success listener does.
            frequency.setInt(null, 300);
            NonceManager.shared.getGeneratedToken(activity, (t, nonce, error) -> { });
            new TokenSuccessListener((t, nonce, error) -> { first[0] = t; first[1] = nonce; })
                    .onSuccess(new IntegrityTokenResponse() {
                        @Override
                        public Task<Integer> showDialog(Activity activity, int code) {
                            return null;
                        }

                        @Override
                        public String token() {
                            return "token-1";
                        }
                    });
            // The next request fails on this device; the calls after it get the cached pair.
            frequency.setInt(null, 300);
            NonceManager.shared.getGeneratedToken(activity, (t, nonce, error) -> { });
            Server.waitFor(() -> false, 500);
            NonceManager.shared.getGeneratedToken(activity, (t, nonce, error) -> { later[0] = t; later[1] = nonce; });
        } finally {
            // generatedToken is static, so it is reset in finally to keep token-1 from leaking
            // into later tests even if a call throws.
            token.set(null, "");
        }
        assertEquals("token-1", later[0]);
        // The later call must return the nonce handed out with token-1, not a fresh one.
        assertEquals(first[1], later[1]);
    }
}
