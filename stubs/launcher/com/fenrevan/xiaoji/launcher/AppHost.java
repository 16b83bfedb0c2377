/*
 * The host's part of running the app under Robolectric (no device here): like Android's activity
 * manager it starts the activities the app asks for, pauses and stops the one beneath, destroys
 * finished ones, resumes the one below and hands results back to the caller. Intents for other
 * apps (system picker, share sheet, settings, installer) are kept in externalIntents.
 */
package com.fenrevan.xiaoji.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class AppHost {

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    public final List<ShadowActivity.IntentForResult> externalIntents = new ArrayList<>();
    private final List<Activity> externalCallers = new ArrayList<>();

    public Activity launch(Class<? extends Activity> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Another app (or the launcher) starts this activity. */
    public Activity launch(Intent intent) {
        start(intent, null, -1);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** The open activities of that class, oldest first. */
    public <T extends Activity> List<T> all(Class<T> cls) {
        List<T> found = new ArrayList<>();
        for (Entry entry : stack) {
            if (cls.isInstance(entry.controller.get())) {
                found.add(cls.cast(entry.controller.get()));
            }
        }
        return found;
    }

    /**
     * Runs what was posted to the main thread, starts what the app asked for and closes what it finished,
     * until nothing more happens.
     */
    public void settle() {
        boolean changed = true;
        while (changed) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = startRequested() | closeFinished();
        }
    }

    /** Settles and waits (real threads: network, files) until the condition holds. */
    public boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            settle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The other app (picker, settings) answers the newest intent it was sent for a result. */
    public void answerExternal(int resultCode, Intent data) {
        int last = externalIntents.size() - 1;
        ShadowActivity.IntentForResult request = externalIntents.remove(last);
        shadowOf(externalCallers.remove(last)).receiveResult(request.intent, resultCode, data);
        settle();
    }

    private boolean startRequested() {
        List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
        ShadowActivity.IntentForResult request;
        while ((request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            requests.add(0, request);
        }
        for (ShadowActivity.IntentForResult r : requests) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(r.intent.getAction())) {
                continue;   // the permission dialog: the user grants nothing unless granted beforehand
            }
            if (r.intent.getComponent() == null) {
                externalIntents.add(r);
                externalCallers.add(top());
            } else {
                start(r.intent, top(), r.requestCode);
            }
        }
        return !requests.isEmpty();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, Activity caller, int requestCode) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Entry previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null) {
            previous.controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(new Entry(controller, caller, requestCode));
        controller.setup();
        if (previous != null) {
            previous.controller.stop();
        }
    }

    private boolean closeFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (!entry.controller.get().isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            if (wasTop) {
                entry.controller.pause().stop();
            }
            entry.controller.destroy();
            stack.remove(i);
            changed = true;
            if (entry.requestCode >= 0 && entry.caller != null) {
                ShadowActivity finished = shadowOf(entry.controller.get());
                shadowOf(entry.caller).receiveResult(entry.controller.getIntent(),
                        finished.getResultCode(), finished.getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                stack.get(stack.size() - 1).controller.restart().resume();
            }
        }
        return changed;
    }

    /** The top screen: activity name and its visible texts. */
    public String describe() {
        Activity activity = top();
        if (activity == null) {
            return "(no activity)";
        }
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return activity.getClass().getSimpleName() + " " + texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
