/*
 * Sets up the start screen. On the first launch it seeds three progress rows through
 * DatabaseHelper. It then fills a ViewPager with three tab fragments titled from tabNames and
 * links a TabLayout to the pager. When the static rate flag is set before the activity is created,
 * a one-time dialog appears whose Rate button opens the app's store page. The options menu has a
 * single item, which opens PrivacyPolicy.
 */
package com.RalriNex.FitnessWorkoutHome;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.RalriNex.FitnessWorkoutHome.database.DatabaseHelper;
import com.RalriNex.FitnessWorkoutHomeExercises.R;

/**
 * The start screen: the levels, the planks and the BMI calculator as three tabs.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Static, set by ExerciseActivityFrag2Female when a workout day starts.
     */
    public static int Dayscounter;
    /**
     * Static, handed over once by Completion after a finished day. It asks once to rate the app.
     */
    public static boolean rate = false;

    /**
     * Its length is the page count and each index is a tab title, so a new tab needs a title here
     * and a case in getItem.
     */
    private final String[] tabNames = {"Levels", "Planks", "BMI"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The first start stores a zero count for levels 1 to 3. The updates of DaysExercise2 and
        // the restart button only change existing rows.
        DatabaseHelper db = new DatabaseHelper(this);
        // Only an empty table triggers seeding, so later launches keep their stored counts; a
        // table that holds only one or two rows is not topped up.
        if (db.getAllContactsDBs().isEmpty()) {
            for (int day = 1; day <= 3; day += 1) {
                db.insertStart(day, 0);
            }
        }

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 and 1 map to FragmentOne and PlankFragment; any other position,
                // which with three titles can only be 2, gets GraphFragment.
                switch (position) {
                    case 0:
                        return new FragmentOne();
                    case 1:
                        return new PlankFragment();
                    default:
                        return new GraphFragment();
                }
            }

            @Override
            public int getCount() {
                return tabNames.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabNames[position];
            }
        });
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(pager);

        // The flag is cleared before the dialog is built, so a later onCreate, for example after a
        // rotation, does not ask again.
        if (rate) {
            rate = false;
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setMessage("Do you like this app? Please rate it.");
            builder.setPositiveButton("Rate",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.RalriNex.FitnessWorkoutHomeExercises"));
                            startActivity(intent);
                        }
                    });
            // Later passes a null listener, so the button only dismisses the dialog and rate stays
            // false.
            builder.setNegativeButton("Later", null);
            builder.create().show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Privacy Policy");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is not checked; this works because onCreateOptionsMenu adds exactly one item.
        startActivity(new Intent(MainActivity.this, PrivacyPolicy.class));
        return true;
    }
}
