/*
 * Shows a RecyclerView list of weeks from a WeekItem array, one four_week_item row per week, with
 * five day circles and a sixth end circle. onCreateViewHolder inflates the row, and the holder
 * caches its views. onBindViewHolder casts the holder and calls bindItem, which sets the title,
 * resets every marker and then fills circles from the week's completed-day count through
 * highlightDay. The context passed in supplies the colours and drawables, and the array length
 * sets the item count.
 */
package home.workout.noequipment.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import home.workout.noequipment.R;
import home.workout.noequipment.common.WeekItem;

public class WeekAdapter extends RecyclerView.Adapter {

    /**
     * Indexed directly by adapter position in bindItem and sized by getItemCount.
     */
    WeekItem weeks[];
    Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns WeekViewHolder instances from
        // newViewHolder.
        bindItem((WeekViewHolder) holder,  position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public WeekAdapter(WeekItem[] weeks, Context context) {
        this.weeks = weeks;
        this.context = context;
    }


    public WeekViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.four_week_item, parent, false);
        return new WeekViewHolder(view);
    }

    /**
     * A completedDays value N from 1 to 5 highlights days 1 to N; for example, 3 fills days 1, 2
     * and 3. Zero leaves every day unmarked. Any other value, including 6 or more and negatives,
     * falls to the last branch.
     */
    public void bindItem(WeekViewHolder holder, int position) {
        String titleText = weeks[position].getTitle();
        holder.weekNumber.setText(titleText);
        // A recycled holder may show another week's days, so every day starts unmarked.
        TextView[] texts = {holder.day1Text, holder.day2Text, holder.day3Text, holder.day4Text, holder.day5Text};
        // There are six layouts but only five texts, because the sixth circle has no text view;
        // only its background is reset.
        RelativeLayout[] layouts = {holder.day1Layout, holder.day2Layout, holder.day3Layout, holder.day4Layout, holder.day5Layout, holder.day6Layout};
        for (TextView text : texts) {
            text.setTextColor(context.getResources().getColor(R.color.nDarkGray));
        }
        for (RelativeLayout layout : layouts) {
            layout.setBackground(context.getResources().getDrawable(R.drawable.m_border_circle));
        }
        // The conditions are tested in order, and the count is read again for each one. A count of
        // 4 fails the tests for 0 to 3 and then highlights days 1 to 4.
        if (weeks[position].getCompletedDays() == 0) {
            // nothing to highlight
        } else if (weeks[position].getCompletedDays() == 1) {
            highlightDay(holder.day1Text, holder.day1Layout);
        } else if (weeks[position].getCompletedDays() == 2) {
            highlightDay(holder.day1Text, holder.day1Layout);
            highlightDay(holder.day2Text, holder.day2Layout);
        } else if (weeks[position].getCompletedDays() == 3) {
            highlightDay(holder.day1Text, holder.day1Layout);
            highlightDay(holder.day2Text, holder.day2Layout);
            highlightDay(holder.day3Text, holder.day3Layout);
        } else if (weeks[position].getCompletedDays() == 4) {
            highlightDay(holder.day1Text, holder.day1Layout);
            highlightDay(holder.day2Text, holder.day2Layout);
            highlightDay(holder.day3Text, holder.day3Layout);
            highlightDay(holder.day4Text, holder.day4Layout);
        } else if (weeks[position].getCompletedDays() == 5) {
            highlightDay(holder.day1Text, holder.day1Layout);
            highlightDay(holder.day2Text, holder.day2Layout);
            highlightDay(holder.day3Text, holder.day3Layout);
            highlightDay(holder.day4Text, holder.day4Layout);
            highlightDay(holder.day5Text, holder.day5Layout);
        } else {
            // For any count outside 0 to 5, all five day circles are marked and the sixth circle
            // also turns red, with no text colour change, since it has no text.
            highlightDay(holder.day1Text, holder.day1Layout);
            highlightDay(holder.day2Text, holder.day2Layout);
            highlightDay(holder.day3Text, holder.day3Layout);
            highlightDay(holder.day4Text, holder.day4Layout);
            highlightDay(holder.day5Text, holder.day5Layout);
            holder.day6Layout.setBackground(context.getResources().getDrawable(R.drawable.week_red));
        }
    }


    @Override
    public int getItemCount() {
        // bindItem indexes this same array, so every bound position stays in range.
        return weeks.length;
    }


    /**
     * Inner class holding the week title, five day texts and six day circles, looked up once so
     * that each bind skips findViewById.
     */
    public class WeekViewHolder extends RecyclerView.ViewHolder {
        TextView weekNumber, day1Text, day2Text, day3Text, day4Text, day5Text;
        RelativeLayout day1Layout, day2Layout, day3Layout, day4Layout, day5Layout, day6Layout;

        public WeekViewHolder(View v) {
            super(v);
            weekNumber = (TextView) v.findViewById(R.id.weekno);
            day1Text = (TextView) v.findViewById(R.id.txtDay1);
            day2Text = (TextView) v.findViewById(R.id.txtDay2);
            day3Text = (TextView) v.findViewById(R.id.txtDay3);
            day4Text = (TextView) v.findViewById(R.id.txtDay4);
            day5Text = (TextView) v.findViewById(R.id.txtDay5);
            day1Layout = (RelativeLayout) v.findViewById(R.id.rlDay1);
            day2Layout = (RelativeLayout) v.findViewById(R.id.rlDay2);
            day3Layout = (RelativeLayout) v.findViewById(R.id.rlDay3);
            day4Layout = (RelativeLayout) v.findViewById(R.id.rlDay4);
            day5Layout = (RelativeLayout) v.findViewById(R.id.rlDay5);
            day6Layout = (RelativeLayout) v.findViewById(R.id.rlDay6);

        }
    }

    /**
     * Marks one completed day with a red background and white text. bindItem unmarks every day
     * first.
     */
    void highlightDay(TextView textView, RelativeLayout layout) {
        layout.setBackground(context.getResources().getDrawable(R.drawable.week_red));
        textView.setTextColor(Color.parseColor("#FFFFFF"));
    }

}
