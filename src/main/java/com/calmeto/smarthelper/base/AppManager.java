/*
 * Keeps a process-wide stack of open activities, reached through a lazily created singleton, and
 * uses it to find, finish or untrack them and to quit the app. addActivity and removeFromStack
 * match entries by simple class name, so at most one instance per simple name is tracked.
 * getActivity, finishOthersActivity and removeActivity(Class) compare exact classes.
 * removeAllActivity finishes every tracked activity and then empties the stack, and AppExit does
 * this before ending the process.
 */
package com.calmeto.smarthelper.base;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Stack;

/**
 * @Description 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager {

	private static final String TAG = "AppManager log》》";
	/**
	 * The stack is static, so it is shared by every caller, and getCurrentActivity reads it
	 * without the instance.
	 */
	private static Stack<Activity> activityStack = new Stack<Activity>();
	private static AppManager instance;

	private AppManager() {
	}

	public static AppManager getInstance() {
		// Not synchronized. The instance is created on the first call.
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		if (activity != null) {
			boolean isTracked = false;
			try {
				int size = activityStack.size();
				for (int i = 0; i < size; i++) {
					Activity stackActivity = activityStack.get(i);
					// Comparing simple names means a second instance of an already tracked class
					// is never added. If the same screen opens twice, only the first instance
					// stays in the stack.
					if (stackActivity != null
							&& stackActivity.getClass().getSimpleName()
							.equals(activity.getClass().getSimpleName())) {
						isTracked = true;
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (!isTracked) {
				Log.i(TAG, "入栈》》》》》》：" + activity.getClass().getSimpleName());
				activityStack.add(activity);
			}
		}
	}

	public void removeFromStack(Activity activity) {
		if (activity != null) {
			try {
				int size = activityStack.size();
				for (int i = 0; i < size; i++) {
					Activity stackActivity = activityStack.get(i);
					if (stackActivity != null
							&& stackActivity.getClass().getSimpleName()
							.equals(activity.getClass().getSimpleName())) {
						Log.i(TAG, "出栈》》》》" + stackActivity.getClass().getSimpleName());
						// The method returns after the first name match, but the removal itself
						// uses the given object's identity.
						activityStack.remove(activity);
						return;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static Activity getCurrentActivity() {
		// lastElement throws on an empty stack, and that exception is caught here, so the result
		// is null.
		try {
			// get the last of the current Activity，return the current Activity
			Activity activity = activityStack.lastElement();
			Log.i(TAG, "无可用更新当前Activity" + activity.getLocalClassName());
			return activity;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public Activity getActivity(Class<?> cls) {
		try {
			if (activityStack != null && cls != null) {
				for (Activity activity : activityStack) {
					// Matches the exact class, so subclasses do not match. The match closest to
					// the bottom of the stack is returned.
					if (activity.getClass().equals(cls)) {
						return activity;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public void finishOthersActivity(Class<?> cls) {
		if (activityStack != null && cls != null) {
			// Finishes every tracked activity whose class differs from cls but leaves it in the
			// stack. BaseActivity subclasses leave the stack through removeFromStack in onDestroy.
			for (Activity activity : activityStack) {
				if (!activity.getClass().equals(cls)) {
					activity.finish();
				}
			}
		}
	}

	public void removeActivity(Activity activity) {
		if (activity != null) {
			try {
				// Untracks the activity by identity first, then finishes it.
				activityStack.remove(activity);
				Log.i(TAG, "移除activity，name:" + activity.getLocalClassName());
				activity.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public void removeActivity(Class<?> cls) {
		if (cls != null) {
			// Walks a copy, since removeActivity takes entries out of the stack.
			for (Activity activity : new ArrayList<Activity>(activityStack)) {
				if (activity.getClass().equals(cls)) {
					Log.i(TAG, "移除activity，name:" + activity.getLocalClassName());
					removeActivity(activity);
				}
			}
		}
	}

	/**
	 * end all Activity
	 */
	public void removeAllActivity() {
		int size = activityStack.size();
		// Finishes activities in insertion order, oldest first. The stack is cleared only after
		// the loop, so indexes stay valid while it runs.
		for (int i = 0; i < size; i++) {
			if (activityStack.get(i) != null) {
				Log.i(TAG,
						"移除activity****************:"
								+ activityStack.get(i).getLocalClassName());
				activityStack.get(i).finish();
			}
		}
		activityStack.clear();
	}

	/**
	 * @return void
	 * @Description Quit the App
	 */
	public void AppExit() {
		try {
			// Finishes the tracked activities before System.exit(0) ends the process.
			removeAllActivity();
			System.exit(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
