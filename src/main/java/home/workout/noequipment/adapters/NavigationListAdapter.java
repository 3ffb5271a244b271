/*
 * Builds the rows of a navigation list from titled entries with an icon, and routes taps on a
 * row's title text to a screen chosen only by the row's position. Row order therefore decides the
 * destination: the first three rows open the main screen, the report screen and the settings
 * screen.
 */
package home.workout.noequipment.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import home.workout.noequipment.Activities.MainScreen;
import home.workout.noequipment.Activities.Setting;
import home.workout.noequipment.Activities.report;
import home.workout.noequipment.R;
import home.workout.noequipment.common.NumberedTitle;

public class NavigationListAdapter extends BaseAdapter {
    Context context;
    NumberedTitle[] items;

    public NavigationListAdapter(NumberedTitle[] items, Context context) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The items array must not be null, or this throws.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the entry; getItemId does the same.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call and convertView is not reused.
        View view = inflater.inflate(R.layout.navigation_list_item, parent, false);
        TextView name = (TextView) view.findViewById(R.id.listItemName);
        ImageView picture = (ImageView) view.findViewById(R.id.listImage);

        name.setText(items[position].getTitle());
        // getImageId() is used as a drawable resource id, so it must hold a valid one.
        picture.setImageDrawable(context.getResources().getDrawable(items[position].getImageId()));

        // Only the title TextView listens for clicks; taps on the picture or elsewhere in the row
        // are not handled here.
        name.setOnClickListener(new View.OnClickListener() {
           public void onClick(View v) {
                // Positions beyond 2 match no branch, so tapping their titles does nothing.
                if (position == 0) {
                    Intent intent = new Intent(context, MainScreen.class);
                    // NEW_TASK lets startActivity run from a context that is not an Activity, and
                    // NO_HISTORY keeps the main screen out of the back stack once the user leaves
                    // it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                else if (position == 1) {
                    Intent intent = new Intent(context, report.class);
                    context.startActivity(intent);
                }
               else if (position == 2) {
                    Intent intent = new Intent(context, Setting.class);
                    context.startActivity(intent);
                }
           }
        });

        return view;
    }
}
