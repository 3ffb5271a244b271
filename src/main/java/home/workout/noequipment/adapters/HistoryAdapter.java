/*
 * Binds stored workout records to history rows, showing each record's name, duration divided by
 * 60, calories, exercise time and a month-and-day date label. The constructor stores the caller's
 * list itself rather than a copy, so changes the caller makes to it appear once the adapter is
 * notified.
 */
package home.workout.noequipment.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import home.workout.noequipment.DataBase.entity.WorkoutRecord;
import home.workout.noequipment.R;
import home.workout.noequipment.common.AppState;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<WorkoutRecord> records;

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        TextView durationView;

        TextView caloriesView;

        TextView timeView;

        TextView dateView;

        public HistoryViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.txt_item_exe_name);
            timeView= (TextView) v.findViewById(R.id.txt_time);
            caloriesView = (TextView) v.findViewById(R.id.txt_cal);
            durationView = (TextView) v.findViewById(R.id.txt_exetime);
            dateView = (TextView) v.findViewById(R.id.txt_date);
        }

    }

    public HistoryAdapter(List<WorkoutRecord> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflates with the parent's context rather than the stored one.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_item, viewGroup, false);

        return new HistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        HistoryViewHolder vh = (HistoryViewHolder) holder;

        vh.timeView.setText(String.valueOf(records.get(position).getDuration() / 60));
        // The date string must hold the month number at characters 3 and 4 and the day at 0 and 1;
        // Integer.valueOf throws NumberFormatException if those two characters are not digits, and
        // a string shorter than five characters throws StringIndexOutOfBoundsException.
        String month=AppState.getMonthName(Integer.valueOf(records.get(position).getDate().substring(3,5)));
        Log.d("month",month);
        // The label is the month name, a space, then the two day characters unchanged, so a
        // leading zero stays.
        vh.dateView.setText(month+" "+records.get(position).getDate().substring(0,2));
        vh.caloriesView.setText(String.valueOf(records.get(position).getCalories()));
        vh.durationView.setText(records.get(position).getExerciseTime());
        vh.nameView.setText(records.get(position).getExerciseName());

    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
