package home.workout.noequipment.Romel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Limits how often the pause screen shows an ad, using a resume count kept in SharedPreferences.
 * With AD_INTERVAL 3, the ad shows on the 3rd, 6th, 9th... resume.
 */
public class AdHelper {

    static final String PREFS_NAME = "adHelper";
    static final String KEY_RESUME_COUNT = "resumeCount";
    static final int AD_INTERVAL = 3;

    private AdHelper() {
    }

    /**
     * True when the resumes counted so far are one short of a multiple of AD_INTERVAL, so the
     * resume about to be counted is every AD_INTERVAL-th one.
     */
    public static boolean shouldShowAd(Context context) {
        return getCount(context) % AD_INTERVAL == AD_INTERVAL - 1;
    }

    public static void onActivityResume(Activity activity) {
        int count = getCount(activity);
        prefs(activity).edit().putInt(KEY_RESUME_COUNT, count + 1).apply();
    }

    static int getCount(Context context) {
        return prefs(context).getInt(KEY_RESUME_COUNT, 0);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
