/*
 * Wraps one Android TextToSpeech engine for spoken cues. The constructor starts the engine, and
 * speak, checkLanguage, setLanguage and shutdown all act on that same tts field. Rate and pitch
 * are set once the engine reports that it is ready.
 */
package home.workout.noequipment.Activities;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public class SpeechHelper {
    Context context;
    private TextToSpeech tts = null;

    public SpeechHelper(Context context) {
        this.context = context;

        //Initialize the TextToSpeech engine.
        if (tts == null) {
            try {
                tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            // Rate and pitch of 1.0 are the engine's normal values and are applied
                            // only when initialisation did not report ERROR.
                            tts.setSpeechRate(1.0f);
                            tts.setPitch(1.0f);
                        }
                    }
                });
            } catch (Exception e) {

            }
        }

    }

    public void speak(final String text) {
        Log.e("Speak", text + "");
        // Speaking waits 300 ms. QUEUE_FLUSH drops anything still queued, so the newest cue
        // replaces older ones. Below Lollipop the runnable speaks nothing.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "hello");
                        }

                    }
                }, 300);

    }

    int checkLanguage(Locale locale) {
        // Returns the engine's availability code for the locale. loadLocales in WorkoutDetails
        // keeps a locale only when this equals TextToSpeech.LANG_AVAILABLE.
        return tts.isLanguageAvailable(locale);
    }

    void setLanguage(Locale locale) {
        tts.setLanguage(locale);
    }

    /** Releases the engine; its owner calls this when it is destroyed. */
    void shutdown() {
        tts.shutdown();
    }
}
