/*
 * Runs the app's main screen: three tab fragments sit in a non-swiping pager driven by a bottom
 * navigation bar, and stored login and address values are copied into Constants at start. When
 * launched with a "verson" extra it shows an update dialog, and the dialog's ok callback starts a
 * storage-permission check followed by an APK download. Returning from the install-permission
 * screen installs the APK or asks again. The isSecondBack flag is shared by onKeyDown and the
 * dialog's key listener, so back presses in either place count toward the same two-press exit. The
 * url and versonUtils fields are set only in ok, so the download paths depend on ok having run
 * first.
 */
package com.solbedor.mycounty.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.MainPagerAdapter;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean2;
import com.solbedor.mycounty.bean.VersonBean;
import com.solbedor.mycounty.dialog.UpdateDialog;
import com.solbedor.mycounty.evnent.UpdateEvent;
import com.solbedor.mycounty.fragment.FirstFragment;
import com.solbedor.mycounty.fragment.MineFragment;
import com.solbedor.mycounty.fragment.ShoppingCarFragment;
import com.solbedor.mycounty.http.listener.HttpListener2;
import com.solbedor.mycounty.model.StarModel;
import com.solbedor.mycounty.utils.ActivityManagerModel;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.SpUtils;
import com.solbedor.mycounty.utils.VersonUtils;
import com.solbedor.mycounty.view.BottomNavigationView;
import com.solbedor.mycounty.view.ItemView;
import com.solbedor.mycounty.view.NoScrollViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives update-dialog clicks, HTTP callbacks and tab selections, and subscribes to EventBus
 * between onCreate and onDestroy.
 */
public class MainActivity extends BaseActivity implements UpdateDialog.MyDialogOnClick, HttpListener2, BottomNavigationView.onSelectListener {
    @BindView(R.id.bv)
    BottomNavigationView bv;
    @BindView(R.id.vp1)
    NoScrollViewPager vp;

    /**
     * Each fragment is created once in onCreate and reused by onResume and onSelect, so these
     * fields are non-null after onCreate.
     */
    private FirstFragment firstFragment;
    private MineFragment mineFragment;
    private ShoppingCarFragment shoppingCarFragment;

    private UpdateDialog updateDialog;
    private VersonBean versonBean;
    /**
     * True for two seconds after a first back press; a back press while it is true exits the app.
     */
    private boolean isSecondBack;
    /**
     * Download address handed over by the update dialog; onRequestPermissionsResult reuses it
     * after the permission prompt.
     */
    private String url;
    private VersonUtils versonUtils;
    /**
     * Static, so it outlives this instance; onRestart reshows the update dialog only while it is
     * false, and a granted install permission resets it to false.
     */
    public static boolean isOpen = false;

    /**
     * Pages in this order line up with the three ItemViews; index 1 is the shopping cart checked
     * in onResume and onSelect.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        AutoUtils.setSize(this,false,750,1334);
        AutoUtils.auto(this);
        initSP();
        setData();
        EventBus.getDefault().register(this);
        firstFragment =new FirstFragment();
        shoppingCarFragment =new ShoppingCarFragment();
        mineFragment = new MineFragment();

        // Must run after firstFragment is assigned, because it may call setIsFirst on it.
        isFirst();
        List<ItemView> list = new ArrayList<>();
        list.add(new ItemView(this, R.drawable.home_state, R.drawable.home, "首页"));
        list.add(new ItemView(this, R.drawable.shoppingcart_state,R.drawable.shoppingcart,"购物车"));
        list.add(new ItemView(this, R.drawable.mine_state, R.drawable.mine, "我的"));
        fragmentList.add(firstFragment);
        fragmentList.add(shoppingCarFragment);
        fragmentList.add(mineFragment);

        // With three pages, a limit of 3 keeps every fragment alive instead of letting the pager
        // destroy off-screen tabs.
        vp.setOffscreenPageLimit(3);
        vp.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragmentList));
        // The bar gets the same item order as fragmentList, so item index equals page index.
        bv.setViewPagerAndItems(list, vp);
        bv.setOnSelectItemListener(this);
    }

    private void setData() {
        Bundle bundle = getIntent().getExtras();
        // Without this extra no dialog is built and updateDialog stays null, which onRestart
        // checks for.
        if (null != bundle && bundle.containsKey("verson")) {
            versonBean = (VersonBean) bundle.getSerializable("verson");
            if (!TextUtils.isEmpty(versonBean.getAppVersion()) && versonBean.getAppVersion() != null) {
                // Stored globally so onRestart can later compare the installed version against the
                // reported one.
                Constants.IsUpdate = versonBean.getIsUpdate();
                Constants.versonName = versonBean.getAppVersion();
                updateDialog = new UpdateDialog(this, versonBean.getAppUpdateTitle()
                        , versonBean.getAppUpdateContent(), versonBean.getAppRemark(),
                        versonBean.getUpdateUrl(), versonBean.getIsUpdate());
                updateDialog.setMyDialogOnClick(this);
                updateDialog.show();

                // While the dialog is showing it receives the back key, so it applies the same
                // two-press exit rule as onKeyDown.
                updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        boolean result = false;
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (!isSecondBack) {
                                Toast.makeText(getApplicationContext(), "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
                                isSecondBack = true;
                                // A fresh Timer clears the flag on its own thread after 2000 ms,
                                // so the second press must come within two seconds.
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        isSecondBack = false;
                                    }
                                }, 2000);
                            } else {
                                // The dialog is dismissed before all activities are removed.
                                updateDialog.dismiss();
                                ActivityManagerModel.removeAllactivity();
                            }
                            // Only back key-down events are consumed; every other key returns
                            // false and keeps the dialog's default handling.
                            result = true;
                        }
                        return result;
                    }
                });
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The dialog is shown again when the update flag is "1" and no install is under way, but
        // only if the installed version name still differs from the reported one. For example,
        // installed "1.0" against a reported "1.1" reshows it, while "1.1" against "1.1" does not.
        if (Constants.IsUpdate.equals("1")&&isOpen==false) {
            StarModel starModel=new StarModel(this);
            String nowVersionName = starModel.getAppVersionName(this);
            if (!nowVersionName.equals(Constants.versonName)) {
                if (updateDialog != null && !updateDialog.isShowing()) {
                    updateDialog.show();
                }
            }

        }
    }

    /**
     * Token and account use getString, while the province, city and area codes and names use
     * getAddr.
     */
    private void initSP() {
        Constants.token = SpUtils.getString(this, "sp_token_name");
        Constants.userAccount = SpUtils.getString(this, "sp_username_name");
        Constants.proCode = SpUtils.getAddr(this, "sp_pro_id");
        Constants.proName = SpUtils.getAddr(this, "sp_pro_name");
        Constants.cityCode = SpUtils.getAddr(this, "sp_city_id");
        Constants.cityName = SpUtils.getAddr(this, "sp_city_name");
        Constants.areaCode = SpUtils.getAddr(this, "sp_area_id");
        Constants.areaName = SpUtils.getAddr(this, "sp_area_name");
    }

