/*
 * Exercises TaskRunner's integer kinds against real or Robolectric-backed objects. These cover
 * service unbinding, toolbar menu rebuilds, list auto-scrolling, drawer peeking, pager settling,
 * LiveData delivery, Room invalidation refresh, offerwall and video screens, and several small
 * payload hand-offs. Each test builds the object a kind expects, runs the task synchronously
 * through run(), and checks the side effect. Listener output goes into the shared heard list in
 * call order.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Binder;
import android.os.IBinder;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.LiveDataPostingKt;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerSettlingKt;

import app.room.DatabaseWrapper;
import app.room.TableObserverEntry;
import autoscroll.ListAutoScroller;
import callbacks.CallbackHolder;
import clicks.ClickBinder;
import com.ayetstudios.publishersdk.OfferwallActivity;
import com.ayetstudios.publishersdk.VideoActivity;
import dbhelper.OpenHelperImpl;
import drawables.ToggleDrawable;
import drawer.DrawerHost;
import drawer.DrawerParams;
import drawer.PeekTask;
import kotlin.Unit;
import offerwall.OfferwallBridge;
import offerwall.VideoBridge;
import toolbar.ToolbarMenuHost;
import unnamed.HostReference;
import util.ScheduledEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerLibraryKindsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<Object> heard = new ArrayList<>();

    @Test
    public void anUnbindWithTheCurrentTokenUnbindsOnceAndClearsTheSharedSlot() {
        ComponentName name = new ComponentName(context, "Sync");
        // The shadow returns this binder for the component, so bindService succeeds and the later
        // unbind is recorded.
        shadowOf(context).setComponentNameAndServiceForBindService(name, new Binder());
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName n, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName n) {
            }
        };
        context.bindService(new Intent().setComponent(name), connection, Context.BIND_AUTO_CREATE);
        UnbindRequest.BoundService manager = new UnbindRequest.BoundService(context, connection);
        // The manager is published in the shared slot so that the unbind can clear it.
        BindingRegistry.active.set(manager);

        new TaskRunner(new UnbindRequest(manager, 0), 0).run();
        // A second run with the same token is expected to do nothing, so the shadow records the
        // connection only once.
        new TaskRunner(new UnbindRequest(manager, 0), 0).run();
        assertEquals(List.of(connection), shadowOf(context).getUnboundServiceConnections());
        assertEquals(Long.MIN_VALUE, manager.state.get());
        assertNull(BindingRegistry.active.get());
    }

    @Test
    public void theToolbarMenuIsRebuiltAndLeftEmptyWhenItsPreparationFails() {
        boolean[] prepared = {true};
        // The proxy adds a Refresh item in onCreatePanelMenu and answers every other callback with
        // prepared[0]. Flipping that flag therefore decides whether menu preparation succeeds.
        Window.Callback callback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Window.Callback.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onCreatePanelMenu")) {
                        ((Menu) args[1]).add("Refresh");
                        return true;
                    }
                    return prepared[0];
                });
        ToolbarMenuHost host = new ToolbarMenuHost(context, callback);
        // A stale item shows that kind 1 clears the menu before rebuilding it.
        host.panelMenu().add("Stale");
        new TaskRunner(host, 1).run();
        assertEquals(1, host.panelMenu().size());
        assertEquals("Refresh", host.panelMenu().getItem(0).getTitle());
        prepared[0] = false;
        new TaskRunner(host, 1).run();
        // When preparation returns false, the rebuilt menu is cleared instead of keeping Refresh.
        assertEquals(0, host.panelMenu().size());
    }

    @Test
    public void theScrollingWidgetsCheckTheToggleScrollTheListPeekTheDrawerAndSettleThePager() {
        ToggleDrawable toggle = new ToggleDrawable();
        new TaskRunner(toggle, 2).run();
        // Kind 2 puts state_checked first in the drawable's state.
        assertEquals(android.R.attr.state_checked, toggle.getState()[0]);

        ListView list = new ListView(context);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 50; i++) rows.add("Row " + i);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
        // Measuring and laying out at 200 by 300 gives the list real children, which getChildAt(0)
        // below needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 300);
        View touched = new View(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Each touch event's masked action is recorded, so the test can see the cancel the
                // scroller sends.
                return heard.add(event.getActionMasked());
            }
        };
        ListAutoScroller scroller = new ListAutoScroller(touched, list);
        scroller.animating = true;
        // needsCancel makes the first run send ACTION_CANCEL to the touched view. Across both runs
        // only one cancel is recorded.
        scroller.needsCancel = true;
        long now = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
        // startTime 250 ms ago and deltaTime 16 ms ago, with a target velocity of 1, set up one
        // scroll step. The test expects that step to move the rows up by 12 pixels.
        scroller.scroller.startTime = now - 250;
        scroller.scroller.deltaTime = now - 16;
        scroller.scroller.targetVelocityY = 1f;
        int top = list.getChildAt(0).getTop();
        new TaskRunner(scroller, 3).run();
        assertEquals(top - 12, list.getChildAt(0).getTop());
        assertEquals(List.of(MotionEvent.ACTION_CANCEL), heard);
        scroller.scroller.targetVelocityY = 0f;
        // With zero target velocity the next run stops the animation.
        new TaskRunner(scroller, 3).run();
        assertFalse(scroller.animating);

        DrawerHost layout = new DrawerHost(context);
        View left = new View(context);
        View right = new View(context);
        // Gravity 3 and 5 are the platform's LEFT and RIGHT, so one drawer sits off each edge of
        // the 1080-wide host.
        layout.addView(left, new DrawerParams(300, 1000, 3));
        layout.addView(right, new DrawerParams(300, 1000, 5));
        layout.layout(0, 0, 1080, 1000);
        left.layout(-300, 0, 0, 1000);
        right.layout(1080, 0, 1380, 1000);
        right.setOnTouchListener((v, event) -> heard.add(event.getActionMasked()));
        ViewDragHelper dragger = ViewDragHelper.create(layout, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return true;
            }
        });
        new TaskRunner(new PeekTask(dragger, 3, layout), 5).run();
        assertSame(left, dragger.getCapturedView());
        assertEquals(ViewDragHelper.STATE_SETTLING, dragger.getViewDragState());
        assertTrue(((DrawerParams) left.getLayoutParams()).peeking);
        assertTrue(layout.mChildrenCanceledTouch);
        // The second ACTION_CANCEL comes from the right drawer, whose touch is cancelled when kind
        // 5 peeks the left one; the first came from the scroller.
        assertEquals(List.of(MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_CANCEL), heard);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                heard.add("state " + state);
            }
        });
        activity.setContentView(pager);
        // The Kotlin helper puts the pager into the settling state without a real scroll, so kind
        // 9 has a settle to complete.
        ViewPagerSettlingKt.setScrollState(pager, ViewPager.SCROLL_STATE_SETTLING);
        new TaskRunner(pager, 9).run();
        assertEquals("state 0", heard.get(heard.size() - 1));
        // Ending the settle reports state 0, the idle state. With the default offscreen limit of
        // one page, the pager holds pages 0 and 1.
        assertEquals(2, pager.getChildCount());
    }

    @Test
    public void aPostedLiveDataValueIsHandedToItsObservers() {
        MutableLiveData<Object> live = new MutableLiveData<>();
        live.observeForever(heard::add);
        // The pending value is set directly so kind 7 has something to deliver. After delivery the
        // field is expected to hold the NOT_SET marker again.
        LiveDataPostingKt.setMPendingData(live, "posted");
        new TaskRunner(live, 7).run();
        assertEquals(List.of("posted"), heard);
        assertSame(LiveDataPostingKt.getNotSet(live), LiveDataPostingKt.getMPendingData(live));
    }

    @Test
    public void aRoomRefreshTellsTheObserversOfTheInvalidatedTablesOnceAndClearsTheFlags() {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
                // Tables 0 and 2 are flagged invalidated and table 1 is not.
                db.execSQL("INSERT INTO room_table_modification_log VALUES (0, 1), (1, 0), (2, 1)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        DatabaseWrapper tracker = new DatabaseWrapper(new DatabaseWrapper.Database(new OpenHelperImpl(helper)), 3);
        // The observer watches tables 0 and 1 as users and coins, so only users is invalidated
        // among them. Table 2 is flagged but has no observer.
        tracker.observerMap.put("o", new TableObserverEntry(new int[]{0, 1}, new String[]{"users", "coins"}, names -> {
            heard.add(names);
            return Unit.INSTANCE;
        }));
        tracker.pendingRefresh.set(true);
        new TaskRunner(tracker, 8).run();
        // The second run finds pendingRefresh already cleared by the first, so observers are told
        // only once.
        new TaskRunner(tracker, 8).run();
        assertEquals(List.of(Set.of("users")), heard);
        // The refresh also resets every invalidated flag in the log table, including table 2's.
        assertEquals(0, android.database.DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "room_table_modification_log", "invalidated = 1"));
    }

    @Test
    public void theAyetScreensGoBackAndTheVideoScreensMarkTheVideoPlayed() {
        OfferwallActivity offerwall = Robolectric.buildActivity(OfferwallActivity.class).setup().get();
        new TaskRunner(new OfferwallBridge(offerwall), 11).run();
        // Kind 11 goes back on the offerwall screen, which finishes the activity.
        assertTrue(offerwall.isFinishing());

        VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup().get();
        for (TaskRunner task : List.of(new TaskRunner(new VideoBridge(video), 12), new TaskRunner(new VideoBridge(video), 13), new TaskRunner(video))) {
            // videoCompleted is static, so it is reset before each task. This shows that kinds 12
            // and 13 and the one-argument constructor each set it.
            VideoActivity.videoCompleted = false;
            task.run();
            assertTrue(VideoActivity.videoCompleted);
        }
    }

    @Test
    public void theSmallTasksHandTheirPayloadOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Kind 10 finishes the held activity.
        new TaskRunner(new HostReference(activity), 10).run();
        assertTrue(activity.isFinishing());

        // The executor logs first and then runs the runnable, so kind 15 yields scheduled followed
        // by ran.
        new TaskRunner(new ScheduledEntry(task -> {
            heard.add("scheduled");
            task.run();
        }, () -> heard.add("ran")), 15).run();
        new TaskRunner(new CallbackHolder(() -> heard.add("complete")), 21).run();
        View view = new View(context);
        // Kind 26 only installs the click listener; performClick is what fires it.
        new TaskRunner(new ClickBinder(view, v -> heard.add("clicked")), 26).run();
        view.performClick();
        new TaskRunner((kotlin.jvm.functions.Function0<Unit>) () -> {
            heard.add("invoked");
            return Unit.INSTANCE;
        }, 27).run();
        assertEquals(List.of("scheduled", "ran", "complete", "clicked", "invoked"), heard);
        // Kind 6 with a plain string payload is expected to throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new TaskRunner("value", 6).run());
    }
}
