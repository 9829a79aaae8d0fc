/*
 * Collects pictures in three groups, lets the user add them from a multi-picture picker or the
 * camera, uploads each group and passes the returned values on to UploadOtherActivity. Each group
 * list ends with a single-space placeholder entry that stands for the add cell, so size 1 means
 * the group is empty and new paths go in just before it. The add callback of each grid records its
 * group number in uploadModel, and the picker and camera results use that number to pick the list
 * that receives the paths. Submitting sends each group with position 0, 1 or 2; onComplete joins
 * the returned strings for that position and signals the handler, which counts finished groups and
 * starts the next page.
 */
package com.solbedor.mycounty.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.GridviewAdatper;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.UploadBean;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.model.UploadModel;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.ToastUtil;
import com.solbedor.mycounty.view.MyGridView;
import com.solbedor.mycounty.view.SelectPicPopupWindow;
import com.solbedor.mycounty.view.picselecter.imageloader.PicSelectActivity;

import java.util.ArrayList;
import java.util.List;

public class UploadActivity extends BaseActivity implements View.OnClickListener, HttpListener {
    MyGridView gridView1;
    MyGridView gridView2;
    MyGridView gridView3;

    GridviewAdatper gridviewAdatper;
    GridviewAdatper gridviewAdatper2;
    GridviewAdatper gridviewAdatper3;
    SelectPicPopupWindow selectPicPopupWindow;
        UploadModel uploadModel;
    /**
     * Picture paths per group: list1 is type 1 and upload position 0, list2 is type 2 and position
     * 1, list3 is type 3 and position 2. Each keeps the " " placeholder as its last element, and
     * its adapter is notified after every edit.
     */
    List<String> list1 = new ArrayList<>();
    List<String> list2 = new ArrayList<>();
    List<String> list3 = new ArrayList<>();
    TextView submit;
    Handler handler;
    /**
     * Comma-joined upload results for positions 0, 1 and 2; each stays null until onComplete sets
     * it.
     */
    String coupleId;
    String credit;
    String marriagePhoto;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so any view lookup made while the base
        // class runs onCreate finds this layout.
        setContentView(R.layout.activity_upload);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // Counts finished upload groups and opens the next page once all of them are done
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                addFinishedCount();
                // With all three groups submitted, the third message means every group has
                // returned results, whatever order positions 0, 1 and 2 arrive in.
                if (finishedCount == 3) {
                    dissmissDialog();
                    Activitystart(coupleId, credit, marriagePhoto);
                }
                // Also finishes at two messages when the credit group holds only its placeholder.
                if (finishedCount == 2 && list2.size()==1) {
                    dissmissDialog();
                    Activitystart(coupleId, credit, marriagePhoto);
                }
            }
        };
        gridView1 = findViewById(R.id.gridview_add1);
        gridView2 = findViewById(R.id.gridview_add2);
        gridView3 = findViewById(R.id.gridview_add3);
        uploadModel = new UploadModel(this);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(this);
        selectPicPopupWindow = new SelectPicPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicPopupWindow.dismiss();
                switch (v.getId()) {
                    case R.id.photo:
                        Intent intent = new Intent(UploadActivity.this, PicSelectActivity.class);
                        // Passes 10 under the key number; the picker answers with request code 2,
                        // handled as a path list in onActivityResult.
                        intent.putExtra("number", 10);
                        startActivityForResult(intent, 2);
                        break;
                    case R.id.picture:
                        // The camera path goes through uploadModel, whose tempFile is read back
                        // when request code 1 returns.
                        uploadModel.onCAMERA();
                        break;
                }
            }
        });
        // The placeholder is added before the adapter is built so the grid shows the add cell from
        // the start.
        list1.add(" ");
        gridviewAdatper = new GridviewAdatper((ArrayList<String>) list1, this);
        gridviewAdatper.setGridviewAdatperOnclick(new GridviewAdatper.GridviewAdatperOnclick() {
            @Override
            public void delete(int postion) {
                list1.remove(postion);
                gridviewAdatper.notifyDataSetChanged();

            }

            @Override
            public void add() {
                // Records group 1 so onActivityResult puts picked or captured pictures into list1;
                // the callbacks for groups 2 and 3 do the same with their own numbers.
                uploadModel.setType(1);
                dismissSoftKeyboard(UploadActivity.this);
                selectPicPopupWindow.showAtLocation(findViewById(R.id.layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        gridView1.setAdapter(gridviewAdatper);
        list2.add(" ");
        gridviewAdatper2 = new GridviewAdatper((ArrayList<String>) list2, this);
        gridviewAdatper2.setGridviewAdatperOnclick(new GridviewAdatper.GridviewAdatperOnclick() {
            @Override
            public void delete(int postion) {
                list2.remove(postion);
                gridviewAdatper2.notifyDataSetChanged();

            }

            @Override
            public void add() {
                uploadModel.setType(2);
                dismissSoftKeyboard(UploadActivity.this);
                selectPicPopupWindow.showAtLocation(findViewById(R.id.layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        gridView2.setAdapter(gridviewAdatper2);
        list3.add(" ");
        gridviewAdatper3 = new GridviewAdatper((ArrayList<String>) list3, this);
        gridviewAdatper3.setGridviewAdatperOnclick(new GridviewAdatper.GridviewAdatperOnclick() {
            @Override
            public void delete(int postion) {
                list3.remove(postion);
                gridviewAdatper3.notifyDataSetChanged();

            }

            @Override
            public void add() {
                uploadModel.setType(3);
                dismissSoftKeyboard(UploadActivity.this);
                selectPicPopupWindow.showAtLocation(findViewById(R.id.layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        gridView3.setAdapter(gridviewAdatper3);

    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Size 1 means only the placeholder remains, so the first empty group in the order
                // 1, 2, 3 gets the toast and nothing is uploaded.
                if (list1.size() == 1) {
                    ToastUtil.showCenter(this, "请上传夫妻双方身份证电子照片");
                } else if (list2.size() == 1) {
                    ToastUtil.showCenter(this, "请上传中国人民银行个人信用报告原件");
                } else if (list3.size() == 1) {
                    ToastUtil.showCenter(this, "请上传结婚证电子照片");
                } else {
                    showDialog();
                    // Reset before any upload starts so messages from an earlier submit do not add
                    // to this one.
                    finishedCount = 0;
                    if(list2.size()!=1){
                        // Position 1 routes the result to credit in onComplete; positions 0 and 2
                        // below route to coupleId and marriagePhoto.
                        uploadModel.getuploadimages(list2, Constants.token, this, 1);
                    }
                    uploadModel.getuploadimages(list1, Constants.token, this, 0);
                    uploadModel.getuploadimages(list3, Constants.token, this, 2);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // An empty temp file adds nothing; otherwise its path goes into the group chosen
                // by the last add callback.
                if (uploadModel.tempFile.length() > 0) {
                    switch (uploadModel.type) {
                        case 1:
                            // Inserting at size()-1 keeps the placeholder last: with list1 = [a, "
                            // "], the new path goes to index 1, giving [a, new, " "].
                            list1.add(list1.size() - 1, uploadModel.tempFile.getAbsolutePath());
                            gridviewAdatper.notifyDataSetChanged();
                            break;
                        case 2:
                            list2.add(list2.size() - 1, uploadModel.tempFile.getAbsolutePath());
                            gridviewAdatper2.notifyDataSetChanged();
                            break;
                        case 3:
                            list3.add(list3.size() - 1, uploadModel.tempFile.getAbsolutePath());
                            gridviewAdatper3.notifyDataSetChanged();
                            break;
                    }
                }
                break;
            case 2:
                if (data != null) {
                    // The picker returns its selected paths under pathlist; a null intent, null
                    // list or empty list adds nothing.
                    List<String> list = data.getStringArrayListExtra("pathlist");
                    if (list != null && list.size() != 0) {
                        Log.d("--uploadModel.type---", "--" + uploadModel.type);
                        switch (uploadModel.type) {
                            case 1:
                                // addAll at size()-1 keeps the selection in order ahead of the
                                // placeholder: [a, " "] plus [b, c] becomes [a, b, c, " "].
                                list1.addAll(list1.size() - 1, list);
                                gridviewAdatper.notifyDataSetChanged();
                                Log.d("--uploadModel.type--1-", "--" + uploadModel.type);
                                break;
                            case 2:
                                list2.addAll(list2.size() - 1, list);
                                gridviewAdatper2.notifyDataSetChanged();
                                Log.d("--uploadModel.type-2--", "--" + uploadModel.type);
                                break;
                            case 3:
                                list3.addAll(list3.size() - 1, list);
                                gridviewAdatper3.notifyDataSetChanged();
                                Log.d("--uploadModel.type--3-", "--" + uploadModel.type);
                                break;
                        }
                    }
                }
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 123:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera app writes into uploadModel.tempFile through this content URI,
                    // and the read flag lets it use the URI.
                    Uri fileUri = FileProvider.getUriForFile(this,
                            "com.solbedor.mycounty.fileprovider",
                            uploadModel.tempFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Request code 1 sends the result to the temp-file branch of onActivityResult.
                    startActivityForResult(intent, 1);
                } else {
                    Toast.makeText(this, "调用摄像头失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;

        }


    }

    @Override
    public void onError(Basebean basebean, int position) {
        // Only dismisses the progress dialog; no message is sent, so the count does not advance
        // for that group.
        dissmissDialog();
    }

    /**
     * Raised once per group whose upload returned at least one result, from 0 at each submit. The
     * handler opens the next page when it reaches 3.
     */
    int finishedCount = 0;

    @Override
    public void onComplete(Basebean basebean, int position) {
        // Expects the response data to be an UploadBean; an empty result list leaves the fields as
        // they were and sends no message, so that group does not count as finished.
        UploadBean uploadBean = (UploadBean) basebean.getData();
        if (uploadBean.getResult().size() > 0) {
            switch (position) {
                case 0:
                    // Joins the results in order with commas: ["x", "y", "z"] gives "x,y,z", and a
                    // single result is stored as is.
                    for (int i = 0; i < uploadBean.getResult().size(); i++) {
                        if (i == 0) {
                            coupleId = uploadBean.getResult().get(i);
                        } else {
                            coupleId = coupleId + "," + uploadBean.getResult().get(i);
                        }
                    }
                    // Each group posts one message, which the handler counts before deciding
                    // whether to open the next page.
                    handler.sendEmptyMessage(0);
                    break;
                case 1:
                    for (int i = 0; i < uploadBean.getResult().size(); i++) {
                        if (i == 0) {
                            credit = uploadBean.getResult().get(i);
                        } else {
                            credit = credit + "," + uploadBean.getResult().get(i);
                        }
                    }
                    handler.sendEmptyMessage(0);
                    break;
                case 2:
                    for (int i = 0; i < uploadBean.getResult().size(); i++) {
                        if (i == 0) {
                            marriagePhoto = uploadBean.getResult().get(i);
                        } else {
                            marriagePhoto = marriagePhoto + "," + uploadBean.getResult().get(i);
                        }
                    }
                    handler.sendEmptyMessage(0);
                    break;
              }
        }

    }

    @Override
    public void onFail(int position) {

    }

    public void Activitystart(String coupleId, String idBooks, String marriagePhoto) {

        // The credit extra carries the value passed as idBooks.
        Intent intent = new Intent(this, UploadOtherActivity.class);
        intent.putExtra("coupleId", coupleId);
        intent.putExtra("credit", idBooks);
        intent.putExtra("marriagePhoto", marriagePhoto);

        startActivity(intent);
    }

    /**
     * Synchronized so increments are counted one at a time even if more than one thread calls it.
     */
    synchronized void addFinishedCount() {
        finishedCount++;
    }
}
