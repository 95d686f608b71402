/*
 * Checks MainActivity. It covers three titled tabs backed by FragmentOne, PlankFragment and
 * GraphFragment, and seeding of the Days table on the first start only. It also covers the
 * one-time rate dialog that opens the store page, and the menu item that opens PrivacyPolicy with
 * its bulleted text.
 */
package com.RalriNex.FitnessWorkoutHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.widget.TextView;

import com.RalriNex.FitnessWorkoutHomeExercises.R;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AppTest {
    static final String STORE = "https://play.google.com/store/apps/details?id=com.RalriNex.FitnessWorkoutHomeExercises";

    @Test
    public void startShowsThreeTabsAndSeedsTheLevelsOnce() {
        MainActivity main = main();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Levels", tabs.getTabAt(0).getText());
        assertEquals("BMI", tabs.getTabAt(2).getText());
        // tab() finds FragmentOne, PlankFragment and GraphFragment by their classes.
        assertEquals("Beginner", text(row(tab(main, 0), 0), R.id.level));
        assertEquals("PUSH UP", text(row(tab(main, 1), 0), R.id.ex_name));
        assertEquals("Calculate", text(tab(main, 2), R.id.calculate));
        assertEquals(3, db.getAllContactsDBs().size());
        assertEquals("3", db.getAllContactsDBs().get(2).getDay());
        // The seeded rows are what the progress updates change.
        assertEquals(1, db.updateCountDB("2", "3"));

        // A second start finds rows and seeds nothing, so the count of 2 written above survives;
        // rate is still false, so no dialog appears.
        main();
        assertEquals(3, db.getAllContactsDBs().size());
        assertEquals(2, db.getCountDB(3));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateFlagAsksOnceAndOpensTheStorePage() {
        MainActivity.rate = true;
        MainActivity main = main();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // rate is already cleared while the dialog is up, before any button is tapped.
        assertFalse(MainActivity.rate);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());

        // Another start finds rate false, so the latest dialog is still the first one.
        main();
        assertEquals(ask, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void menuOpensThePrivacyPolicy() {
        MainActivity main = main();
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        // The menu has one item, at index 0, and selecting it opens PrivacyPolicy.
        main.onOptionsItemSelected(menu.getItem(0));
        PrivacyPolicy policy = next(main, PrivacyPolicy.class);
        TextView text = policy.findViewById(R.id.privacy_policy);
        // The policy text carries four bullet spans and includes its statement on personal
        // information.
        assertEquals(4, ((Spanned) text.getText()).getSpans(0, text.length(), BulletSpan.class).length);
        assertTrue(text.getText().toString().contains("We do not collect Personal Information"));
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
    }
}
