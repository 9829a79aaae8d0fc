/*
 * Shows the user's delivery addresses and lets them be picked, edited, deleted or made the
 * default. On creation it reads the stored token; with no token it finishes, otherwise it asks
 * AddressPresenter for the list. The presenter reports back through reFreshData, onDeleteSuccess
 * and setDefaultSuccess. The position fields record which row a pending request refers to, so each
 * presenter call must come before its matching success callback. EventBus login and address-update
 * events trigger a reload. The chosen address, or the id of a deleted one, is returned to the
 * caller as an activity result.
 */
package com.solbedor.mycounty.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.AddressListAdapter;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.bean.AddressBean;
import com.solbedor.mycounty.dialog.MessageDialog;
import com.solbedor.mycounty.message.AddressEvent;
import com.solbedor.mycounty.message.UpdateMsg;
import com.solbedor.mycounty.presenter.AddressPresenter;
import com.solbedor.mycounty.presenter.presenterImpl.AddressPresenterImpl;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.SpUtils;
import com.solbedor.mycounty.utils.ToastUtil;
import com.solbedor.mycounty.view.SpacesItemDecoration;
import com.solbedor.mycounty.view.recyclerviewhelper.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 收货地址页面
 */

public class AddressActivity extends BaseActivity {
    /**
     * Extras key for the returned address. It holds the tapped address when one is picked, and
     * null when the back key reports a deletion.
     */
    public static final String ADDRESS_NAME = "result_address";
    @BindView(R.id.toolbar_back)
    LinearLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_address)
    RecyclerView rlAddress;
    private AddressPresenter mAddressPresenter;
    private AddressListAdapter addressListAdapter;

    ArrayList<AddressBean.Address> datas = new ArrayList<>();
    @BindView(R.id.left)
    ImageView left;
    /**
     * Row index captured when a delete is confirmed, so onDeleteSuccess knows which entry to drop;
     * -1 means no delete has been requested.
     */
    int deletePosition = -1;   //删除的位置
    int setDefaultPosition = -1;  //设置默认的位置
    /**
     * Sign convention: a confirmed delete stores the negated id, e.g. id 17 becomes -17, and
     * onDeleteSuccess flips it back to 17. Only a positive value makes onKeyDown return a result.
     */
    long deleteID = -1;   //删除后需要返回的地址ID，正数表示已删除成功

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy; the two @Subscribe methods only
        // fire while registered.
        EventBus.getDefault().register(this);
        // The token is loaded before init(), which closes the screen when it is null.
        Constants.token = SpUtils.getString(this, "sp_token_name");
        init();
    }

    /**
     * 初始化参数
     */
    public void init() {
        mAddressPresenter = new AddressPresenterImpl(this);
        // With no token the activity finishes before the adapter and layout manager are set up.
        if (Constants.token == null) {
            finish();
        } else {
//            左右间距
            rlAddress.addItemDecoration(new SpacesItemDecoration(AutoUtils.autoHeight(10)));
            // The list request is sent here, and the result arrives later through reFreshData.
            mAddressPresenter.getAddressList();
            addressListAdapter = new AddressListAdapter(datas);
            addressListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Guards against a click arriving while the backing list is empty, e.g. just
                    // after reFreshData cleared it for a null response.
                    if (datas.size() == 0) {
                        //集合长度为0，不执行点击事件
                        return;
                    }
                    // Declared final so the dialog's confirm listener can use the same address
                    // after the user answers.
                    final AddressBean.Address address = datas.get(position);
                    switch (view.getId()) {
                        case R.id.ll_change_default:

                            //设置为默认地址
                            setDefaultPosition = position;
                            // The position is saved first because setDefaultSuccess only gets a
                            // callback and needs to know which row to mark "Y".
                            mAddressPresenter.setDefaultAddress(address.getId());
                            break;
                        case R.id.ll_delete:
                            //删除地址，弹出警告
                            MessageDialog.Builder builder = new MessageDialog.Builder();
                            builder
                                    .setMessage("确认要删除地址吗")
                                    .setCancleListener(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setSureListener(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The request is sent before deletePosition and
                                            // deleteID are set, so this relies on the success
                                            // callback arriving after this listener returns.
                                            mAddressPresenter.deleteAddress(address.getId());
                                            deletePosition = position;
                                            deleteID = address.getId() * -1;  //标记待删除的地址ID
                                            dialog.dismiss();
                                        }
                                    }).creeateMessageDialog(AddressActivity.this).show();
                            break;
                        case R.id.ll_edit:
                            Intent intent = new Intent(AddressActivity.this, EditAddressActivity.class);
                            intent.putExtra(EditAddressActivity.ACTIVITY_TYPE, EditAddressActivity.ACTIVITY_EDIT);
                            Bundle bundle = new Bundle();

                            // The edit screen receives the whole address object as a Serializable
                            // under "address".
                            bundle.putSerializable("address", address);

                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                }
            });
            addressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The "back" extra defaults to true, so a caller must pass false to make a row
                    // tap do nothing.
                    boolean isBack = getIntent().getBooleanExtra("back", true);
                    //利用这个参数选择是否需要返回地址
                    if (isBack) {
                        AddressBean.Address address = datas.get(position);
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        //将地址放回
                        bundle.putSerializable(ADDRESS_NAME, address);
                        intent.putExtras(bundle);
                        // The picked address goes back under ADDRESS_NAME with RESULT_OK, and the
                        // screen closes.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            });
            //设置LayoutManager为LinearLayoutManager
            LinearLayoutManager manager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
            rlAddress.setLayoutManager(manager);
            //设置Adapter到RecyclerView上
            rlAddress.setAdapter(addressListAdapter);
        }
    }


    /**
     * The left icon closes the screen without setting a result. The right text opens the edit
     * screen in add mode.
     */
    @OnClick({R.id.left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(AddressActivity.this, EditAddressActivity.class);
                intent.putExtra(EditAddressActivity.ACTIVITY_TYPE, EditAddressActivity.ACTIVITY_ADD);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * 删除成功
     */
    public void onDeleteSuccess() {
        // Ignores the callback when no delete was confirmed on this screen.
        if (deletePosition == -1)
            return;
        // Turns the negative id stored on confirm into a positive one, which marks the delete as
        // done for onKeyDown.
        deleteID = deleteID * -1;
        ToastUtil.showCenter(this, "删除成功");
        // Removes the row by the stored position rather than by id.
        datas.remove(deletePosition);
        addressListAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新数据
     *
     * @param data
     */
    public void reFreshData(ArrayList<AddressBean.Address> data) {
        // Replaces the whole list; a null response leaves it empty.
        datas.clear();
        if (data != null) {
            datas.addAll(data);
        }
        addressListAdapter.notifyDataSetChanged();
    }

    /**
     * 设置默认成功
     */
    public void setDefaultSuccess() {
        ToastUtil.showCenter(this, "设置成功");
        int lastDefaultPosition = -1;
        // Clears every "Y" flag and remembers the last such index, so only that row is refreshed
        // as the old default.
        for (int i = 0; i < datas.size(); i++) {
            //循环遍历，寻找原始的默认地址
            String isDefault = datas.get(i).getIsDefault();
            if (TextUtils.equals("Y", isDefault)) {
                lastDefaultPosition = i;
                datas.get(i).setIsDefault("N");
            }
        }
        // Example: the old default is at index 2 and row 0 was chosen. Row 2 becomes "N", row 0
        // becomes "Y", and both rows are redrawn with a partial-update payload instead of
        // redrawing the whole list.
        if (setDefaultPosition >= 0) {
            datas.get(setDefaultPosition).setIsDefault("Y");
            addressListAdapter.notifyItemChanged(setDefaultPosition, "45");  //局部刷新
        }
        if (lastDefaultPosition >= 0) {
            addressListAdapter.notifyItemChanged(lastDefaultPosition, "45");  //局部刷新
        }

    }

    /**
     * 接受订阅事件，刷新接口数据
     *
     * @param event
     */
    @Subscribe
    public void onLoginEvent(UpdateMsg event) {
        // Reloads the list when the login event code arrives; other UpdateMsg codes are ignored.
        if (event.getCode() == UpdateMsg.LOGIN_CODE) {
            mAddressPresenter.getAddressList();
        }
    }

    @Subscribe
    public void updateAddress(final AddressEvent event) {
        // Reloads the list on an address-update event, so additions and edits made elsewhere show
        // up here.
        if (event.getCode() == AddressEvent.UPDATE_CODE) {
            mAddressPresenter.getAddressList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer delivers events to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A result is set only after a successful delete: the address
        // extra is null and "delete" carries the removed id. Leaving through the left toolbar icon
        // calls finish directly and sets no result.
        if (keyCode == KeyEvent.KEYCODE_BACK&&deleteID>0) {
            //删除地址特殊判断
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            //将地址放回
            bundle.putSerializable(ADDRESS_NAME, null);
            intent.putExtras(bundle);
            intent.putExtra("delete",deleteID);
            setResult(Activity.RESULT_OK, intent);
        }
        // The result is set on key down, before the default back handling closes the activity.
        return super.onKeyDown(keyCode, event);
    }
}
