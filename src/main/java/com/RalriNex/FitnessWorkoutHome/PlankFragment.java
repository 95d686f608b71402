/*
 * Shows a vertical list of exercises in a RecyclerView whose adapter receives this fragment's
 * context and arrow image array.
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

import com.RalriNex.FitnessWorkoutHomeExercises.R;

public class PlankFragment extends Fragment {
    public Context mContext;

    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView.Adapter recyclerView_Adapter;

    /**
     * The length of this array, three, sets the adapter's row count, and each entry is the arrow
     * image for the row at that index.
     */
    public Integer[] images = {R.drawable.arrow,R.drawable.arrow,R.drawable.arrow};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_plank, container, false);

        mContext=view.getContext();

        mRecyclerView = view.findViewById(R.id.my_recycler_view);
        // LinearLayoutManager lays the rows out in a single vertical column.
        mLayoutManager=new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        recyclerView_Adapter=new Plank_RecyclerViewAdapter(mContext,images);
        mRecyclerView.setAdapter(recyclerView_Adapter);

        return view;
    }
}
