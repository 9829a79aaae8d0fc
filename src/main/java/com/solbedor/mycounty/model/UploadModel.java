/*
 * Image helper for a screen. It uploads a list of local image paths after compressing each with
 * Tiny, saves credit attributes, fetches a protocol, and starts the camera to capture into a
 * time-named file. Uploads are asynchronous: each compression callback appends one multipart part
 * to a shared list, and the request is sent from whichever callback brings that list up to the
 * expected count. onCAMERA casts the stored context to Activity, so the model must be built with
 * an Activity before the camera is used. The result comes back through that Activity's
 * onActivityResult under PHOTO_REQUEST_TAKEPHOTO.
 */
package com.solbedor.mycounty.model;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.solbedor.mycounty.base.BaseModel;
import com.solbedor.mycounty.http.HttpManager;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadModel extends BaseModel {
    public UploadModel(Context context) {
        super(context);
        // The context is also kept in this class's own field below, which hides any inherited
        // field of the same name; every method in this class reads that field.
        this.context=context;
    }
    Context context;
    /**
     * Holds one of the PHOTO_REQUEST_* codes and starts at PHOTO_REQUEST_TAKEPHOTO; setType
     * overwrites it without checking the range.
     */
    public int type=PHOTO_REQUEST_TAKEPHOTO;
    public void setType(int type){
        this.type=type;
    }
    public void getProtocol(String code, HttpListener listener, int what){
        // Same request as RegisterProtocolModel.getProtocol.
        HttpManager.getInstance().SimPleRequest(getService().registerProtocol(code),listener,context,what);
    }

    /**
     * 创建一个以时间为名称的文件
     */
    public File tempFile;
    /**
     * The last entry of imagePaths is never compressed or sent, so with one or zero entries
     * nothing is uploaded. Empty paths are skipped.
     */
    public void getuploadimages(List<String> imagePaths,String token, HttpListener listener,int what){
        // parts is filled inside the compression callbacks, not in these loops, so the request can
        // only go out from a callback.
        List<MultipartBody.Part> parts=new ArrayList<>();
        // The first pass counts the non-empty paths among all entries except the last. For
        // example, ["a.jpg", "", "b.jpg", "x"] gives count 2, so the upload fires when the second
        // compressed part is added.
        int count=0;
        for (int i = 0; i < imagePaths.size()-1; i++) {
            if (!TextUtils.isEmpty(imagePaths.get(i))) count++;
        }
        // The callbacks capture this as the size parts must reach before sending.
        final int counts=count;
        for (int i = 0; i < imagePaths.size()-1; i++) {
           // Final copy read inside the compression callback.
         final    String path=imagePaths.get(i);
            if (TextUtils.isEmpty(imagePaths.get(i))) {
                continue;
            }
            // Default compress options are used. Each path starts its own compression, and parts
            // are appended in the order the callbacks run.
            Tiny.FileCompressOptions options=new Tiny.FileCompressOptions();
            Tiny.getInstance().source(imagePaths.get(i)).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    // A picture that fails to compress is sent as it is.
                    RequestBody Body = RequestBody.create(MediaType.parse("image/png"), new File(isSuccess ? outfile : path));
                    // Every part uses the form field "files" and a name built from the current
                    // second, so parts added within the same second share a name.
                    MultipartBody.Part part=MultipartBody.Part.createFormData("files",getPhotoFileName(),Body);

                    parts.add(part);
                    // the last entry of the list is not an image, so upload once all others are compressed
                    if (counts==parts.size()){
                        // The token travels as its own multipart body beside the image parts.
                        RequestBody body= RequestBody.create(MediaType.parse("multipart/form-data"), token);

                        // The request is sent once, from the callback whose part makes parts reach
                        // counts. If counts is 0, no callback runs and nothing is sent.
                        HttpManager.getInstance().SimPleRequest(getService().getuploadimages(parts,body),listener,context,what);
                    }
                }
            });

        }

    }
    /**
     * Six string values are passed through unaltered in signature order, token first.
     */
    public void setBaitiaoAttrValues(String token, String coupleId, String idBooks, String marriagePhoto, String contractPhoto, String credit, HttpListener listener, int what){
        HttpManager.getInstance().SimPleRequest(getService().setBaitiaoAttrValues(token,coupleId,idBooks,marriagePhoto,contractPhoto,credit),listener,context,what);
    }
    public void onCAMERA() {
        // A new time-named file at the external storage root is chosen on every call, before the
        // permission check, so even a call that stops for permission replaces tempFile.
        tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());


        // The runtime permission check runs only on API 23 and above; below that the camera intent
        // is sent straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                // This asks for the camera permission with request code 123 and returns. Nothing
                // here opens the camera after the grant, so onCAMERA has to be called again.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, 123);
                return;
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The capture is directed to tempFile through a content URI from this FileProvider
                // authority.
                Uri uri = FileProvider.getUriForFile(context, "com.solbedor.mycounty.fileprovider", tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                ((Activity) context).startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
            }
        } else {
            // Same intent as the granted branch above.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = FileProvider.getUriForFile(context, "com.solbedor.mycounty.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ((Activity) context).startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
        }
    }

    public String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is literal text, so names read IMG_ followed by the date and HHmmss with
        // .jpg added. They use the default locale and time zone and change only once per second.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    // 拍照
    public final static int PHOTO_REQUEST_TAKEPHOTO = 1;
    // 从相册中选择
    public final static int PHOTO_REQUEST_GALLERY = 2;
    /**
     * A third request code, for cropping, next to the take-photo and gallery codes.
     */
    public final static int PHOTO_REQUEST_CUT = 3;

}
