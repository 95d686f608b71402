/*
 * Drives a whole workout day from the Levels tab. tapStart opens a level and taps Start, startDay
 * follows into DaysExercise2, and finishExercise idles until a rest dialog appears. Each Next in
 * the rest dialog stores one more finished exercise for the day, and the tenth leads to Completion
 * with rateCheck set. Reps tick every 4 s and hold while paused or while the cancel dialog is
 * open. A rebuilt activity goes on counting, and back in the rest dialog saves progress that the
 * next start resumes from.
 */
package com.RalriNex.FitnessWorkoutHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.RalriNex.FitnessWorkoutHomeExercises.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class WorkoutTest extends AppTest {

    /** Opens the level from MainActivity and taps its Start, as a user does. */
    static ExerciseActivityFrag2Female tapStart(int level) {
        MainActivity main = main();
        row(tab(main, 0), level).findViewById(R.id.icon_arrow).performClick();
        ExerciseActivityFrag2Female exercises = next(main, ExerciseActivityFrag2Female.class);
        exercises.findViewById(R.id.start).performClick();
        return exercises;
    }

    static DaysExercise2 startDay(int level) {
        // next checks that Start launched DaysExercise2 and builds it from the intent Start sent.
        return next(tapStart(level), DaysExercise2.class);
    }

    /** Counts reps every 4 s until the rest dialog of the exercise comes. */
    static Dialog finishExercise() {
        // The loop compares dialog identity, not a count: it ends as soon as a newer dialog is the
        // latest. 30 ticks of 4 s, or 120 s, bound the wait.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int tick = 0; tick < 30 && ShadowDialog.getLatestDialog() == before; tick++) {
            idle(4);
        }
        assertNotSame(before, ShadowDialog.getLatestDialog());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void advancedDayRunsToCompletion() {
        main();
        // Level row 2 keeps its progress under day 3, which is why the counts below read day 3.
        DaysExercise2 day = startDay(2);
        assertEquals("T PRESS EXERCISE", text(day, R.id.information));
        // Nine Next taps: after the k-th, day 3 holds k and the upper counter shows k+1, so after
        // the first tap it holds 1 and shows "2".
        for (int exercise = 1; exercise < 10; exercise++) {
            finishExercise().findViewById(R.id.next).performClick();
            idle(0);
            assertEquals(exercise, db.getCountDB(3));
            assertEquals(String.valueOf(exercise + 1), text(day, R.id.uprCount));
        }
        // The tenth exercise needs no Next: finishing it stores 10 and opens Completion directly.
        finishExercise();
        assertEquals(10, db.getCountDB(3));
        next(day, Completion.class);
        assertTrue(Completion.rateCheck);
    }

    @Test
    public void repsCountEvery4SecondsAndPauseOrBackHoldThem() {
        DaysExercise2 day = startDay(0);
        assertEquals("1", text(day, R.id.myTextProgress));
        assertEquals("/10", text(day, R.id.myText2));
        // The count starts at 1, one 4 s tick by 4.5 s makes it 2, and the progress bar follows
        // the count.
        idle(4.5);
        assertEquals("2", text(day, R.id.myTextProgress));
        assertEquals(2, ((ProgressBar) day.findViewById(R.id.progressBar)).getProgress());

        day.findViewById(R.id.pause).performClick();
        assertEquals(View.VISIBLE, day.findViewById(R.id.play).getVisibility());
        // Twelve seconds of pause leave the count at 2; after Play, 4.5 s later it reads 4.
        idle(12);
        assertEquals("2", text(day, R.id.myTextProgress));
        day.findViewById(R.id.play).performClick();
        idle(4.5);
        assertEquals("4", text(day, R.id.myTextProgress));

        // The cancel dialog also holds the count: 8 s with it open leave 4, and the negative
        // button lets it go on to 6.
        day.findViewById(R.id.back).performClick();
        AlertDialog cancel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to cancel this workout?", shadowOf(cancel).getMessage().toString());
        idle(8);
        assertEquals("4", text(day, R.id.myTextProgress));
        cancel.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(4.5);
        assertEquals("6", text(day, R.id.myTextProgress));

        // The positive button on the cancel dialog, here reached by the back key, leaves for
        // MainActivity without storing progress, so day 1 stays 0.
        day.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        next(day, MainActivity.class);
        assertEquals(0, db.getCountDB(1));
    }

    @Test
    public void aRotatedWorkoutGoesOnCounting() {
        ActivityController<DaysExercise2> day = Robolectric.buildActivity(DaysExercise2.class,
                shadowOf(tapStart(0)).getNextStartedActivity()).setup();
        idle(4.5);
        // recreate rebuilds the activity as a configuration change does; 4.5 s after it the count
        // reads 2.
        day.recreate();
        idle(4.5);
        assertEquals("2", text(day.get(), R.id.myTextProgress));
        day.get().findViewById(R.id.pause).performClick();
    }

    @Test
    public void backInTheRestDialogStoresProgressAndTheLevelResumesThere() {
        DaysExercise2 day = startDay(0);
        Dialog rest = finishExercise();
        // Back in the rest dialog stores the finished exercise, count 1 for day 1, and closes the
        // day.
        rest.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, db.getCountDB(1));
        assertTrue(day.isFinishing());
        next(day, MainActivity.class);

        // The next start of the same level begins at its second exercise, ANKLE TAP PUSH UPS,
        // numbered 2.
        DaysExercise2 again = startDay(0);
        assertEquals("ANKLE TAP PUSH UPS", text(again, R.id.information));
        assertEquals("2", text(again, R.id.uprCount));
        again.findViewById(R.id.pause).performClick();
    }
}
