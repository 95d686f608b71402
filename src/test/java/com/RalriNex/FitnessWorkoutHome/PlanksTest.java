/*
 * Checks the Planks tab and PlanksActivity. The tab lists named planks, and each row's arrow opens
 * that plank with its picture. The timer runs a lead-in count with sound, then a whistle, then a
 * countdown of the entered minutes with a progress circle. It stops and resets, and at the end it
 * returns to MainActivity. Empty minutes give a toast.
 */
package com.RalriNex.FitnessWorkoutHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.RalriNex.FitnessWorkoutHomeExercises.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class PlanksTest extends AppTest {

    @Before
    public void sounds() {
        // Every media source reports a 5000 ms length with no preparation delay, so the players
        // can be prepared and started under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    /**
     * Types the minutes and taps Start, then returns the same activity so the call can wrap
     * next().
     */
    static PlanksActivity start(PlanksActivity planks, String minutes) {
        ((EditText) planks.findViewById(R.id.editTextMinute)).setText(minutes);
        planks.findViewById(R.id.imageViewStart).performClick();
        return planks;
    }

    static int visibility(PlanksActivity planks, int id) {
        return planks.findViewById(id).getVisibility();
    }

    @Test
    public void rowArrowOpensThePlankWithItsPicture() {
        MainActivity main = main();
        View planks = tab(main, 1);
        assertEquals("PUSH UP", text(row(planks, 0), R.id.ex_name));
        assertEquals("SPLIT SQUAT", text(row(planks, 2), R.id.ex_name));
        RecyclerView list = planks.findViewById(R.id.my_recycler_view);
        ((Plank_RecyclerViewAdapter) list.getAdapter()).exercise_name[0] = "PLANK";
        rebind(planks);
        assertEquals("PLANK", text(row(planks, 0), R.id.ex_name));
        assertEquals("SPLIT SQUAT", text(row(planks, 2), R.id.ex_name));
        row(planks, 2).findViewById(R.id.icon_arrow).performClick();
        PlanksActivity plank = start(next(main, PlanksActivity.class), "1");
        // 4.1 s covers the lead-in, after which the picture card shows the plank chosen from row
        // 2, split_squat.
        idle(4.1);
        ImageView picture = plank.findViewById(R.id.gif);
        assertEquals(R.drawable.split_squat, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void timerLeadsInCountsDownStopsResetsAndEnds() {
        PlanksActivity planks = Robolectric.buildActivity(PlanksActivity.class).setup().get();
        // Animators run by the clock, as on a phone, not all at once.
        ShadowChoreographer.setPaused(true);
        start(planks, "1");
        // 1.5 s into the lead-in the count reads 2, the first player is playing, the minutes field
        // is locked and the picture card is INVISIBLE.
        idle(1.5);
        assertEquals("2", ((TextView) planks.findViewById(R.id.txt)).getText().toString());
        assertTrue(planks.mMediaPlayer.isPlaying());
        assertFalse(planks.findViewById(R.id.editTextMinute).isEnabled());
        assertEquals(View.INVISIBLE, visibility(planks, R.id.gif_card));

        // By 5.7 s the lead-in is over: the whistle plays, the count text is GONE and the card
        // shows. One minute has counted down to 58 seconds, which the progress circle also reads.
        idle(4.2);
        assertTrue(planks.mMediaPlayer_whistle.isPlaying());
        assertEquals(View.GONE, visibility(planks, R.id.txt));
        assertEquals(View.VISIBLE, visibility(planks, R.id.gif_card));
        TextView time = planks.findViewById(R.id.textViewTime);
        assertEquals("00:00:58", time.getText().toString());
        assertEquals(58, ((ProgressBar) planks.findViewById(R.id.progressBarCircle)).getProgress());

        // Stop holds the time at 00:00:58 through five idle seconds, unlocks the minutes field and
        // shows Start again.
        planks.findViewById(R.id.imageViewStop).performClick();
        idle(5);
        assertEquals("00:00:58", time.getText().toString());
        assertTrue(planks.findViewById(R.id.editTextMinute).isEnabled());
        assertEquals(View.VISIBLE, visibility(planks, R.id.imageViewStart));

        start(planks, "1");
        idle(4.5);
        // Reset during the countdown brings the lead-in count back and hides the card, and no
        // activity starts yet.
        planks.findViewById(R.id.imageViewReset).performClick();
        idle(1);
        assertEquals(View.VISIBLE, visibility(planks, R.id.txt));
        assertEquals(View.INVISIBLE, visibility(planks, R.id.gif_card));
        assertNull(shadowOf(planks).getNextStartedActivity());
        // 64 more seconds are enough for the timer to end and open MainActivity.
        idle(64);
        next(planks, MainActivity.class);
    }

    @Test
    public void emptyMinutesAsksForMinutes() {
        start(Robolectric.buildActivity(PlanksActivity.class).setup().get(), "");
        assertEquals("Please enter the minutes", ShadowToast.getTextOfLatestToast());
    }
}
