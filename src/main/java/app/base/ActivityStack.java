package app.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every live activity of the app, in the order they were created. BaseActivity pushes
 * itself in onCreate and removes itself in onDestroy; exitApp finishes them all.
 */
public class ActivityStack {

    private static volatile ActivityStack instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * Puts the activity on top of the stack (once).
     */
    public synchronized void push(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Takes the activity off the stack.
     */
    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity on the stack, top first, and empties it. The context is the caller
     * (MainActivity) and is finished too if it is an activity not on the stack.
     */
    public void exitApp(Context context) {
        List<Activity> toFinish;
        synchronized (this) {
            toFinish = new ArrayList<>(activities);
            activities.clear();
        }
        for (int i = toFinish.size() - 1; i >= 0; i--) {
            Activity activity = toFinish.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        if (context instanceof Activity && !toFinish.contains(context)
                && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }
}
