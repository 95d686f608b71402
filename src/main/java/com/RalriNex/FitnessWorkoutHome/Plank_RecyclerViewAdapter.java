/*
 * Feeds exercise rows, each with a picture, a name and an arrow image, to a RecyclerView. The row
 * count comes from the images array passed in, while pictures and names come from two fixed arrays
 * indexed by the same position. Tapping a row's arrow first stores that row in the static
 * PlanksActivity.position. It then opens PlanksActivity after a loaded ad is closed, or at once
 * when no ad is ready.
 */
package com.RalriNex.FitnessWorkoutHome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.RalriNex.FitnessWorkoutHomeExercises.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Plank_RecyclerViewAdapter extends RecyclerView.Adapter<Plank_RecyclerViewAdapter.ViewHolder> {
    /**
     * Read by position together with exercise_name, so the images array given to the constructor
     * must have no more than these three entries.
     */
    public Integer[] exercise_img={R.drawable.pushup,R.drawable.shrim_squats,R.drawable.split_squats};
    public String[] exercise_name={"PUSH UP","SHRIMP SQUAT","SPLIT SQUAT"};
    private Integer[] images;
    Context context;
    /**
     * Shared by the click handlers of every row.
     */
    InterstitialAd mInterstitialAd;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon_image;
        public TextView ex_name;
        public ImageView arrow_img;

        public ViewHolder(View view) {
            super(view);
            arrow_img = view.findViewById(R.id.icon_arrow);
            icon_image = view.findViewById(R.id.img);
            ex_name = view.findViewById(R.id.ex_name);

        }
    }

    public Plank_RecyclerViewAdapter( Context context, Integer[] images) {

        this.context=context;
        this.images = images;

    }

    @NonNull
    @Override
    public Plank_RecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(
                context).inflate(
                R.layout.fragment_plank_list, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);
        // Each new view holder replaces the shared ad with a newly loading one, so clicks use the
        // most recently created ad.
        mInterstitialAd = new InterstitialAd(context);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Plank_RecyclerViewAdapter.ViewHolder holder, final int position) {
        holder.icon_image.setImageResource(exercise_img[position]);
        holder.ex_name.setText(exercise_name[position]);
        holder.arrow_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activate the interstitial
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    requestNewInterstitial();
                    // The row index is passed through a static field rather than an Intent extra,
                    // and it is set before the activity starts.
                    PlanksActivity.position=position;
                    Intent ex_start = new Intent(v.getContext(), PlanksActivity.class);
                    v.getContext().startActivity(ex_start);
                }
                // Set on each click after the show-or-open decision. When a shown ad closes, it
                // reloads and opens the same exercise using the clicked view's context.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                        // Code to be executed when the interstitial ad is closed.

                        // Load the next interstitial.

                        requestNewInterstitial();
                        PlanksActivity.position=position;
                        Intent ex_start = new Intent(v.getContext(), PlanksActivity.class);
                        v.getContext().startActivity(ex_start);


                    }

                });


            }
        });
        // Is the current position a header?
        if (isHeader(position)) {
            // Row 0 counts as the header. Both branches apply the same transparent background,
            // visible arrow and images[position] icon.
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.arrow_img.setVisibility(View.VISIBLE);
            holder.arrow_img.setImageResource(images[position]);
            return;
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.arrow_img.setVisibility(View.VISIBLE);
            holder.arrow_img.setImageResource(images[position]);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the array passed in, which has three entries when it comes from
        // PlankFragment.
        return images.length;
    }
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    public boolean isHeader(int position) {
        return position == 0; // This will check if the position is the header
    }

}
