/*
 * Drives the address book and its edit screen against the stub server: logs a mobile in, seeds
 * addresses through ComfirmOrderActivityTest.address, builds the activities under Robolectric and
 * checks rows, toasts and what the stub then holds through direct posts. book, list and isDefault
 * read the recycler rows; submit pairs each save tap with its expected toast.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.post;
import static com.solbedor.mycounty.TestUtil.tap;
import static com.solbedor.mycounty.TestUtil.text;
import static com.solbedor.mycounty.TestUtil.type;
import static com.solbedor.mycounty.TestUtil.waitToast;
import static com.solbedor.mycounty.TestUtil.waitUntil;
import static com.solbedor.mycounty.activity.ComfirmOrderActivityTest.address;
import static com.solbedor.mycounty.activity.ComfirmOrderActivityTest.login;
import static com.solbedor.mycounty.activity.ShoppingCarTest.item;
import static com.solbedor.mycounty.activity.ShoppingCarTest.sure;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.bean.AddressBean;
import com.solbedor.mycounty.bean.LocationAddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    /**
     * Waits until the adapter shows exactly rows entries, since the list arrives from the stub
     * after setup.
     */
    private static AddressActivity book(int rows) {
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class).setup().get();
        waitUntil(() -> list(a).getAdapter().getItemCount() == rows);
        return a;
    }

    private static RecyclerView list(AddressActivity a) {
        return a.findViewById(R.id.rl_address);
    }

    /**
     * Text of a row's default marker: "默认地址" on the default address, "设为默认" on the others.
     */
    private static String isDefault(AddressActivity a, int row) {
        return text(item(list(a), row), R.id.tv_is_default);
    }

    /** Taps save and waits for that toast (the checks answer at once, the server's replies a moment later). */
    private static void submit(EditAddressActivity e, String toast) {
        tap(e, R.id.bt_address_submit);
        waitToast(toast);
    }

    @Test
    public void addressBookSetsTheDefaultDeletesAfterConfirmAndReturnsThePickedOne() {
        login("13900000721");
        // 钱一 is seeded as default and 孙二 not, so row 0 starts with the default marker.
        address("钱一", true);
        address("孙二", false);
        AddressActivity a = book(2);
        assertEquals("北京市北京市大兴区1号", text(item(list(a), 0), R.id.tv_detail_address));
        assertEquals("默认地址", isDefault(a, 0));
        // Making row 1 the default moves the marker off row 0; the stub's single default address
        // then names 孙二.
        tap(item(list(a), 1), R.id.ll_change_default);
        waitToast("设置成功");
        assertEquals("设为默认", isDefault(a, 0));
        assertEquals("默认地址", isDefault(a, 1));
        assertTrue(post("app/getOneDisAdress.json", "").contains("孙二"));
        tap(item(list(a), 0), R.id.ll_delete);
        // Deletion goes through the confirm dialog before anything is sent.
        sure();
        waitToast("删除成功");
        assertEquals(1, list(a).getAdapter().getItemCount());
        assertTrue(!post("app/getAdress.json", "").contains("钱一"));
        // Tapping a row picks it: the book finishes with the picked address serialized under
        // ADDRESS_NAME.
        item(list(a), 0).performClick();
        assertTrue(a.isFinishing());
        AddressBean.Address picked = (AddressBean.Address) shadowOf(a).getResultIntent().getSerializableExtra(AddressActivity.ADDRESS_NAME);
        assertEquals("孙二", picked.getConsignee());
    }

    @Test
    public void addingAnAddressChecksEachFieldPicksTheRegionAndTheFirstBecomesDefault() {
        login("13900000722");
        AddressActivity a = book(0);
        tap(a, R.id.tv_right);
        // tv_right on the book started the edit screen, which is built from that started intent.
        EditAddressActivity e = Robolectric.buildActivity(EditAddressActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        submit(e, "收货人姓名不能为空");
        type(e, R.id.et_accept_name, "周三");
        type(e, R.id.et_accept_phone, "12912345678");
        submit(e, "请输入正确的手机号码");
        type(e, R.id.et_accept_phone, "13912345678");
        submit(e, "请选择地址省份");
        tap(e, R.id.ll_select_address);
        ListView regions = ShadowDialog.getLatestDialog().findViewById(R.id.rlv);
        // Each pair is the region expected first in the list and the position then tapped: in the
        // province list 北京市 is first and position 1 is tapped, then 郑州市 and 中牟县 lead their lists
        // and position 0 is tapped, giving 河南省郑州市中牟县.
        for (String[] shown : new String[][] {{"北京市", "1"}, {"郑州市", "0"}, {"中牟县", "0"}}) {
            // Waits for the next level's list to replace the previous one before tapping.
            waitUntil(() -> regions.getCount() > 0 && shown[0].equals(((LocationAddressBean.LocationAddress) regions.getItemAtPosition(0)).getRegionName()));
            regions.performItemClick(null, Integer.parseInt(shown[1]), 0);
        }
        assertEquals("河南省郑州市中牟县", text(e, R.id.tv_address));
        submit(e, "请输入详细的收货人地址");
        type(e, R.id.et_accept_detail_address, "城关镇2号");
        submit(e, "地址添加成功");
        assertTrue(e.isFinishing());
        waitUntil(() -> list(a).getAdapter().getItemCount() == 1);
        assertEquals("默认地址", isDefault(a, 0));
        assertEquals("河南省郑州市中牟县城关镇2号", text(item(list(a), 0), R.id.tv_detail_address));
    }

    /**
     * Taps the province tab while the city list still shows, then a row at once: that tap must
     * leave the province unchanged, and the province list must still arrive afterwards.
     */
    @Test
    public void aRegionTappedBeforeAnEarlierTabsListArrivesIsIgnored() {
        EditAddressActivity e = Robolectric.buildActivity(EditAddressActivity.class,
                new Intent().putExtra(EditAddressActivity.ACTIVITY_TYPE, EditAddressActivity.ACTIVITY_ADD)).setup().get();
        tap(e, R.id.ll_select_address);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView regions = dialog.findViewById(R.id.rlv);
        waitUntil(() -> regions.getCount() > 1);
        regions.performItemClick(null, 1, 0);
        waitUntil(() -> "郑州市".equals(((LocationAddressBean.LocationAddress) regions.getItemAtPosition(0)).getRegionName()));
        // The first tab's first child is its label, showing the chosen province.
        TextView province = (TextView) ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.tab_container)).getChildAt(0)).getChildAt(0);
        province.performClick();
        // Position 0 at this moment still belongs to the city list.
        regions.performItemClick(null, 0, 0);
        assertEquals("河南省", province.getText().toString());
        waitUntil(() -> "北京市".equals(((LocationAddressBean.LocationAddress) regions.getItemAtPosition(0)).getRegionName()));
    }

    @Test
    public void editingSavesTheChangeAndDeletingRemovesTheAddress() {
        login("13900000723");
        address("吴四", true);
        AddressActivity a = book(1);
        tap(item(list(a), 0), R.id.ll_edit);
        Intent edit = shadowOf(a).getNextStartedActivity();
        EditAddressActivity e = Robolectric.buildActivity(EditAddressActivity.class, edit).setup().get();
        // The edit screen is filled from the row; its region text holds the region only, without
        // the detail.
        assertEquals("北京市北京市大兴区", text(e, R.id.tv_address));
        type(e, R.id.et_accept_detail_address, "");
        submit(e, "详细地址不能为空");
        type(e, R.id.et_accept_detail_address, "黄村镇3号");
        submit(e, "修改成功");
        waitUntil(() -> text(item(list(a), 0), R.id.tv_detail_address).endsWith("黄村镇3号"));
        assertTrue(post("app/getOneDisAdress.json", "").contains("黄村镇3号"));
        // A second edit screen from the same intent; its tv_right deletes the address and closes
        // the screen.
        EditAddressActivity again = Robolectric.buildActivity(EditAddressActivity.class, edit).setup().get();
        tap(again, R.id.tv_right);
        waitUntil(again::isFinishing);
        waitUntil(() -> list(a).getAdapter().getItemCount() == 0);
        // The stub then lists no addresses for this account.
        assertTrue(post("app/getAdress.json", "").contains("\"disList\":[]"));
    }
}
