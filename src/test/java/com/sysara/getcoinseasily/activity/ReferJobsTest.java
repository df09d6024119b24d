/*
 * Checks the refer screen: it shows the referral bonus and the user's code, copies the code or the
 * whole share message to the clipboard, and shares the message. The share text is read back from
 * the `SHARE_MSG` preference, which must contain the code. The local server is stopped after the
 * test.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import AppConfig.PrefsHelper;

import com.sysara.getcoinseasily.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import localserver.AppServer;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class ReferJobsTest {

    @After
    public void tearDown() {
        AppServer.stop();
    }

    @Test
    public void referAndEarnShowsTheBonusAndCodeAndCopiesAndSharesThem() throws Exception {
        ReferActivity refer = Screens.open(ReferActivity.class, "asha@example.com").get();
        // Bonus text and code come from the server for this new user, whose code here is "1".
        assertEquals("You get 100 coins", ((TextView) refer.findViewById(R.id.refer_bonus)).getText().toString());
        assertEquals("1", ((TextView) refer.findViewById(R.id.refer_code)).getText().toString());

        ClipboardManager clipboard = (ClipboardManager) refer.getSystemService(Context.CLIPBOARD_SERVICE);
        refer.findViewById(R.id.refer_code).performClick();
        // Tapping the code itself puts only the code on the clipboard.
        assertEquals("1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        String shareMessage = PrefsHelper.getString("SHARE_MSG");
        // The stored share message embeds the same code, as "code 1".
        assertTrue(shareMessage.contains("code 1"));
        refer.findViewById(R.id.txtCopy).performClick();
        // The copy button puts the whole message on the clipboard, replacing the code.
        assertEquals(shareMessage, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        refer.findViewById(R.id.btn_more).performClick();
        // More share options starts a chooser; the ACTION_SEND intent inside it carries the
        // message as `EXTRA_TEXT`.
        Intent share = Shadows.shadowOf(refer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(shareMessage, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
