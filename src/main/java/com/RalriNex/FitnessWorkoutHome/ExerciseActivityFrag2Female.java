/*
 * Lists the exercises of one of three workout levels in a two-column grid and starts that workout.
 * The static position, set before the activity opens, picks the level label. It also selects,
 * through the getter switches, one of three groups of parallel arrays: drawables, rep labels, rep
 * counts and titles. The start button copies the chosen group's images, counts and titles into
 * DaysExercise2's static fields and then launches it. getAllMoves reports each group's length,
 * which is used for progress values elsewhere.
 */
package com.RalriNex.FitnessWorkoutHome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.RalriNex.FitnessWorkoutHomeExercises.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ExerciseActivityFrag2Female extends AppCompatActivity {
    private AdView mAdView;
    RecyclerView recyclerView;
    GridLayoutManager recyclerViewLayoutManager;
    ImageView back;
    TextView day, tool;
    Button Start;
    /**
     * Level index 0, 1 or 2. Any other value leaves the label unchanged and makes every getter
     * return null.
     */
    public static int position;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_frag2);

        //Banner Ads
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        back = findViewById(R.id.back);
        day = findViewById(R.id.day);
        Start = findViewById(R.id.start);
        tool = findViewById(R.id.st);

        if (position == 0) {
            tool.setText("Beginner");
        }
        if (position == 1) {
            tool.setText("Intermediate");
        }

        if (position == 2) {
            tool.setText("Advanced");
        }

        recyclerView = findViewById(R.id.recyclerView);

        // The grid shows the text labels from getMoves, while the workout itself gets the numeric
        // counts from getMovBar.
        RecyclerViewFrag2 recyclerViewAdapter = new RecyclerViewFrag2(context, getImgArray(position), getTitle(position), getMoves(position));
        recyclerView.setAdapter(recyclerViewAdapter);

        recyclerViewLayoutManager = new GridLayoutManager(ExerciseActivityFrag2Female.this, 2);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        Start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // These static fields must be set before DaysExercise2 starts, because its
                // onCreate reads them straight away.
                DaysExercise2.gifs = getImgArray(position);
                DaysExercise2.moves = getMovBar(position);
                DaysExercise2.title = getTitle(position);
                DaysExercise2.position = position;

                MainActivity.Dayscounter = 0;

                Intent myIntent = new Intent(ExerciseActivityFrag2Female.this, DaysExercise2.class);
                startActivity(myIntent);

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();

            }
        });

    }

    /**
     * Index i of images1, move1, mov1 and mTitle1 describes the same exercise, so all four must
     * keep the same order and length (ten each). move1 holds the label shown in the grid, and mov1
     * holds the rep target.
     */
    Integer[] images1 = {R.drawable.abdominal_bridge, R.drawable.ankle_tap_push_ups, R.drawable.arm_circles, R.drawable.biceps_stretch, R.drawable.boat_twist, R.drawable.crab_kicks,
            R.drawable.crunches, R.drawable.lunge_kicks, R.drawable.mountain_climber_twist, R.drawable.pilates_grasshopper};
    String[] move1 = {"x10", "x10", "x10", "x10", "x6", "x10", "x10", "x10", "x6", "x10"};
    /**
     * At one rep per four-second tick in DaysExercise2, a target of 10 takes about 40 seconds.
     */
    Integer[] mov1 = {10, 10, 10, 10, 6, 10, 10, 10, 6, 10};

    Integer[] images2 = {R.drawable.plank_leg_extension, R.drawable.pushups, R.drawable.shrim_squat, R.drawable.side_crunch, R.drawable.side_leg_lifts, R.drawable.side_lunge,
            R.drawable.sit_up, R.drawable.split_squat, R.drawable.squat_side_kick, R.drawable.standing_open_the_gate};
    String[] move2 = {"x15", "x12", "x15", "x20", "x15", "x15", "x15", "x15", "x20", "x15"};
    Integer[] mov2 = {15, 12, 15, 20, 15, 15, 15, 15, 20, 15};

    /**
     * The advanced group reuses drawables from the other two groups.
     */
    Integer[] images3 = {R.drawable.t_press_exercise, R.drawable.abdominal_bridge, R.drawable.ankle_tap_push_ups, R.drawable.crab_kicks, R.drawable.crunches, R.drawable.mountain_climber_twist,
            R.drawable.pushups, R.drawable.shrim_squat, R.drawable.split_squat, R.drawable.squat_side_kick};
    String[] move3 = {"x20", "x24", "x24", "x24", "x24", "x24", "x24", "x24", "x24", "x24"};
    Integer[] mov3 = {20, 24, 24, 24, 24, 24, 24, 24, 24, 24};

    private String[] mTitle1 = {
            "ABDOMINAL BRIDGE", "ANKLE TAP PUSH UPS", "ARM CIRCLES", "BICEPS STRETCH", "BOAT TWIST",
            "CRAB KICKS", "CRUNCHES", "LUNGE KICKS", "MOUNTAIN CLIMBER TWIST", "PILATE GRASSHOPPER"
    };

    private String[] mTitle2 = {
            "PLANK LEG EXTENSION", "PUSH-UPS", "SHRIMP SQUAT", "SIDE CRUNCH", "SIDE LEG LIFTS",
            "SIDE LUNGE", "SIT UPS", "SPLIT SQUAT", "SQUAT SIDE KICK", "STANDING OPEN THE GATE"
    };

    private String[] mTitle3 = {
            "T PRESS EXERCISE", "ABDOMINAL BRIDGE", "ANKLE TAP PUSH-UPS", "CRAB KICKS", "CRUNCHES",
            "MOUNTAIN CLIMBER TWIST", "PUSH-UPS", "SHRIMP SQUAT", "SPLIT SQUAT", "SQUAT SIDE KICK"
    };


    /**
     * Returns the array held in the field itself, so changes made by a caller show up in this
     * instance.
     */
    public Integer[] getImgArray(int c) {
        switch (c) {
            case 0:
                return images1;
            case 1:
                return images2;
            case 2:
                return images3;
            default:
                return null;
        }
    }


    public String[] getTitle(int c) {
        switch (c) {
            case 0:
                return mTitle1;
            case 1:
                return mTitle2;
            case 2:
                return mTitle3;
            default:
                return null;
        }
    }

    public String[] getMoves(int c) {
        switch (c) {
            case 0:
                return move1;
            case 1:
                return move2;
            case 2:
                return move3;
            default:
                return null;
        }
    }

    // GET ALL THE WORKOUT LENGTH AMOUNT OF THE ARRAYS IN A TOGETHER FORM
    public int[] getAllMoves() {
        return new int[]{mov1.length, mov2.length, mov3.length};

    }

    // GET THE AMOUNT OF THE WORKOUT FOR THIS SPECIFIC ARRAY
    public Integer[] getMovBar(int c) {
        switch (c) {
            case 0:
                return mov1;
            case 1:
                return mov2;
            case 2:
                return mov3;
            default:
                return null;
        }
    }


}
