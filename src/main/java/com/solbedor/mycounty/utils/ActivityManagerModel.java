package com.solbedor.mycounty.utils;

import com.solbedor.mycounty.base.BaseActivity;

import java.util.ArrayList;

/**
 * Stack of the live screens, in creation order. BaseActivity adds itself in onCreate and removes
 * itself in onDestroy.
 */
public class ActivityManagerModel {
    private static ArrayList<BaseActivity> liveActivityList = new ArrayList<>();

    public static void addLiveActivity(BaseActivity activity) {
        if (!liveActivityList.contains(activity)) {
            liveActivityList.add(activity);
        }
    }

    public static void removeLiveActivity(BaseActivity activity) {
        liveActivityList.remove(activity);
    }

    public static ArrayList<BaseActivity> getLiveActivityList() {
        return liveActivityList;
    }

    /**
     * The newest screen that is not finishing, or null when there is none.
     */
    public static BaseActivity getLastVisibleActivity() {
        for (int i = liveActivityList.size() - 1; i >= 0; i--) {
            if (!liveActivityList.get(i).isFinishing()) {
                return liveActivityList.get(i);
            }
        }
        return null;
    }

    /**
     * Finishes every live screen, which closes the app.
     */
    public static void removeAllactivity() {
        for (BaseActivity activity : new ArrayList<>(liveActivityList)) {
            activity.finish();
        }
        liveActivityList.clear();
    }
}
