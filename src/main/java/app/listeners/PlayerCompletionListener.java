/*
 * Releases the FNO activity's media player once playback finishes and clears the activity's
 * reference. Later code in the activity then finds mediaPlayer null rather than a released player.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PaperTFNOActivity activity;

    public PlayerCompletionListener(final PaperTFNOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(final MediaPlayer mp) {
        final PaperTFNOActivity paperTFNOActivity = this.activity;
        Intrinsics.checkNotNullParameter(paperTFNOActivity, "this$0");
        final MediaPlayer mediaPlayer = paperTFNOActivity.mediaPlayer;

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // The field is cleared even when it was already null, so a released player is not kept.
        paperTFNOActivity.mediaPlayer = null;
    }
}
