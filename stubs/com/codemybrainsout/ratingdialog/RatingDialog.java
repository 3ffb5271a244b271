// Stand-in for the smart-app-rate library's RatingDialog ("Rate us" dialog): a small working dialog built in code, written from this app's calls.
package com.codemybrainsout.ratingdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Asks for a star rating. A rating at or above the threshold thanks the user and opens the app's
 * store page; a lower one asks for written feedback, which goes to the feedback listener.
 */
public class RatingDialog extends Dialog {

    /** Builds the dialog. */
    public static class Builder {
        /** Receives the feedback text written after a low rating. */
        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback);
        }

        private final Context context;
        private float threshold = 4f;
        private Drawable icon;
        private int titleColorRes;
        private String title = "";
        private RatingDialogFormListener feedbackListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Ratings at or above this open the store page. */
        public Builder threshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        /** Title colour, as a colour resource id. */
        public Builder titleTextColor(int titleColorRes) {
            this.titleColorRes = titleColorRes;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder onRatingBarFormSumbit(RatingDialogFormListener feedbackListener) {
            this.feedbackListener = feedbackListener;
            return this;
        }

        public RatingDialog build() {
            return new RatingDialog(this);
        }
    }

    private RatingDialog(final Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Context context = builder.context;
        float dp = context.getResources().getDisplayMetrics().density;
        int pad = (int) (24 * dp);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);

        if (builder.icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(builder.icon);
            int size = (int) (64 * dp);
            root.addView(iconView, new LinearLayout.LayoutParams(size, size));
        }

        TextView titleView = new TextView(context);
        titleView.setText(builder.title);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        if (builder.titleColorRes != 0) {
            titleView.setTextColor(context.getColor(builder.titleColorRes));
        }
        titleView.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        root.addView(ratingBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final EditText feedback = new EditText(context);
        feedback.setHint("Tell us what we can do better");
        feedback.setVisibility(View.GONE);
        root.addView(feedback, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final Button submit = new Button(context);
        submit.setText("Submit");
        submit.setVisibility(View.GONE);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty feedback is still passed to the listener here, and the dialog closes. The
                // library instead shakes the empty field and leaves the dialog open.
                if (builder.feedbackListener != null) {
                    builder.feedbackListener.onFormSubmitted(feedback.getText().toString());
                }
                dismiss();
            }
        });
        root.addView(submit, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                if (rating >= builder.threshold) {
                    Toast.makeText(context, "Thank you for rating us!", Toast.LENGTH_SHORT).show();
                    openStorePage(context);
                    dismiss();
                } else {
                    feedback.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.VISIBLE);
                }
            }
        });

        setContentView(root);
    }

    private static void openStorePage(Context context) {
        String id = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException noStoreApp) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + id));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException noBrowser) {
                // Nothing can show the store page; the thanks is still shown.
            }
        }
    }
}
