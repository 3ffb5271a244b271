/*
 * Feeds first-day strings to a dropdown, using the same row layout as the weekly-days list.
 * Tapping a row copies its string into AppState's first-day label, shows the start button and
 * hides the first-day dropdown. AppState's firstDayText, startButton and firstDayDropdown must
 * therefore be set before a tap.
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

public class SpinnerAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    String[] items;

    public SpinnerAdapter(Context context, String[] items) {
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
        convertView = inflater.inflate(R.layout.spinner_custom_item, null);
        TextView days = (TextView) convertView.findViewById(R.id.itemDays);
        days.setText(items[position]);
        // Set onClickListener
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No suffix is added here, unlike the weekly-days list, so the label shows the
                // item exactly as given.
                AppState.firstDayText.setText(items[position]);
                AppState.startButton.setVisibility(View.VISIBLE);
                AppState.firstDayDropdown.setVisibility(View.GONE);

            }
        });
        return convertView;
    }
}
