/*
 * Builds the main list of three workout series, each showing a progress value read from the
 * database. mainProg and mainProg2 load the saved exercise count for series 1 to 3. They turn it
 * into a percentage and a degree value using the series lengths from ExerciseActivityFrag2Female.
 * Both run before the adapter is built, so the arrays handed to it are already filled.
 */
package com.RalriNex.FitnessWorkoutHome;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.RalriNex.FitnessWorkoutHome.database.DatabaseHelper;
import com.RalriNex.FitnessWorkoutHomeExercises.R;

public class FragmentOne extends Fragment {
    public Context mContext;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView.Adapter recyclerView_Adapter;
    DatabaseHelper db;
    /**
     * One row image per series; the count of three matches the three series and the size of the
     * progress arrays.
     */
    public Integer[] images = {R.drawable.arrow, R.drawable.arrow, R.drawable.arrow};

    int[] proArray = new int[3];
    int[] perArray = new int[3];
    int[] proArray2 = new int[3];
    int[] perArray2 = new int[3];


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_one, container, false);
        mContext = rootView.getContext();

        db = new DatabaseHelper(mContext);

        mainProg();
        mainProg2();

        db.getAllContactsDBs();


        mRecyclerView = rootView.findViewById(R.id.my_recycler_view);

        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);


        recyclerView_Adapter = new RecyclerViewAdapterMain(mContext, images, proArray, proArray2, perArray2);
        mRecyclerView.setAdapter(recyclerView_Adapter);
        return rootView;

    }

    public void mainProg() {

        // progress of each workout series as a percentage
        int[] actMov = new ExerciseActivityFrag2Female().getAllMoves();
        for (int i = 1; i <= 3; i += 1) {
            float progress = db.getCountDB(i);
            // Skips the division when the series has no exercises or no saved progress, and both
            // cases show 0.
            if (actMov[i - 1] == 0 || progress == 0) {
                proArray[i - 1] = 0;
            } else {
                // progress is a float, so this is not integer division: 4 of 10 gives 0.4 * 100 =
                // 40.
                int perc = (int) (progress / actMov[i - 1] * 100);

                proArray[i - 1] = perc;
            }

        }

    }

    public void mainProg2() {

        // progress of each workout series in degrees and as a percentage
        int[] actMov = new ExerciseActivityFrag2Female().getAllMoves();
        for (int i = 1; i <= 3; i += 1) {
            float progress = db.getCountDB(i);
            if (actMov[i - 1] == 0 || progress == 0) {
                perArray2[i - 1] = 0;
                proArray2[i - 1] = 0;
            } else {
                // With 4 of 10 saved, degrees is 144 and percent is 40. The cast truncates, so 1
                // of 3 would give 120 and 33.
                int degrees = (int) (progress / actMov[i - 1] * 360);
                int percent = (int) (progress / actMov[i - 1] * 100);

                perArray2[i - 1] = percent;
                proArray2[i - 1] = degrees;
            }

        }
    }
}
