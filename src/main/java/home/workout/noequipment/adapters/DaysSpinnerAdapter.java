/*
 * Feeds day-count strings to a dropdown, inflating one spinner_custom_item row per string and
 * showing the string in it. Tapping a row writes the count with " Days" into the shared AppState
 * weekly-days label and moves the setup screen on to choosing a first day. The AppState views must
 * be assigned before any row is tapped.
 */
package home.workout.noequipment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import home.workout.noequipment.R;
import home.workout.noequipment.common.AppState;

public class DaysSpinnerAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    String[] items;

    public DaysSpinnerAdapter(Context context, String[] items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call and filled from items[position], so the row text
        // always matches its position.
        convertView = inflater.inflate(R.layout.spinner_custom_item, null);
        TextView days = (TextView) convertView.findViewById(R.id.itemDays);
        days.setText(items[position]);
        // Set onClickListener
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final position captured at bind time picks the string: for the item "3" the
                // label reads "3 Days".
                AppState.weeklyDaysText.setText(items[position] + " Days");
                // Hides the weekly-days dropdown and shows the first-day title, first-day row and
                // start button. All five AppState views must be non-null by now.
                AppState.weeklyDaysDropdown.setVisibility(View.GONE);
                AppState.firstDayTitle.setVisibility(View.VISIBLE);
                AppState.firstDayRow.setVisibility(View.VISIBLE);
                AppState.startButton.setVisibility(View.VISIBLE);


            }
        });
        return convertView;
    }
}
