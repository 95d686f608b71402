/*
 * Lists the exercises of a workout, showing each one's thumbnail, title and move text from three
 * parallel arrays indexed by position. The row count comes from images, so title and moves must be
 * at least as long.
 */
package com.RalriNex.FitnessWorkoutHome;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.RalriNex.FitnessWorkoutHomeExercises.R;

public class RecyclerViewFrag2 extends RecyclerView.Adapter<RecyclerViewFrag2.MyViewHolder> {

    private LayoutInflater inflater;
    Context context;
    private Integer[] images;
    private String[] title;
    String [] moves;

    public RecyclerViewFrag2(Context ctx, Integer[] images,String[] title, String[] moves){

        inflater = LayoutInflater.from(ctx);
        context = ctx;
        this.images = images;
        this.title = title;
        this.moves = moves;
    }

    @Override
    public RecyclerViewFrag2.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.frag2_recycler_start, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.imgThumb.setVisibility(View.VISIBLE);
        // Stores the drawable resource id on the view, so code that holds only the view can read
        // back which image it shows.
        holder.imgThumb.setTag(images[position]);
        // The moves entry is shown exactly as given, for example a repeat count or a duration
        // label.
        holder.times.setText(moves[position]);



        holder.title.setVisibility(View.VISIBLE);
        holder.title.setText(title[position]);

        holder.imgThumb.setImageResource(images[position]);

    }

    @Override
    public int getItemCount() {
        // Rows follow images alone; a shorter title or moves array throws
        // ArrayIndexOutOfBoundsException during binding.
        return images.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private int position;
        private ImageView imgThumb;
        TextView times;



        /**
         * Looks up the title, thumbnail and moves views once for each recycled row.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            times = itemView.findViewById(R.id.times);


        }
    }

}
