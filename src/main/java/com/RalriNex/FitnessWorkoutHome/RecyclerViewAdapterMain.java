/*
 * Binds one row for each training level, with an icon, a level name, a progress bar with its
 * percentage and a progress wheel. Tapping a row's arrow shows a loaded interstitial first and
 * navigates when it closes; if none is loaded, it navigates at once. Navigation stores the level
 * in ExerciseActivityFrag2Female.position and its saved count in DaysExercise2.gifCount, then
 * opens Completion when that count equals the level's move count, or the exercise screen
 * otherwise. A fully completed row shows a restart button, which resets the level's stored count
 * and returns to MainActivity.
 */
package com.RalriNex.FitnessWorkoutHome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.RalriNex.FitnessWorkoutHome.database.DatabaseHelper;
import com.RalriNex.FitnessWorkoutHomeExercises.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.todddavies.components.progressbar.ProgressWheel;

public class RecyclerViewAdapterMain extends RecyclerView.Adapter<RecyclerViewAdapterMain.ViewHolder> {


    Context context;
    private Integer[] images;


    /**
     * Public static field shared across screens; nothing in this adapter reads or writes it.
     */
    public static String choice;

    int[] perArray;
    int[] proArray;
    int[] proArray2;
    int[] perArray2;

    int count = 0;
    /**
     * Both this array and exercise_imgs have three entries, while getItemCount uses images.length,
     * so images must have no more than three entries.
     */
    public String[] levelName = {
            "Beginner",
            "Intermediate",
            "Advanced"
    };

    InterstitialAd mInterstitialAd;



    public Integer[] exercise_imgs = {
            R.drawable.beginner,
            R.drawable.intermediate,
            R.drawable.advanced

    };

    private Integer[] restart_images;

    /**
     * proArray drives the bar and the restart check, proArray2 the wheel's progress and perArray2
     * the wheel's text; each is indexed by row position.
     */
    public RecyclerViewAdapterMain(Context ctx, Integer[] images, int[] proArray, int[] proArray2, int[] perArray2) {

        context = ctx;
        this.images = images;
        this.proArray = proArray;
        this.proArray2 = proArray2;
        this.perArray2 = perArray2;


    }

    /**
     * ViewHolder class whose objects represent each list item
     */

    public static class ViewHolder extends RecyclerView.ViewHolder {

        // init the item view's
        RelativeLayout container;
        public ImageView icon_arrow;
        public ImageView restart_btn;
        ProgressBar progressBar;
        TextView progressText;
        ProgressWheel pw;
        TextView level;
        ImageView icon_image;


        /**
         * Looks up every view of a row once, so binding only sets values.
         */
        @SuppressLint("WrongViewCast")
        public ViewHolder(View itemView) {
            super(itemView);
            icon_arrow = itemView.findViewById(R.id.icon_arrow);
            restart_btn = itemView.findViewById(R.id.restart_btn);
            container = itemView.findViewById(
                    android.support.design.R.id.container);
            pw = itemView.findViewById(R.id.pw_sp);
            progressBar = itemView.findViewById(R.id.progressBarMain);
            progressText = itemView.findViewById(R.id.progresstext);
            level = itemView.findViewById(R.id.level);
            icon_image = itemView.findViewById(R.id.icon_image);

        }
    }
    private DatabaseHelper db;

    // specify the row layout file

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.fragment2_listwview, parent, false);
        // The interstitial and database helper fields are replaced each time a holder is created,
        // so every row's listener uses the most recently created instances.
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        db = new DatabaseHelper(context);



        return new ViewHolder(view);
    }

    // load the data in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.progressBar.setMax(100);

        holder.icon_image.setVisibility(View.VISIBLE);
        holder.icon_image.setImageResource(exercise_imgs[position]);



        holder.progressBar.setProgress(proArray[position]);
        holder.progressText.setText(proArray[position] + "%");


        holder.pw.setProgress(proArray2[position]);
        holder.pw.setText(perArray2[position] + "%");

        holder.level.setText(levelName[position]);


        holder.icon_arrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    requestNewInterstitial();
                    ExerciseActivityFrag2Female.position = position;

                    // Database rows are 1-based, so the level at position 0 reads id 1.
                    DaysExercise2.gifCount = db.getCountDB(position + 1);


                    // When the saved count equals the number of moves for this level, the level is
                    // complete and the completion screen opens instead of the exercise.
                    if (DaysExercise2.gifCount == new ExerciseActivityFrag2Female().getMovBar(position).length) {
                        Intent intent = new Intent(v.getContext(), Completion.class);
                        v.getContext().startActivity(intent);


                    } else {
                        Intent intent = new Intent(v.getContext(), ExerciseActivityFrag2Female.class);
                        v.getContext().startActivity(intent);


                    }
                }

                // Registered on every click; it repeats the same navigation once the ad closes, so
                // both blocks must stay in step.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        requestNewInterstitial();

                        ExerciseActivityFrag2Female.position = position;

                        DaysExercise2.gifCount = db.getCountDB(position + 1);


                        if (DaysExercise2.gifCount == new ExerciseActivityFrag2Female().getMovBar(position).length) {
                            Intent intent = new Intent(v.getContext(), Completion.class);
                            v.getContext().startActivity(intent);


                        } else {
                            Intent intent = new Intent(v.getContext(), ExerciseActivityFrag2Female.class);
                            v.getContext().startActivity(intent);


                        }

                    }
                });

            }

        });

            // A level at exactly 100% swaps the arrow for the restart button; any other value
            // shows the arrow.
            if (proArray[position] == 100) {
                holder.restart_btn.setVisibility(View.VISIBLE);

                holder.icon_arrow.setVisibility(View.INVISIBLE);

            } else {
                holder.restart_btn.setVisibility(View.GONE);
                holder.icon_arrow.setVisibility(View.VISIBLE);

            }




        holder.restart_btn.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(final View v) {

           int i = position + 1;
           // Writes count (0) as the new count for this level's 1-based id, for example row 1
           // writes count "0" to id "2".
           db.updateMainCountDB(i + "", count + "");
           Intent myIntent = new Intent(v.getContext(), MainActivity.class);
           v.getContext().startActivity(myIntent);
       }
   });

        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        holder.icon_arrow.setImageResource(images[position]);

        if (isHeader(position)) {
            return;
        }
    }

    // get the size of the list
    @Override
    public int getItemCount() {
        return images.length;
    }


    public boolean isHeader(int position) {
        return position == 0;
    }

    public interface OnItemClickListner {
        void OnItemClick(String data);
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()

                .build();

        mInterstitialAd.loadAd(adRequest);
    }



}
