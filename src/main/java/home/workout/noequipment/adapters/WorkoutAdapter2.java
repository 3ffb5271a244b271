/*
 * Lists workouts in a RecyclerView, pairing each name in the list with the drawable id at the same
 * index of the images array. The array must therefore be at least as long as the list. Tapping a
 * row stores the chosen position and title in AppState and in PracticalPlay's static title, then
 * opens WorkoutDetails with a TrainingIndex extra derived from the name.
 */
package home.workout.noequipment.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import home.workout.noequipment.Activities.PracticalPlay;
import home.workout.noequipment.Activities.WorkoutDetails;
import home.workout.noequipment.R;
import home.workout.noequipment.common.AppState;

import java.util.List;

public class WorkoutAdapter2 extends RecyclerView.Adapter {
    Context context;
    int[] images;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns WorkoutViewHolder instances.
        bindItem((WorkoutViewHolder) holder,  position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    private List<String> names;

    public WorkoutAdapter2(List<String> names, Context context, int[] images) {
        this.names = names;
        this.context = context;
        this.images = images;
    }


    public WorkoutViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
        return new WorkoutViewHolder(view);
    }

    public void bindItem(WorkoutViewHolder holder, final int position) {
        String name = names.get(position);
        holder.title.setText(name);
        // The picture goes on the row's RelativeLayout background. The ImageView cached in the
        // holder is not set here.
        holder.background.setBackground(context.getResources().getDrawable(images[position]));
        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statics are set before startActivity, so they already hold this row's values
                // when WorkoutDetails starts.
                AppState.workoutPosition = position;
                AppState.workoutTitle = names.get(position);
               Intent intent = new Intent(context, WorkoutDetails.class);
                // TrainingIndex is the String hashCode of the name with its outer whitespace
                // trimmed. Names that are equal after trimming give the same int, and the value is
                // not a list position.
                intent.putExtra("TrainingIndex", names.get(position).trim().hashCode());
                PracticalPlay.workoutTitle = ""+names.get(position);
                context.startActivity(intent);

            }
        });

    }


    @Override
    public int getItemCount() {
        return names.size();
    }


    public class WorkoutViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;
        RelativeLayout background;

        public WorkoutViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.exe_name);
            image = (ImageView) itemView.findViewById(R.id.exe_image);
            background = (RelativeLayout) itemView.findViewById(R.id.back);
        }
    }
}
