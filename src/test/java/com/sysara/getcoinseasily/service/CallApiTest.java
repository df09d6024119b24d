/*
 * Tests the request path through AppServer, which setUp starts on a fresh activity and tearDown
 * stops. A logged-in request is answered and its handler runs once. An unknown token sends the
 * user to LoginActivity and clears the token without calling the handler. A request to a stopped
 * server still reaches the handler, with an error.
 */
package com.sysara.getcoinseasily.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import AppConfig.PrefsHelper;

import com.sysara.getcoinseasily.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

import localserver.AppServer;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class CallApiTest {
    private Activity app;

    @Before
    public void setUp() throws Exception {
        app = Robolectric.buildActivity(Activity.class).setup().get();
        Server.start(app);
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    @Test
    public void aRequestReachesTheServerAndItsHandlerGetsTheReply() {
        Server.login(app, "user@example.com");

        Map<String, String> credit = new HashMap<>();
        credit.put("title", "Daily Box");
        credit.put("coins", "5");
        // reply.calls counts handler invocations, so 1 proves the reply was delivered exactly
        // once.
        Server.Reply reply = Server.call(app, 1005, credit);
        Server.Reply balance = Server.call(app, 1003, new HashMap<>());

        assertEquals(1, reply.body().getAsJsonObject("status").get("code").getAsInt());
        assertEquals(1, reply.calls);
        assertEquals("5", balance.body().getAsJsonObject("data").get("coins").getAsString());
    }

    @Test
    public void anUnknownTokenEndsOnTheLoginScreen() {
        // PrefsHelper is constructed on this activity before its static putString and getString
        // are used.
        new PrefsHelper(app);
        PrefsHelper.putString("token", "no-such-token");

        Server.Reply reply = Server.call(app, 1003, new HashMap<>());

        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Zero handler calls: an unknown token is handled by logging out rather than by passing
        // the reply on.
        assertEquals(0, reply.calls);
        assertEquals("", PrefsHelper.getString("token"));
    }

    @Test
    public void aFailedRequestReachesOnError() {
        Server.login(app, "user@example.com");
        // Stopping the server after login leaves a valid token but nothing to answer it.
        AppServer.stop();

        Server.Reply reply = Server.call(app, 1003, new HashMap<>());

        assertNull(reply.json);
        assertNotNull(reply.error);
        assertEquals(1, reply.calls);
    }
}
