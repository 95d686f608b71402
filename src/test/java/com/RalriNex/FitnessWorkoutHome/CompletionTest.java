/*
 * Checks Completion. With rateCheck set, Home moves the flag into MainActivity.rate and clears
 * rateCheck, and MainActivity then consumes it. Rate opens the store page through ACTION_VIEW.
 */
package com.RalriNex.FitnessWorkoutHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.RalriNex.FitnessWorkoutHomeExercises.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CompletionTest extends AppTest {

    @Test
    public void homeHandsTheRateFlagOverOnceAndRateOpensTheStorePage() {
        Completion.rateCheck = true;
        Completion completion = Robolectric.buildActivity(Completion.class).setup().get();
        completion.findViewById(R.id.ratee).performClick();
        Intent store = shadowOf(completion).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(MainActivityTest.STORE, store.getDataString());

        // Home copies rateCheck into MainActivity.rate, and starting MainActivity clears rate
        // again as its dialog shows.
        completion.findViewById(R.id.home).performClick();
        assertTrue(MainActivity.rate);
        assertFalse(Completion.rateCheck);
        next(completion, MainActivity.class);
        assertFalse(MainActivity.rate);

        // With rateCheck already cleared, back also opens MainActivity but leaves rate false.
        completion.onBackPressed();
        next(completion, MainActivity.class);
        assertFalse(MainActivity.rate);
    }
}
