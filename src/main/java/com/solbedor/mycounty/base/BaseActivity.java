/*
 * Base for app screens. It keeps one lazily created LoadingDialog for showDialog and
 * dissmissDialog, offers a helper to hide the soft keyboard, and undoes the ActivityManagerModel
 * registration in onDestroy.
 */
package com.solbedor.mycounty.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solbedor.mycounty.dialog.LoadingDialog;
import com.solbedor.mycounty.interfaces.IActivity;
import com.solbedor.mycounty.utils.ActivityManagerModel;

/**
 * Registers every screen with ActivityManagerModel and runs initView then initData from onCreate.
 */
public class BaseActivity extends AppCompatActivity implements IActivity {
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerModel.addLiveActivity(this);
        // initView runs before initData, so a subclass can set up views that initData then fills.
        // Both methods are empty here.
        initView();
        initData();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    public void showDialog() {
        if (loadingDialog == null) {
            // The dialog is created on first use and then reused, so repeated showDialog calls
            // show the same dialog.
            loadingDialog = new LoadingDialog(this, LoadingDialog.SHOW_ONLY_TOP, true);
        }
        loadingDialog.show();
    }

    public void dissmissDialog() {
        // This does nothing if showDialog was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void dismissSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so the call is
        // skipped.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManagerModel.removeLiveActivity(this);
    }
}
