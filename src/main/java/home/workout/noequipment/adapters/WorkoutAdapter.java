/*
 * Shows a workout as a header row followed by one row per exercise; tapping a row expands it to
 * show a looping frame animation and buttons that switch between that animation and an
 * explanation. Adapter position 0 is the header and position p shows workouts[p - 1], so every
 * workout lookup subtracts one. expandedPosition is the state shared across rows: a tap changes it
 * and notifyDataSetChanged rebinds every row, so at most one is expanded.
 */
package home.workout.noequipment.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import home.workout.noequipment.R;
import home.workout.noequipment.common.WorkoutItem;
import home.workout.noequipment.constants.Factors;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WorkoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<WorkoutItem> workouts;
    /**
     * Adapter position of the open row, or -1 for none; the starting value 1 opens the first
     * exercise.
     */
    int expandedPosition = 1;

    public WorkoutAdapter(Context context, ArrayList<WorkoutItem> items) {

        this.context = context;

        if (items != null) {
            // The list is copied, so later changes to the caller's list do not reach the adapter;
            // null gives an empty list, leaving only the header row.
            workouts = new ArrayList<>(items);
        } else {
            workouts = new ArrayList<WorkoutItem>();
        }
    }

    public static class WorkoutViewHolder extends RecyclerView.ViewHolder {

        public final TextView numberView;

        public final TextView nameView;

        public final TextView timeView;

        public final View layout;

        public final Button detailsButton;

        public final Button demoButton;

        public final Button videoButton;

        public final TextView explainView;

        public final ImageView animationView;

        public WorkoutViewHolder(View view) {
            super(view);
            numberView = (TextView) view.findViewById(R.id.number);
            nameView = (TextView) view.findViewById(R.id.name);
            timeView = (TextView) view.findViewById(R.id.time);
            layout = (View) view.findViewById(R.id.linearLayout);
            detailsButton = (Button) view.findViewById(R.id.details);
            demoButton = (Button) view.findViewById(R.id.demo);
            videoButton = (Button) view.findViewById(R.id.video);
            explainView = (TextView) view.findViewById(R.id.explain);
            animationView = (ImageView) view.findViewById(R.id.va);
        }

    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View view) {
            super(view);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v;
        // Type 1 is the header and 0 an exercise row, matching getItemViewType.
        switch (viewType) {
            case 1:

                v = LayoutInflater.from(context).inflate(R.layout.workout_header, viewGroup, false);

                return new HeaderViewHolder(v);

            case 0:

                v = LayoutInflater.from(context).inflate(R.layout.workout_item, viewGroup, false);

                return new WorkoutViewHolder(v);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        int viewType = holder.getItemViewType();

        //Content is the rows after the header
        //Note that the total number of items includes the header
        if (viewType == 1)
            return;

        if (workouts == null)
            return;

        final WorkoutViewHolder h = (WorkoutViewHolder) holder;

        // The header takes position 0, so the number shown is the exercise's 1-based place in the
        // list.
        h.numberView.setText("" + position);
        h.nameView.setText(workouts.get(position - 1).getName());
        h.timeView.setText(workouts.get(position - 1).getSeconds() + " s");


        //Because the header is the first item
        if (position % 2 == 0) {
            h.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.BackGray));
        } else {
            h.itemView.setBackgroundColor(Color.WHITE);
        }

        final boolean isExpanded = (position == expandedPosition); //first expandedposition is 1 for it must be the first item

        // Only the expanded row shows its inner layout with the buttons and the animation.
        h.layout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        h.itemView.setActivated(isExpanded);

        // Loading content...
        final AnimationDrawable animation = new AnimationDrawable();
        animation.setOneShot(false);

        // Each frame file is read from assets at imageDir followed directly by the frame name, so
        // imageDir must end with its separator; a frame that fails to open is logged and left out
        // while the loop continues.
        for (int frame = 0; frame < workouts.get(position - 1).getFrames().length; frame++) {

            Drawable drawable = null;

            try {

                BufferedInputStream bufferedInputStream = new BufferedInputStream(context.getAssets().open(workouts.get(position - 1).getImageDir() + workouts.get(position - 1).getFrames()[frame]));

                Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream);

                drawable = new BitmapDrawable(context.getResources(), bitmap);

                bufferedInputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

            if (drawable != null) {
                // Each frame lasts getDuration() times Factors.getFactor(), cast to an int number
                // of milliseconds; for example 400 and 1.5 would give 600 ms per frame.
                animation.addFrame(drawable, (int) (workouts.get(position - 1).getDuration()*Factors.getFactor()));
            }
        }

        h.animationView.setImageDrawable(animation);
        // A recycled holder may keep another row's Details choice, so each bind starts on Demo.
        h.explainView.setVisibility(View.INVISIBLE);
        h.animationView.setVisibility(View.VISIBLE);

        // Starting is delayed 300 ms after the drawable is set on the view, posted to the looper
        // of the binding thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animation.start();
            }
        },300 );

        h.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Tapping the open row closes it with -1, and tapping any other row opens it and
                // closes the previous one; isExpanded and position were captured at bind time,
                // which holds because every tap rebinds all rows.
                expandedPosition = isExpanded ? -1 : position;
                notifyDataSetChanged();
            }
        });


        h.detailsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Details and Demo swap the text and the animation until the row is bound again.
                h.explainView.setVisibility(View.VISIBLE);
                h.animationView.setVisibility(View.INVISIBLE);
            }
        });

        h.demoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                h.explainView.setVisibility(View.INVISIBLE);
                h.animationView.setVisibility(View.VISIBLE);
            }
        });

        h.videoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 is the header.
        return position == 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {

        // For example, 3 workouts give 4 items.
        return workouts.size() + 1; //for header
    }

}
