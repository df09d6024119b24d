/*
 * Covers two broadcast handlers. InstallAdReceiver, run as a service, must return START_STICKY and
 * show a toast for an added package only while the service exists. HdmiAudioReceiver built with 1
 * must record the HDMI plug state in the static AudioPlugState.state, which tearDown clears so
 * tests don't share it.
 */
package com.sysara.getcoinseasily.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;

import AudioStates.AudioPlugState;
import app.callbacks.HdmiAudioReceiver;
import detection.DetectionStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InstallAdReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AudioPlugState.state = null;
    }

    private void packageAdded() {
        // A package: URI matches how the system sends ACTION_PACKAGE_ADDED, and idling the main
        // looper delivers the broadcast to registered receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void whileTheServiceRunsAnAddedPackageShowsTheToast() {
        ServiceController<InstallAdReceiver> service = Robolectric.buildService(InstallAdReceiver.class).create();
        // Called directly with a null intent, which is what a sticky restart passes.
        assertEquals(Service.START_STICKY, service.get().onStartCommand(null, 0, 1));

        packageAdded();
        assertEquals("Now open app 18 Seconds", ShadowToast.getTextOfLatestToast());

        // Destroying the service must unregister its receiver. The reset clears the earlier toast,
        // so a null latest toast proves that none followed.
        service.destroy();
        ShadowToast.reset();
        packageAdded();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void theOtherModesRecordTheHdmiPlugState() {
        HdmiAudioReceiver receiver = new HdmiAudioReceiver(1);
        Intent plug = new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG);

        receiver.onReceive(app, new Intent(plug).putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0));
        assertEquals(DetectionStatus.NOT_DETECTED, AudioPlugState.state);
        receiver.onReceive(app, new Intent(plug).putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 1));
        assertEquals(DetectionStatus.UNKNOWN, AudioPlugState.state);
        // No plug state, or another broadcast: the state stays, and no toast shows.
        receiver.onReceive(app, plug);
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED).putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0));
        assertEquals(DetectionStatus.UNKNOWN, AudioPlugState.state);
        assertNull(ShadowToast.getLatestToast());
    }
}
