package com.dalnetra.birthdaysongwithname;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Starts screens as Android would, for the tests and the start (AppStart). */
final class AppScreens {

    /** Starts the activity that the manifest's MAIN/LAUNCHER entry names. */
    static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        return start(main.setClassName(app, launcher.activityInfo.name));
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types the name and presses the button. */
    static void press(Activity activity, String name) {
        ((EditText) activity.findViewById(R.id.editText)).setText(name);
        activity.findViewById(R.id.button).performClick();
    }

    /** Types the name, presses the button and waits for the activity the app asks for; null if none came. */
    static Intent findSong(Activity activity, String name) {
        press(activity, name);
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper while background work goes on, for up to 30 seconds; false if done never held. */
    static boolean idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }
}