    /**
     * An empty stored area id is treated as a first run, and the first fragment is told so.
     */
    public void isFirst() {
        String areaId = SpUtils.getAddr(this, "sp_area_id");
        if (TextUtils.isEmpty(areaId)) {
            firstFragment.setIsFirst(true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // For example, a press at 0 s shows the toast, and a press at 1.5 s exits. A press at 2.5
        // s instead finds the flag cleared and shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isSecondBack) {
                Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
                isSecondBack = true;
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        isSecondBack = false;
                    }
                }, 2000);
            } else {
                ActivityManagerModel.removeAllactivity();
            }
            result = true;
        } else {
            // Non-back keys keep the default activity handling.
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * 递归删除文件或文件夹及其中的内容
     */
    public void deleteAllFilesOfDir(File path) {
        if (!path.exists())
            return;
        if (path.isFile()) {
            path.delete();
            return;
        }
        File[] files = path.listFiles();
        for (int i = 0; i < files.length; i++) {
            deleteAllFilesOfDir(files[i]);
        }
        path.delete();
    }


    @Override
    public void ok(String url) {
        this.url = url;
        versonUtils = new VersonUtils(this);
        onSTORAGE();
    }

    //判断用户权限
    public void onSTORAGE() {
        // Runtime permission requests exist only from Android M on; older versions grant storage
        // at install time and download straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                // Request code 124 matches the case in onRequestPermissionsResult, where the
                // download resumes if the user allows it.
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 124);
                return;
            } else {
                //执行下载操作
                versonUtils.downloadApk(url,updateDialog);
            }
        } else {
            //执行下载操作
            versonUtils.downloadApk(url,updateDialog);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 124:
                // Only one permission was requested, so only the first result is checked; an empty
                // array means the prompt was cancelled.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //执行下载操作
                    versonUtils.downloadApk(url,updateDialog);

                } else {
                    Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void onError2(Basebean2 basebean, int id) {

    }

    @Override
    public void onComplete2(Basebean2 basebean, int id) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateEvent event) {
        // Event codes 10001, 10002 and 10003 select tabs 0, 1 and 2; any other code is ignored.
        int code = event.getCode();
        switch (code) {
            case 10001:
                bv.selectItem(0);
                break;
            case 10002:
                bv.selectItem(1);
                break;
            case 10003:
                bv.selectItem(2);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart when the activity comes back with the cart tab in front.
        if (vp.getCurrentItem() == 1) {
            shoppingCarFragment.updateShopCar();
        }
    }

    @Override
    public void onSelect(int item) {
        // Index 1 is the cart page, so switching to it refreshes its contents.
        if (item == 1) {
            shoppingCarFragment.updateShopCar();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //下载安装未知应用权限申请
        if (requestCode == 101) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // canRequestPackageInstalls exists from API 26. If it is false, the user is sent
                // back to settings; otherwise the downloaded APK is installed.
                boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                if (!haveInstallPermission) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    // Not cancelable, so the dialog can only be closed through its settings
                    // button.
                    builder.setCancelable(false);
                    builder.setMessage("安装应用需要打开未知来源权限，请去设置中开启应用权限，以允许安装来自此来源的应用");

                    builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                versonUtils.startInstallPermissionSettingActivity();
                            }
                        }
                    });

                    builder.show();
                } else {
                    // Cleared before installing, so a later onRestart can reshow the update
                    // dialog.
                    isOpen = false;
                    versonUtils.installApk();
                }
            }
        }
    }

}
