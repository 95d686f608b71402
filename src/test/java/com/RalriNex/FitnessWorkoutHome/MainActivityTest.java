package com.RalriNex.FitnessWorkoutHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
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
        assertTrue(main instanceof AppCompatActivity);
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Levels", tabs.getTabAt(0).getText());
        assertEquals("BMI", tabs.getTabAt(2).getText());
        ViewPager pager = main.findViewById(R.id.pager);
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof FragmentOne);
        assertTrue(tab(main, 1).findViewById(R.id.my_recycler_view) != null);
        assertTrue(tab(main, 2).findViewById(R.id.calculate) != null);
        assertEquals(3, db.getAllContactsDBs().size());
        assertEquals("3", db.getAllContactsDBs().get(2).getDay());
        // The seeded rows are what the progress updates change.
        assertEquals(1, db.updateCountDB("2", "3"));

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
        assertFalse(MainActivity.rate);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());

        main();
        assertEquals(ask, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void menuOpensThePrivacyPolicy() {
        MainActivity main = main();
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.getItem(0));
        PrivacyPolicy policy = next(main, PrivacyPolicy.class);
        TextView text = policy.findViewById(R.id.privacy_policy);
        assertEquals(4, ((Spanned) text.getText()).getSpans(0, text.length(), BulletSpan.class).length);
        assertTrue(text.getText().toString().contains("We do not collect Personal Information"));
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
    }
}
