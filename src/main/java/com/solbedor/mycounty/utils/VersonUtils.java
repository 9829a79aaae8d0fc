/*
 * Downloads an update APK on a background thread into a download folder on external storage and
 * installs it. The thread writes progress, length and the target file into fields and posts
 * message codes to mHandler, which updates the UpdateDialog and, when the saved size equals the
 * server's Content-Length, calls installApk. installApk accepts the file only if its package name
 * and signature set match the running app, then opens the system installer, first sending the user
 * to the unknown-sources setting on Android O and later when installs are not yet allowed.
 * downloadApk must run first, since it supplies the URL and the dialog the handler uses.
 */
package com.solbedor.mycounty.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.solbedor.mycounty.activity.MainActivity;
import com.solbedor.mycounty.dialog.UpdateDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class VersonUtils {
	/**
	 * Held as an Activity because startInstallPermissionSettingActivity needs
	 * startActivityForResult.
	 */
	private Activity context;
	private String apk_url;

    private int lengthUnitSet = 0;
    private int length = 0;
    private int count = 0;
    private UpdateDialog dialog;
    private boolean cancelUpdate = false;
	
	
	/* 下载中 */
    private static final int DOWNLOAD = 1;
   /* 下载完成 */
    private static final int DOWNLOAD_FINISH = 2;
    /* 下载失败 */
    private static final int DOWNLOAD_FAIL = 4;
    private static String mSavePath;
    private int progress;

    private File apkFile;
    @SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:

                    // progress is computed by the download thread before each DOWNLOAD message,
                    // e.g. 2560 of 10240 bytes gives 25.
                    dialog.textView.setText(progress + "%");
                    dialog.progressBar1.setProgress(progress);

                    if (lengthUnitSet == 0) {
                        lengthUnitSet = 1;
                    }
                    break;
                // getContentLength gives -1 when the server sends no length, so the size check
                // below then never matches and nothing is installed.
                case DOWNLOAD_FINISH:

                    // The bar is forced to its maximum and the text to 100% whatever the last
                    // computed progress was.
                    dialog.progressBar1.setProgress(dialog.progressBar1.getMax());
                    dialog.textView.setText("100%");
                    dialog.dismiss();
                    // 文件完整下载后才安装
                    if (getFileSize(apkFile) == length)
                        installApk();
                    break;
                case 3:
                    Toast.makeText(VersonUtils.this.context, "当前已经是最新版本，不需要更新", Toast.LENGTH_LONG).show();
                    break;
                case DOWNLOAD_FAIL:
                    dialog.dismiss();
                    Toast.makeText(VersonUtils.this.context, "下载失败，请稍后重试", Toast.LENGTH_LONG).show();
                    break;
            }

        }

        ;
    };

	public VersonUtils(Activity context) {
		super();
		this.context = context;
		
	}

	
	/**
	 * 获取应用程序版本名称
	 */
	public static final String getAppVersionName(Context context) {
		// Starts empty so a failed lookup, or a null or empty versionName, yields an empty string
		// rather than null.
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			Log.e("VersionInfo", "-----------------Exception-----------", e);
		}
		Log.d("getAppVersionName:", "------------------getAppVersionName: "
				+ versionName);
		return versionName;
	}


    /**
     * 检查SD卡是否可用
     * @return
     */
    public boolean checkSDCard() {
        boolean flag=false;
        // Only MEDIA_MOUNTED counts; a card mounted read-only reports a different state and this
        // returns false.
        if(Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            flag = true;
        }

        return flag;
    }
    public void downloadApk(String apk_url, UpdateDialog dialog) {
        // URL and dialog go into fields because the download thread and mHandler read them later;
        // without storage no thread starts and the dialog gets no updates.
        this.apk_url = apk_url;
        this.dialog=dialog;
        if (checkSDCard()) {
            new downloadApkThread().start();
        }
        else {
            Toast.makeText(context, "手机没有内存卡，或内存卡不能写入！不能下载更新.", Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * 安装APK
     */
    public void installApk(){

        // The path is rebuilt from mSavePath, which only the download thread sets; a missing file
        // makes this a silent no-op.
        File apkfile = new File(mSavePath, "app_trace.apk");
        if (!apkfile.exists()) {
            return;
        }
        // A file that fails the signer check is deleted so a later call cannot install it.
        if (!hasSameSigner(apkfile)) {
            apkfile.delete();
            ToastUtil.showCenter(context, "安装包校验失败，请重新下载");
            return;
        }
        Intent intent = new Intent();

        //启动安装、适配7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//大于26版本
                // Without the install permission the user is sent to settings and the method
                // returns without opening the installer.
                boolean hasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                if(!hasInstallPermission){
                    ToastUtil.showCenter(context,"安装应用需要打开未知来源权限，请去设置中开启权限");
                    startInstallPermissionSettingActivity();
                    return;
                }
            }
            // From Nougat a FileProvider content URI with a read grant replaces the file URI used
            // below for older systems; the authority string must match the provider the app
            // declares.
            Uri apkUri = FileProvider.getUriForFile(context, "com.solbedor.mycounty.fileprovider", apkfile);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                    "application/vnd.android.package-archive");
        }
        context.startActivity(intent);

    }
	 
	 

    /** 安装包的包名和签名须与当前应用一致 */
    private boolean hasSameSigner(File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Signatures are compared as sets, so order does not matter: archive {A, B} against
            // installed {B, A} passes, while {A} against {A, B} fails.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            Log.e("VersionInfo", "-----------------Exception-----------", e);
            return false;
        }
    }

    /** 获取文件大小，文件不存在时创建空文件 */
    private static long getFileSize(File file){
        // The size is taken from available() on a fresh stream over the file.
        FileInputStream fis = null;
        long size = 0;
        if (file.exists()) {
            try{
                fis = new FileInputStream(file);
            }catch (FileNotFoundException e) {

                e.printStackTrace();
            }
            try {
                size = fis.available();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
        else {
            try {
                file.createNewFile();

            } catch (IOException e) {

                e.printStackTrace();
            }

            Log.e("获取文件大小", "文件不存在!");
        }

        return size;
    }


	public class downloadApkThread extends Thread {
		@Override
		public void run() {
			HttpURLConnection conn = null;
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					// The file ends up as app_trace.apk in a download folder directly under
					// external storage; mkdir creates only that last folder.
					String sdpath = Environment.getExternalStorageDirectory()
							+ "/";
					mSavePath = sdpath + "download";

					Log.d("apk_url2", apk_url);
					URL url = new URL(apk_url);
					conn = (HttpURLConnection) url
							.openConnection();
					conn.connect();

                    length = conn.getContentLength();
                    Log.d("*******length*****", length + "");

					is = conn.getInputStream();
					File file = new File(mSavePath);
					if (!file.exists()) {
						file.mkdir();
					}
					apkFile = new File(mSavePath, "app_trace.apk");

                    if (apkFile.exists()) {
                        apkFile.delete();
                    }
					fos = new FileOutputStream(apkFile);
					// Reads in 5120-byte chunks; count accumulates across reads and drives
					// progress.
					byte buf[] = new byte[1024 * 5];
					do {
						int numread = is.read(buf);
                        count += numread;

						progress = (int) (((float) count / length) * 100);
						mHandler.sendEmptyMessage(DOWNLOAD);
						// read returns -1 at end of stream, which posts DOWNLOAD_FINISH and leaves
						// the loop; the progress message for that same pass is posted first.
						if (numread <= 0) {
							mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
							break;
						}
						fos.write(buf, 0, numread);
					} while (!cancelUpdate);

					fos.close();
					is.close();
				}

			} catch (MalformedURLException e) {
				e.printStackTrace();
				// A URL or I/O error posts DOWNLOAD_FAIL, which closes the dialog and shows a
				// toast on the handler's thread.
				mHandler.sendEmptyMessage(DOWNLOAD_FAIL);
			} catch (IOException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(DOWNLOAD_FAIL);
			} finally {
				// Streams are closed again here so an exception mid-transfer still releases them
				// and the connection.
				try {
					if (fos != null) fos.close();
					if (is != null) is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (conn != null) conn.disconnect();
			}
		}
	}






        /**
         * 开启未知来源权限的界面
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        public void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // MainActivity.isOpen is set before leaving; the settings result returns to this
        // Activity's onActivityResult with request code 101.
        MainActivity.isOpen = true;
        context.startActivityForResult(intent,101);
    }


}
