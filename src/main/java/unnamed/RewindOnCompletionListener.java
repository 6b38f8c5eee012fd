/*
 * When playback finishes, seeks the player back to 0 ms so that the next start plays from the
 * beginning.
 */
package unnamed;

import android.media.MediaPlayer;

import com.renvanex.androidtoken.zxing.activity.CaptureActivity;

public class RewindOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final CaptureActivity activity;

    public RewindOnCompletionListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
