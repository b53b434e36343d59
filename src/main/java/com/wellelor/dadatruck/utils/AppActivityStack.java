/*
 * Keeps a process-wide list of activities so they can all be closed at once. Callers register each
 * activity with addActivity and drop it with removeActivity, and finishAll finishes every one
 * still listed and then empties the list.
 */
package com.wellelor.dadatruck.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppActivityStack {
	private static AppActivityStack instance = new AppActivityStack();

	/**
	 * Static, so every caller shares the one list regardless of the singleton instance.
	 */
	private static List<Activity> activities = new ArrayList<Activity>();

	public static AppActivityStack getInstance() {
		return instance;
	}

	private AppActivityStack() {
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public static void finishAll(){
		int size=activities.size();
		for (int i = 0; i < size; i++) {
			// Null entries are skipped; every other listed activity gets finish().
			if(activities.get(i)!=null) activities.get(i).finish();	
		}
		activities.clear();
		

	}

}
