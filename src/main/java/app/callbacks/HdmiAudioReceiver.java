/*
 * Broadcast receiver whose behaviour is fixed by mode at construction. Mode 0, the no-argument
 * default, only shows a toast. Any other mode listens for HDMI audio plug broadcasts and records
 * the plug state in the static AudioStates.AudioPlugState.state, which any code reading that field
 * sees.
 */
package app.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.Toast;

import detection.DetectionStatus;

public final class HdmiAudioReceiver extends BroadcastReceiver {

    public int mode;

    public HdmiAudioReceiver() {
        this(0);
    }


    public HdmiAudioReceiver(int mode) {
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, android.content.Intent intent) {

        switch (mode) {
            case 0 -> {
                Toast.makeText(context, "Now open app 18 Seconds", Toast.LENGTH_SHORT).show();
            }
            default -> {
                if (AudioManager.ACTION_HDMI_AUDIO_PLUG.equals(intent.getAction())) {
                    // Defaults to -1 when the extra is missing; -1 or any value other than 0 and 1
                    // leaves the stored state unchanged.
                    final int state = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1);
                    switch (state) {
                        case 0 ->
                            AudioStates.AudioPlugState.state = DetectionStatus.NOT_DETECTED; // Unplugged
                        case 1 ->
                            AudioStates.AudioPlugState.state = DetectionStatus.UNKNOWN; // Plugged
                    }
                }
            }
        }
    }
}
