/*
 * Search entry screen. It shows the search terms saved by SearchDao as tappable chips in a flow
 * layout and reads new terms from the edit box. The chosen term goes to SearchListActivity as the
 * "record" extra, and this screen then finishes. initview must run before getData, because getData
 * uses the DAO and the chip layout params that initview creates. New terms pass through record,
 * which may store them and caps the stored list. The history is rebuilt in onRestart and cleared
 * by the delete button.
 */
package com.solbedor.mycounty.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.db.SearchDao;
import com.solbedor.mycounty.db.SearchRecord;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.view.ClearEditText;
import com.solbedor.mycounty.view.XCFlowLayout;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchActivity extends BaseActivity implements HttpListener {
    @BindView(R.id.search_edit)
    ClearEditText searchEdit;
    @BindView(R.id.serach_history)
    XCFlowLayout serachHistory;
    private SearchDao serachDao;
    /**
     * Shared by every chip. It is set up in initview with wrap-content size and fixed margins.
     */
    private LinearLayout.LayoutParams lp;
    private String tickId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initview();
        getData();
        openSoftInput();
    }

    /**
     * Runs once on a Timer thread, 300 ms after onCreate. Cancelling the timer inside the task
     * ends that thread after the single toggle.
     */
    private void openSoftInput(){
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);  //自动打开
                timer.cancel();
            }
        }, 300);
    }

    /**
     * Rebuilds the history chips from the database. Like the chips built in getData, a chip opens
     * the results for its text.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Clearing first keeps chips from onCreate or an earlier restart from showing twice.
        serachHistory.removeAllViews();
        List<SearchRecord> recordlist = serachDao.seleteAll();
        for (int i = 0; i < recordlist.size(); i++) {
            final TextView view = new TextView(this);
            view.setLayoutParams(lp);

            view.setText(recordlist.get(i).getName());
            view.setTextSize(15);
            view.setTextColor(getResources().getColor(R.color.color505050));
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_f6f6f9_4));
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SearchActivity.this, SearchListActivity.class);
                    intent.putExtra("record", view.getText().toString());
                    startActivity(intent);
                    finish();
                }
            });
            serachHistory.addView(view);
        }
    }

    /**
     * Each chip keeps its own text. Tapping a chip opens the results for that text, and tickId is
     * passed too when it is set.
     */
    private void getData() {
        List<SearchRecord> recordlist = serachDao.seleteAll();
        Log.d("asda", recordlist.size() + "--------");
        for (int i = 0; i < recordlist.size(); i++) {
            final TextView view = new TextView(this);
            view.setLayoutParams(lp);
            view.setTextSize(15);
            view.setText(recordlist.get(i).getName());
            view.setTextColor(getResources().getColor(R.color.color505050));
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_f6f6f9_4));
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SearchActivity.this, SearchListActivity.class);
                    if (tickId != null) {
                        intent.putExtra("tickId", tickId);
                    }
                    intent.putExtra("record", view.getText().toString());
                    startActivity(intent);
                    finish();
                }
            });
            serachHistory.addView(view);
        }
    }


    private void initview() {
        serachDao = new SearchDao(this);
        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // LayoutParams margins are in pixels, so these chip spacings do not scale with screen
        // density.
        lp.leftMargin = 40;
        lp.rightMargin = 40;
        lp.topMargin = 28;
        lp.bottomMargin = 28;
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the done key and the search key submit the text. The listener returns true
                // for every action, so the editor event is consumed even for other keys.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String jilu = searchEdit.getText().toString();
                    if (""!= jilu){
                        record(jilu);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void onError(Basebean basebean, int position) {

    }

    @Override
    public void onComplete(Basebean basebean, int position) {

    }

    @Override
    public void onFail(int position) {

    }

    @OnClick({R.id.search_edit, R.id.search_back, R.id.search_delete, R.id.serach_history, R.id.tv_search_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            // Clears the stored history and the visible chips together, so the screen matches the
            // database.
            case R.id.search_delete: {
                serachDao.deleteAll();
                serachHistory.removeAllViews();
                break;
            }
            // Follows the same path as the keyboard search action in initview.
            case R.id.tv_search_search: {
                String jilu = searchEdit.getText().toString();
                if (""!= jilu){
                    record(jilu);
                }
                break;
            }
        }
    }

    /**
     * Empty text opens an unfiltered result list and is never stored. Otherwise the term is added
     * only when isRepeat returns true. If 10 or more records are stored, the one at index 0 is
     * deleted first, so with 10 stored the count stays at 10 after the add. The result screen is
     * opened in either case, and this screen finishes.
     */
    private void record(String jilu) {
        if (TextUtils.isEmpty(jilu)) {
            Intent intent = new Intent(this, SearchListActivity.class);
            intent.putExtra("record", "");
            startActivity(intent);
            finish();
        } else {
            boolean isRepeat = serachDao.isRepeat(jilu);
            List<SearchRecord> recordlist = serachDao.seleteAll();
            if (isRepeat) {
                if (recordlist.size() > 9) {
                    serachDao.delete(recordlist.get(0));
                }
                SearchRecord record = new SearchRecord();
                record.setName(jilu);
                serachDao.add(record);
            }
            Intent intent = new Intent(SearchActivity.this, SearchListActivity.class);
            intent.putExtra("record", jilu);
            if (tickId != null) {
                intent.putExtra("tickId", tickId);
            }
            startActivity(intent);
            finish();

        }
    }
}
