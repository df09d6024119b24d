/*
 * Tests the MakanDekho screens against the local server. The category list loads four rows, and
 * clicking one starts the post list with that category's id. The post list loads a page of 20 and
 * fetches the next page when scrolled to its last post. Sharing a post builds text from the app
 * name, the post title and a link that carries the user's id.
 */
package com.sysara.getcoinseasily.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import AppConfig.PrefsHelper;
import localserver.AppServer;
import testsupport.Screens;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class MakanDekhoActivityTest {

    @After
    public void tearDown() {
        AppServer.stop();
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void aCategoryShowsItsPostsPageByPageAndAPostIsShared() throws Exception {
        // This Screens.open takes the unbuilt controller and returns the opened activity.
        MakanDekhoActivity categories = Screens.open(Robolectric.buildActivity(MakanDekhoActivity.class), "makan@example.com");
        RecyclerView list = categories.findViewById(R.id.recyclerView);
        // The categories arrive asynchronously; the fourth row is "Daily Quotes".
        Server.waitFor(() -> list.getChildCount() == 4, 10000);
        assertEquals("Daily Quotes", title(list.getChildAt(3)));
        list.getChildAt(3).performClick();
        Server.waitFor(() -> shadowOf(categories).peekNextStartedActivity() != null, 10000);
        Intent opened = shadowOf(categories).getNextStartedActivity();
        // The category id travels as the string extra "4".
        assertEquals("4", opened.getStringExtra("category_id"));

        // The post list is built from the intent the category click started.
        MakanDekhoListActivity posts = Robolectric.buildActivity(MakanDekhoListActivity.class, opened).setup().get();
        RecyclerView page = posts.findViewById(R.id.recyclerView);
        // The first page holds 20 posts.
        Server.waitFor(() -> posts.adapter.getItemCount() == 20, 10000);
        // Scrolling to the last post of the page loads the next one.
        page.scrollToPosition(19);
        // Going from 20 to 21 shows that the next page was fetched and appended.
        Server.waitFor(() -> posts.adapter.getItemCount() == 21, 10000);
        assertEquals(21, posts.adapter.getItemCount());

        View post = page.getChildAt(0);
        post.findViewById(R.id.ll_share).performClick();
        Intent share = shadowOf(posts).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Shared text: app name, a blank line, the post title, a blank line, then a link carrying
        // the stored USER_ID.
        assertEquals(categories.getString(R.string.app_name) + "\n\n" + title(post) + "\n\nhttps://apps.example/hindishayari/?code="
                + PrefsHelper.getString("USER_ID"), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
