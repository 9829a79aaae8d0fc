/*
 * Collects pictures for three groups (contract in list1, contract authorization in list2, ID in
 * list3), uploads them, then submits the credit application; it also loads three agreement links.
 * Each grid's add() stores a group number in uploadModel.type before showing the picker popup. The
 * camera result (request 1) or gallery result (request 2) is then routed by that number into the
 * matching list. Submit starts up to three uploads, answered in onComplete on positions 0, 1 and
 * 6. Each finished group posts one message to handler, and the third message sends the final
 * submit, answered on position 2.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.GridviewAdatper;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.bean.RegisterProtocolBean;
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


public class UploadOtherActivity extends BaseActivity implements View.OnClickListener,HttpListener {

    //上传的资料
    MyGridView gridView1;
    MyGridView gridView2;
    MyGridView gridView3;
    //同意协议
    CheckBox checkBox;
    //协议链接
    TextView text_xieyi;
    TextView text_xieyi2;

    TextView text_xieyi3;

    TextView submit;

    //合同
    List<String> list1 = new ArrayList<>();
    //合同申请授权书
    List<String> list2 = new ArrayList<>();
    //身份证
    List<String> list3 = new ArrayList<>();


    GridviewAdatper gridviewAdatper;
    GridviewAdatper gridviewAdatper2;
    GridviewAdatper gridviewAdatper3;
    UploadModel uploadModel;

    //弹出框
    SelectPicPopupWindow selectPicPopupWindow;

    //传过来的婚姻关系，资质
    String coupleId;
    String credit;
    String marriagePhoto;

    /**
     * Agreement addresses set by onComplete positions 3, 4 and 5. Each stays null until its reply
     * arrives, and the matching link click does nothing until then.
     */
    String url;
    String url2;
    String url3;

    /**
     * Comma-joined server paths from the contract upload, set on position 0; idBooks holds the
     * same for the ID upload on position 6.
     */
    String contractPhoto;

    String idBooks;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_other);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initView() {
        super.initView();

        // 三路图片上传都完成后才提交白条资料
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Only when the count reaches exactly 3 is the form sent, with reply position 2.
                // Each submit starts the count again from 0.
                addCount();
                if (count==3){
                    // Example: the contract group has photos, the authorization group has none and
                    // the ID group has photos. onClick posts one message for the empty group, and
                    // each of the two successful uploads posts one more, giving 3.
                    uploadModel.setBaitiaoAttrValues(Constants.token,coupleId,idBooks,marriagePhoto,contractPhoto,credit,UploadOtherActivity.this,2);
                }
            }
        };

        coupleId =getIntent().getStringExtra("coupleId");
        //资质
        credit =getIntent().getStringExtra("credit");

        marriagePhoto =getIntent().getStringExtra("marriagePhoto");


        gridView1 = findViewById(R.id.gridview_add1);
        gridView2 = findViewById(R.id.gridview_add2);
        gridView3 = findViewById(R.id.gridview_add3);
        checkBox = findViewById(R.id.checkbox);
        text_xieyi = findViewById(R.id.text_xieyi);
        text_xieyi2 = findViewById(R.id.text_xieyi2);
        text_xieyi3 = findViewById(R.id.text_xieyi3);
        uploadModel = new UploadModel(this);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(this);
        text_xieyi.setOnClickListener(this);
        text_xieyi2.setOnClickListener(this);
        text_xieyi3.setOnClickListener(this);

        // The popup is dismissed first. Its picture button hands off to uploadModel.onCAMERA, and
        // its photo button opens PicSelectActivity for request code 2 with "number" set to 10.
        selectPicPopupWindow = new SelectPicPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPicPopupWindow.dismiss();
                switch (v.getId()){
                    case R.id.picture:
                        uploadModel.onCAMERA();
                        break;
                    case R.id.photo:
                        Intent intent=new Intent(UploadOtherActivity.this, PicSelectActivity.class);
                        intent.putExtra("number",10);
                        startActivityForResult(intent, 2);
                        break;
                }
            }
        });

        //合同
        list1.add(" ");
        gridviewAdatper = new GridviewAdatper((ArrayList<String>) list1, this);
        gridviewAdatper.setGridviewAdatperOnclick(new GridviewAdatper.GridviewAdatperOnclick() {
            @Override
            public void delete(int postion) {
                // Removes the entry at the position the adapter reports and redraws the grid;
                // list2 and list3 use the same pattern.
                list1.remove(postion);
                gridviewAdatper.notifyDataSetChanged();
            }

            @Override
            public void add() {
                // The group number set here is what onActivityResult switches on, so pictures
                // picked now land in list1; the other grids set 2 and 3.
                uploadModel.setType(1);
                dismissSoftKeyboard(UploadOtherActivity.this);
                selectPicPopupWindow.showAtLocation(UploadOtherActivity.this.findViewById(R.id.layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        gridView1.setAdapter(gridviewAdatper);

        //合同申请授权书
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
                dismissSoftKeyboard(UploadOtherActivity.this);
                selectPicPopupWindow.showAtLocation(UploadOtherActivity.this.findViewById(R.id.layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        gridView2.setAdapter(gridviewAdatper2);

        //身份证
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
                dismissSoftKeyboard(UploadOtherActivity.this);
                selectPicPopupWindow.showAtLocation(UploadOtherActivity.this.findViewById(R.id.layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        gridView3.setAdapter(gridviewAdatper3);
    }

    @Override
    public void initData() {
        super.initData();

        // Three agreement lookups, answered on positions 3, 4 and 5, which onComplete maps to url,
        // url2 and url3.
        uploadModel.getProtocol("buyOnCreditAgreement",this,3);
        uploadModel.getProtocol("paymentAgreement",this,4);
        uploadModel.getProtocol("serviceChargeRule",this,5);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit:

                // Without the box ticked, nothing is uploaded and no dialog is shown.
                if(!checkBox.isChecked()){
                    ToastUtil.showCenter(this,"请确认阅读有种网白条协议");
                    return;
                }

                // A new round: the count starts again and credit holds only the first step's
                // paths, to which the authorization's are added.
                count=0;
                credit=getIntent().getStringExtra("credit");
                // A list of size 1 holds only the placeholder, so that group counts as done at
                // once instead of being uploaded.
                if(list1.size()!=1){
                    uploadModel.getuploadimages(list1,Constants.token,this,0);
                }else{
                    handler.sendEmptyMessage(0);
                }

                if(list2.size()!=1){
                    uploadModel.getuploadimages(list2,Constants.token,this,1);
                }else{
                    handler.sendEmptyMessage(0);
                }

                if(list3.size()!=1){
                    uploadModel.getuploadimages(list3,Constants.token,this,6);
                }else{
                    handler.sendEmptyMessage(0);
                }


                //提交开户白条
              showDialog();

                break;
            case R.id.text_xieyi:
                // Each link opens TextActivity with a title and its URL.
                if(!TextUtils.isEmpty(url)){
                    Intent intent=new Intent(this,TextActivity.class);
                    intent.putExtra("tittle","信用赊购（有种白条）服务协议");
                    intent.putExtra("url",url);
                    startActivity(intent);
                }

                break;
            case R.id.text_xieyi2:
                if(!TextUtils.isEmpty(url2)){
                    Intent intent=new Intent(this,TextActivity.class);
                    intent.putExtra("tittle","信用付款（有种白条）服务协议");
                    intent.putExtra("url",url2);
                    startActivity(intent);
                }

                break;
            case R.id.text_xieyi3:
                if(!TextUtils.isEmpty(url3)){
                    Intent intent=new Intent(this,TextActivity.class);
                    intent.putExtra("tittle","有种白条服务费用计算规则");
                    intent.putExtra("url",url3);
                    startActivity(intent);
                }

                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the camera started in onRequestPermissionsResult; request 2 is the gallery.
        switch (requestCode){
            case 1:

                // A zero length means the camera wrote nothing to tempFile, so no path is added.
                // Inserting at size()-1 keeps the placeholder last: [" "] becomes [path, " "].
                if(uploadModel.tempFile.length()>0){
                    switch (uploadModel.type){
                        case 1:
                            list1.add(list1.size()-1,uploadModel.tempFile.getAbsolutePath());
                            gridviewAdatper.notifyDataSetChanged();
                            break;
                        case 2:
                            list2.add(list2.size()-1,uploadModel.tempFile.getAbsolutePath());
                            gridviewAdatper2.notifyDataSetChanged();
                            break;
                        case 3:
                            list3.add(list3.size()-1,uploadModel.tempFile.getAbsolutePath());
                            gridviewAdatper3.notifyDataSetChanged();
                            break;
                    }



                }
                break;
            case 2:
                // The gallery returns its picks under "pathlist". A null Intent, a missing list or
                // an empty list leaves the grids unchanged; otherwise every path goes before the
                // placeholder of the group in uploadModel.type.
                if(data!=null){
                    List<String>list = data.getStringArrayListExtra("pathlist");
                    if(list!=null&&list.size()!=0){
                        Log.d("--uploadModel.type---","--"+uploadModel.type);
                        switch (uploadModel.type){
                            case 1:
                                list1.addAll(list1.size()-1,list);
                                gridviewAdatper.notifyDataSetChanged();
                                Log.d("--uploadModel.type--1-","--"+uploadModel.type);
                                break;
                            case 2:
                                list2.addAll(list2.size()-1,list);
                                gridviewAdatper2.notifyDataSetChanged();
                                Log.d("--uploadModel.type-2--","--"+uploadModel.type);
                                break;
                            case 3:
                                list3.addAll(list3.size()-1,list);
                                gridviewAdatper3.notifyDataSetChanged();
                                Log.d("--uploadModel.type-2--","--"+uploadModel.type);
                                break;
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case 123:
                // If the first permission is granted, the camera is asked to write into
                // uploadModel.tempFile through a FileProvider content Uri with read access
                // granted, and its result comes back as request 1. A refusal only shows a toast.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ){
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    Uri fileUri = FileProvider.getUriForFile(
                            this,
                            "com.solbedor.mycounty.fileprovider",
                            uploadModel.tempFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, 1);
                } else {

                    Toast.makeText(this, "调用摄像头失败", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                // Any other request code is passed to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onError(Basebean basebean, int position) {
        // An error on any position closes the progress dialog; onFail, by contrast, does nothing.
        dissmissDialog();
    }

    int count=0;
    /**
     * This is synchronized because all three upload paths bump the same counter.
     */
    synchronized void addCount(){
        count++;
    }
    Handler handler;
    @Override
    public void onComplete(Basebean basebean, int position) {
        switch (position){
//            赊购协议,付款协议,服务协议
            case 3:
                RegisterProtocolBean registerProtocolBean= (RegisterProtocolBean) basebean.getData();
                // Only the first entry of conList is used as the link.
                url=registerProtocolBean.getConList().get(0).getValue();
                break;
            case 4:
                RegisterProtocolBean registerProtocolBean2= (RegisterProtocolBean) basebean.getData();
                url2=registerProtocolBean2.getConList().get(0).getValue();
                break;
            case 5:
                RegisterProtocolBean registerProtocolBean3= (RegisterProtocolBean) basebean.getData();
                url3=registerProtocolBean3.getConList().get(0).getValue();
                break;
            case 0:
                //合同图片上传
                UploadBean uploadBean= (UploadBean) basebean.getData();
                // Server paths are joined with commas in reply order, so ["a","b","c"] gives
                // "a,b,c". An empty result posts no message, so the count stays below 3 and the
                // final submit is not sent.
                if(uploadBean.getResult().size()>0){
                    for(int i=0;i<uploadBean.getResult().size();i++){
                        if(i==0){
                            contractPhoto=uploadBean.getResult().get(i);
                        }else{
                            contractPhoto=contractPhoto+","+uploadBean.getResult().get(i);
                        }
                    }
                    handler.sendEmptyMessage(0);
                }

                break;
            case 1:
                UploadBean uploadBean2= (UploadBean) basebean.getData();
                if(uploadBean2.getResult().size()>0){
                    for(int i=0;i<uploadBean2.getResult().size();i++){
                        // Paths are appended to credit rather than replacing it. With credit "q"
                        // from the Intent and results ["a","b"], the loop gives "q,a" and then
                        // "q,a,b". With a null or empty credit, the first path replaces it and the
                        // result is "a,b".
                        if(i==0&&TextUtils.isEmpty(credit)){
                            credit=uploadBean2.getResult().get(i);
                        }else{
                            credit=credit+","+uploadBean2.getResult().get(i);
                        }
                    }
                    handler.sendEmptyMessage(0);
                }
                break;
            case 2:
                // The final submit succeeded: the dialog closes and the progress screen opens on
                // top of this one.
                dissmissDialog();
                Intent intent = new Intent(this, ApplyProgressActivity.class);
                startActivity(intent);
                break;

            case 6:
                //身份证+户口本图片上传
                UploadBean uploadBean6= (UploadBean) basebean.getData();
                // The ID upload is joined the same way as the contract paths, into idBooks, and
                // then counts toward the three messages.
                if(uploadBean6.getResult().size()>0){
                    for(int i=0;i<uploadBean6.getResult().size();i++){
                        if(i==0){
                            idBooks=uploadBean6.getResult().get(i);
                        }else{
                            idBooks=idBooks+","+uploadBean6.getResult().get(i);
                        }
                    }
                    handler.sendEmptyMessage(0);
                }
                break;
        }
    }

    @Override
    public void onFail(int position) {

    }
}
