/*
 * Shows a list of exercises as rows with a name and a picture, and opens a details screen when a
 * row is tapped. The constructor copies the given array into its own list, and onBindViewHolder
 * fills each row from that list by position. The click handler writes the chosen name into two
 * shared static fields before starting WorkoutDetails, with an extra derived from that name.
 */
package home.workout.noequipment.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import home.workout.noequipment.Activities.PracticalPlay;
import home.workout.noequipment.Activities.WorkoutDetails;
import home.workout.noequipment.R;
import home.workout.noequipment.common.AppState;
import home.workout.noequipment.common.ExerciseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExerciseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<ExerciseInfo> items;
    int selectedPosition = -1;

    public static class ExerciseViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public final TextView equipmentView;

        public final TextView minutesView;

        public ImageView imageView;

        public ExerciseViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.mimage);
            titleView = (TextView) view.findViewById(R.id.title);
            equipmentView = (TextView) view.findViewById(R.id.equipment);
            minutesView = (TextView) view.findViewById(R.id.minutes);
        }

    }

    public ExerciseListAdapter(Context context, ExerciseInfo[] infos) {

        this.context = context;

        // A null array yields an empty list, so getItemCount returns 0 instead of failing.
        if (infos != null) {
            items = new ArrayList<>(Arrays.asList(infos));
        } else {
            items = new ArrayList<ExerciseInfo>();
        }
    }

    @Override
    public ExerciseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflated with attachToRoot false because the RecyclerView adds the row to itself.
        View v = LayoutInflater.from(context).inflate(R.layout.simple_sub_item, viewGroup, false);

        return new ExerciseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ExerciseViewHolder vh = (ExerciseViewHolder) holder;

        if (vh != null && items != null) {

            vh.titleView.setText(items.get(position).getName());
            // getImageId() is used as a drawable resource id, so it must hold a valid one.
            Drawable pic = context.getResources().getDrawable(items.get(position).getImageId());
            vh.imageView.setImageDrawable(pic);

            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Both AppState.workoutTitle and PracticalPlay.workoutTitle are set before
                    // startActivity, so they already hold this row's name when WorkoutDetails is
                    // launched.
                    AppState.workoutTitle = items.get(position).getName();

                    Intent intent = new Intent(context, WorkoutDetails.class);
                    // The extra is the hash of the trimmed name rather than a list index, so names
                    // that differ only in surrounding spaces give the same TrainingIndex.
                    intent.putExtra("TrainingIndex", items.get(position).getName().trim().hashCode());
                    PracticalPlay.workoutTitle = "" + items.get(position).getName();
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        return items.size();
    }
}
