/*
 * Checks the Levels tab. A stored day count shows on its level row as a percentage and a progress
 * wheel, and a refresh rebinds the rows in place. The arrow opens ExerciseActivityFrag2Female with
 * that level's exercises. Once a level is finished, the arrow leads to Completion and the restart
 * button resets the count.
 */
package com.RalriNex.FitnessWorkoutHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.RalriNex.FitnessWorkoutHomeExercises.R;

import org.junit.Test;

public class LevelsTest extends AppTest {

    @Test
    public void storedCountsShowAsPercentAndWheel() {
        // The first main() seeds the three rows so that the update finds one; the second main()
        // then reads the new count.
        main();
        db.updateCountDB("4", "1");
        MainActivity main = main();
        View levels = tab(main, 0);
        View beginner = row(levels, 0);
        assertEquals("Beginner", text(beginner, R.id.level));
        // A count of 4 gives 40%, and a count of 10 gives 100% further down, so each counted day
        // adds ten percent.
        assertEquals("40%", text(beginner, R.id.progresstext));
        assertEquals(40, ((ProgressBar) beginner.findViewById(R.id.progressBarMain)).getProgress());
        FragmentOne fragment = (FragmentOne) fragment(main, 0);
        assertEquals(144, fragment.proArray2[0]);
        assertEquals(40, fragment.perArray2[0]);
        assertEquals("Intermediate", text(row(levels, 1), R.id.level));
        assertEquals("0%", text(row(levels, 1), R.id.progresstext));
        assertEquals(View.VISIBLE, beginner.findViewById(R.id.icon_arrow).getVisibility());
        assertEquals(View.GONE, beginner.findViewById(R.id.restart_btn).getVisibility());

        // A refresh binds each row again into the holders already made.
        fragment.proArray[1] = 100;
        rebind(levels);
        assertEquals("100%", text(row(levels, 1), R.id.progresstext));
        assertEquals(View.VISIBLE, row(levels, 1).findViewById(R.id.restart_btn).getVisibility());
        assertEquals("0%", text(row(levels, 2), R.id.progresstext));
        assertEquals(View.GONE, row(levels, 2).findViewById(R.id.restart_btn).getVisibility());
    }

    @Test
    public void arrowOpensTheLevelWithItsExercises() {
        MainActivity main = main();
        row(tab(main, 0), 1).findViewById(R.id.icon_arrow).performClick();
        ExerciseActivityFrag2Female level = next(main, ExerciseActivityFrag2Female.class);
        assertEquals("Intermediate", text(level, R.id.st));
        RecyclerView exercises = level.findViewById(R.id.recyclerView);
        // Intermediate lists ten exercises in a two-column grid, each with a title, a repeat count
        // and a picture whose resource id is kept as the image view's tag.
        assertEquals(10, exercises.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) exercises.getLayoutManager()).getSpanCount());
        View first = exercises.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("PLANK LEG EXTENSION", text(first, R.id.tvTitle));
        assertEquals("x15", text(first, R.id.times));
        assertEquals(R.drawable.plank_leg_extension, first.findViewById(R.id.img_thumb).getTag());
        level.findViewById(R.id.back).performClick();
        assertTrue(level.isFinishing());
    }

    @Test
    public void finishedLevelOpensCompletionAndRestartsFromZero() {
        main();
        // Day 3, the Advanced row, set to 10 reaches 100%. Its arrow is INVISIBLE, but
        // performClick still reaches its listener, which opens Completion instead of the level.
        db.updateCountDB("10", "3");
        MainActivity main = main();
        View advanced = row(tab(main, 0), 2);
        assertEquals("100%", text(advanced, R.id.progresstext));
        assertEquals(View.INVISIBLE, advanced.findViewById(R.id.icon_arrow).getVisibility());
        assertEquals(View.VISIBLE, advanced.findViewById(R.id.restart_btn).getVisibility());
        advanced.findViewById(R.id.icon_arrow).performClick();
        next(main, Completion.class);

        // Restart writes 0 for day 3 and starts MainActivity again, which then shows 0%.
        advanced.findViewById(R.id.restart_btn).performClick();
        assertEquals(0, db.getCountDB(3));
        MainActivity again = next(main, MainActivity.class);
        assertEquals("0%", text(row(tab(again, 0), 2), R.id.progresstext));
    }
}
