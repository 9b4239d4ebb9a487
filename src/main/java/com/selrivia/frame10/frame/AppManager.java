/*
 * Keeps a process-wide stack of live activities in a static field that every method shares.
 * Callers push each activity with addActivity and take it out with removeFromStack or
 * removeActivity. Entries are unique by simple class name, so only the first instance of each
 * activity class is tracked. Lookups read the top or scan for an exact class, while
 * finishOthersActivity, removeActivity and removeAllActivity finish the matched activities, and
 * AppExit finishes all and then ends the process.
 */
package com.selrivia.frame10.frame;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 程序数据管理类，管理应用程序的任务和各个activity
 */
public class AppManager {

	/**
	 * Static, so the stack is shared even if more than one AppManager exists; the last element
	 * counts as the top.
	 */
	private static Stack<Activity> activityStack = new Stack<Activity>();
	private static AppManager instance;
	private static final String TAG = "AppManager log》》";

	/**
	 * Creates the single instance lazily on first call; the check and assignment are not
	 * synchronized.
	 */
	public static AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	/**
	 * 将Activity 添加到任务栈
	 * 
	 * @param activity
	 */
	public void addActivity(Activity activity) {
		if (activity == null) {
			return;
		}
		// Becomes true if any tracked activity has the same simple class name, so a second
		// MainActivity instance is not pushed while the first is still tracked.
		boolean found = false;
		try {
			for (int i = 0; i < activityStack.size(); i++) {
				Activity tempActivity = activityStack.get(i);
				if (tempActivity != null) {
					// 判断是否已经存在了
					if (tempActivity.getClass().getSimpleName()
							.equals(activity.getClass().getSimpleName())) {
						found = true;
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!found) {
			Log.i(TAG, "入栈》》》》》》：" + activity.getClass().getSimpleName());
			activityStack.add(activity);
		}

	}

	/**
	 * 将Activity 出栈
	 * 
	 * @param activity
	 */
	public void removeFromStack(Activity activity) {
		if (activity == null) {
			return;
		}
		try {
			for (int i = 0; i < activityStack.size(); i++) {
				Activity tempActivity = activityStack.get(i);
				if (tempActivity != null) {
					if (tempActivity.getClass().getSimpleName()
							.equals(activity.getClass().getSimpleName())) {
						Log.i(TAG, "出栈》》》》" + tempActivity.getClass().getSimpleName());
						// Matching is by simple class name, but the removed entry is the passed
						// instance itself, so nothing is removed if that instance was never
						// pushed.
						activityStack.remove(activity);
						return;
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取当前栈顶的Activity
	 * 
	 * @return
	 */

	public static Activity getCurrentActivity() {
		try {
			// lastElement throws on an empty stack, and the catch turns that into a null result.
			Activity activity = activityStack.lastElement();
			Log.i(TAG, "无可用更新当前Activity" + activity.getLocalClassName());
			return activity;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * 根据类名获取 Activity
	 * 
	 * @param cls
	 * @return
	 */
	public Activity getActivity(Class<?> cls) {
		try {
			if (activityStack != null)
				if (cls == null)
					return null;
			for (Activity activity : activityStack) {
				if (activity.getClass().equals(cls)) {
					return activity;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 结束除指定类名以外的其他Activity
	 */
	public void finishOthersActivity(Class<?> cls) {
		if (activityStack != null)
			if (cls == null) {
				return;
			}
		for (Activity activity : activityStack) {
			if (!activity.getClass().equals(cls)) {
				activity.finish();
			}
		}
	}

	/**
	 * 移除一个Activity
	 */
	public void removeActivity(Activity activity) {
		if (activity != null) {
			try {
				activityStack.remove(activity);
				Log.i(TAG, "移除activity，name:" + activity.getLocalClassName());
				activity.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 移除一个Activity
	 */
	public void removeActivity(Class<?> cls) {
		if (cls == null) {
			return;
		}

		// 遍历副本，避免移除时修改正在遍历的栈
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (activity.getClass().equals(cls)) {
				Log.i(TAG, "移除activity，name:" + activity.getLocalClassName());
				// Delegates so each match is both dropped from the stack and finished.
				removeActivity(activity);
			}

		}
	}

	/**
	 * 移除全部的Activity(app退出时 调用)
	 */
	public void removeAllActivity() {
		int size = activityStack.size();
		// Finishes by index without removing, then clears everything at once, so indices stay
		// valid during the loop.
		for (int i = 0; i < size; i++) {
			if (activityStack.get(i) != null) {
				Log.i(TAG, "移除activity****************:"
						+ activityStack.get(i).getLocalClassName());
				activityStack.get(i).finish();
			}
		}
		activityStack.clear();
	}

	/**
	 * 程序退出时调用
	 */
	public void AppExit() {
		try {
			removeAllActivity(); // 关闭所有Activity
			System.exit(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
