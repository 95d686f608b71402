package com.RalriNex.FitnessWorkoutHome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.RalriNex.FitnessWorkoutHome.database.DatabaseHelper;
import com.RalriNex.FitnessWorkoutHomeExercises.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the tests share: the app's statics cleared, MainActivity launched, the clock advanced. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final Class<?>[] TABS = {FragmentOne.class, PlankFragment.class, GraphFragment.class};
    DatabaseHelper db;

    @Before
    public void clearStatics() {
        MainActivity.rate = false;
        Completion.rateCheck = false;
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        return main;
    }

    /** Lets the clock run in steps of 0.1 s, so that timers tick as they would on a phone. */
    static void idle(double seconds) {
        shadowOf(Looper.getMainLooper()).idle();
        for (long ms = (long) (seconds * 1000); ms > 0; ms -= 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(ms, 100)));
        }
    }

    /** Checks that from started the given screen and opens it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    /** The tab's fragment, after the tab is selected. */
    static Fragment fragment(MainActivity main, int index) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(index);
        idle(0);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == TABS[index]) {
                return fragment;
            }
        }
        throw new AssertionError("no tab " + index);
    }

    static View tab(MainActivity main, int index) {
        return fragment(main, index).getView();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Binds the tab's rows again, as a data refresh does, into the holders it already has. */
    static void rebind(View tab) {
        ((RecyclerView) tab.findViewById(R.id.my_recycler_view)).getAdapter().notifyDataSetChanged();
        idle(0.1);
    }

    static View row(View tab, int position) {
        RecyclerView list = tab.findViewById(R.id.my_recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
