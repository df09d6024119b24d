/*
 * Runs the video earning flow end to end. The list screen loads three videos from AppServer and
 * the first card opens the details screen. Watching hands off a YouTube link, and the main looper
 * clock is advanced by the time spent away. On return a check sheet takes the video link, and only
 * a watch of over two minutes with the matching link is paid.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import localserver.AppServer;
import testsupport.Screens;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    /**
     * Kept in a field so a test can leave and come back to the same details screen again after
     * watch returns.
     */
    private ActivityController<VideoDetailsActivity> details;

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /** Opens the first listed video and watches it on YouTube for the given time. */
    private VideoDetailsActivity watch(String email, int seconds) throws Exception {
        VideoActivity videos = Screens.open(Robolectric.buildActivity(VideoActivity.class), email);
        RecyclerView list = videos.findViewById(R.id.recyclerView);
        // Waits up to 10 s for the three rows the server lists before clicking the first.
        Server.waitFor(() -> list.getChildCount() == 3, 10000);
        list.getChildAt(0).findViewById(R.id.cardView).performClick();
        // The details screen is built from the intent the card click started, so it receives what
        // the list passed on.
        details = Robolectric.buildActivity(VideoDetailsActivity.class, shadowOf(videos).getNextStartedActivity()).setup();
        details.get().findViewById(R.id.tv_watch).performClick();
        assertEquals("https://www.youtube.com/", Screens.nextLink(details.get()));
        // Idling the main looper moves the clock on by the given seconds, so 121 is just past 120
        // s of watching while 60 falls short.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        Screens.leaveAndReturn(details);
        return details.get();
    }

    /** Types the link into the check sheet and sends it. */
    private static Dialog check(String link) {
        Dialog sheet = Screens.dialogWith(R.id.et_video_link);
        ((EditText) sheet.findViewById(R.id.et_video_link)).setText(link);
        sheet.findViewById(R.id.tv_verify).performClick();
        return sheet;
    }

    @Test
    public void aVideoWatchedForTwoMinutesWithItsLinkCheckedIsPaid() throws Exception {
        VideoDetailsActivity video = watch("videos@example.com", 121);
        Dialog sheet = check("https://www.youtube.com/watch?v=example1");
        // Four seconds give the sheet's verification time to finish and close it.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertFalse(sheet.isShowing());
        Server.waitFor(() -> "5 coins added to your wallet".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(5, Screens.balance(video));
    }

    @Test
    public void aVideoLeftEarlyOrAWrongLinkPaysNothing() throws Exception {
        VideoDetailsActivity video = watch("early@example.com", 60);
        // Returning after only 60 s shows a plain alert, and finding it proves the early return
        // was flagged before the second, full watch.
        Screens.dialogWith(android.R.id.message);
        video.findViewById(R.id.tv_watch).performClick();
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        Screens.leaveAndReturn(details);
        check("https://www.youtube.com/watch?v=other");
        // The wrong video id is refused with a toast straight after the verify tap, with no wait.
        assertEquals("Failed to verify video url", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(0, Screens.balance(video));
    }
}
