/*
 * Lists every image path from the external media store, newest first, in a grid, and lets the user
 * toggle images up to a limit. A grid click updates the selected list, refreshes the count on the
 * OK button and redraws the grid. PicAdapter reads both lists to dim the selected cells. OK
 * returns the selection with RESULT_OK, while the back button closes the activity without setting
 * a result.
 */
package com.solbedor.mycounty.view.picselecter.imageloader;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.utils.GlideUtils;
import com.solbedor.mycounty.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 从手机相册选图片：最多选 extra "number" 张，确定后以 "pathlist" 返回所选图片的路径
 */
public class PicSelectActivity extends Activity {
    /**
     * File paths from the media store's DATA column, in the same order as the grid positions.
     */
    ArrayList<String> images = new ArrayList<>();
    /**
     * Selected paths in the order they were picked, returned in that order.
     */
    ArrayList<String> selected = new ArrayList<>();
    int number;
    TextView tvOk;
    PicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_select);
        // Defaults to 1 when the caller gives no limit.
        number = getIntent().getIntExtra("number", 1);
        tvOk = findViewById(R.id.tv_pic_select_ok);
        GridView gvPicSelect = findViewById(R.id.gv_pic_select);
        // Only the DATA column is requested, so column index 0 below is the path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
            cursor.close();
        }
        adapter = new PicAdapter();
        gvPicSelect.setAdapter(adapter);
        gvPicSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                // Tapping a selected image always unselects it, even at the limit. A new pick
                // beyond the limit only shows a toast.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < number) {
                    selected.add(path);
                } else {
                    ToastUtil.showCenter(PicSelectActivity.this, "最多选择" + number + "张图片");
                }
                // Shows the count over the limit, for example 确定(2/9) for two of nine. Redrawing
                // all cells then updates their dimming.
                tvOk.setText("确定(" + selected.size() + "/" + number + ")");
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // The selected paths in pick order; the list is empty if nothing was picked.
                data.putStringArrayListExtra("pathlist", selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * 四列的方格，选中的图片变淡
     */
    class PicAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(PicSelectActivity.this);
                // Each cell is a square a quarter of the screen width wide, for example 270 px on
                // a 1080 px screen.
                int size = getResources().getDisplayMetrics().widthPixels / 4;
                imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            }
            GlideUtils.getInstance().loadImage(PicSelectActivity.this, images.get(position), imageView);
            // Alpha is set on every bind, because a recycled view may still carry the previous
            // cell's dimming.
            imageView.setAlpha(selected.contains(images.get(position)) ? 0.4f : 1f);
            return imageView;
        }
    }
}
