package home.workout.noequipment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import home.workout.noequipment.R;
import home.workout.noequipment.common.AppState;

/**
 * Uses the same row layout as SpinnerAdapter, but a tap fills the day-count label instead.
 */
public class DaysSpinnerAdapter extends BaseAdapter {
    LayoutInflater inflter;
    Context context;
    String[] items;

    public DaysSpinnerAdapter(Context context, String[] items) {
        this.context = context;
        inflter = (LayoutInflater.from(context));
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
        convertView = inflter.inflate(R.layout.spinner_custom_item, null);
        TextView days = (TextView) convertView.findViewById(R.id.itemDays);
        days.setText(items[position]);
        // Set onClickListener
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds a " Days" suffix, so item "3" shows as "3 Days".
                AppState.dayLabel.setText(items[position] + " Days");
                // Hides the day picker and shows the label, rest section and start button. All
                // five AppState views must be non-null by now.
                AppState.dayLayout.setVisibility(View.GONE);
                AppState.daysLabel.setVisibility(View.VISIBLE);
                AppState.restLayout.setVisibility(View.VISIBLE);
                AppState.startButton.setVisibility(View.VISIBLE);


            }
        });
        return convertView;
    }
}
