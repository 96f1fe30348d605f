/*
 * Used by the activity tests to step time and to locate views and started activities.
 */
package com.ralraro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

/** Test helper: runs the main looper and finds what a screen shows by its text. */
public class Screens {

    /**
     * Advances the looper clock by millis, running every task that falls due.
     */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs due tasks first so posted views exist. It then searches only the activity's decor view,
     * depth-first, and returns the first exact text match or null.
     */
    public static View findText(Activity activity, String text) {
        idle(0);
        return findText(activity.getWindow().getDecorView(), text);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String nextStarted(Activity activity) {
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        // The shadow hands out each started intent once, so a second call returns the next one or
        // null.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
