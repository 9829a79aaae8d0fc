/*
 * The two flags are checked together from both entry points, onActivityCreated and
 * setUserVisibleHint, so the order in which the framework calls them does not matter.
 */
package com.solbedor.mycounty.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.solbedor.mycounty.utils.ToolbarUtils;

/**
 * Page of the main pager: fetchData runs once, the first time the page is shown with its view
 * created.
 */
public abstract class BaseMainFragment extends Fragment {
    private boolean isViewCreated;
    private boolean isFetched;

    public abstract void fetchData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager can set the visibility hint before the view exists. In that case the check in
        // prepareFetchData waits until onActivityCreated sets isViewCreated.
        super.setUserVisibleHint(isVisibleToUser);
        prepareFetchData();
    }

    private void prepareFetchData() {
        if (isViewCreated && getUserVisibleHint() && !isFetched) {
            // isFetched is set before fetchData runs and is never reset, so a visibility change
            // during the fetch cannot start a second one.
            isFetched = true;
            fetchData();
        }
    }

    public void initToolbar(View view, String title, int leftDrawableId, int rightDrawableId) {
        new ToolbarUtils().initToolbar(getActivity(), view, title, leftDrawableId, rightDrawableId);
    }
}
