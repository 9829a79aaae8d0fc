/*
 * Opens the password screen through the intent a row of the account security screen starts. It
 * checks changing the login password, and setting and then changing the pay password, each ending
 * with the new MD5 hash stored on the stub account. Passwords are written to the Store.Account
 * object directly so the old one is known, and the same object is read back after the screen
 * closes.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.login;
import static com.solbedor.mycounty.TestUtil.tap;
import static com.solbedor.mycounty.TestUtil.text;
import static com.solbedor.mycounty.TestUtil.type;
import static com.solbedor.mycounty.TestUtil.waitUntil;
import static com.solbedor.mycounty.activity.RegisterActivityTest.tapFor;
import static com.solbedor.mycounty.activity.RegisterActivityTest.tapToClose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.solbedor.mycounty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class UpdatePwdActivityTest {

    /** Opens the password screen from that row of the account security screen. */
    private static UpdatePwdActivity fromSecurity(int row) {
        AcountSecurityActivity s = Robolectric.buildActivity(AcountSecurityActivity.class).setup().get();
        tap(s, row);
        // The screen is built from the intent the tapped row started, so it gets whatever extras
        // that row put in.
        return Robolectric.buildActivity(UpdatePwdActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
    }

    private static void fill(UpdatePwdActivity u, String old, String pwd, String rePwd) {
        type(u, R.id.et_old_pwd, old);
        type(u, R.id.et_new_pwd, pwd);
        type(u, R.id.et_confirm_new_pwd, rePwd);
    }

    @Test
    public void changeTheLoginPassword() {
        Store.Account a = login("13700005021");
        // Storing the hash of 123456 makes it the known old password for the steps below.
        a.password = Store.md5("123456");
        UpdatePwdActivity u = fromSecurity(R.id.tv_update_login_pwd);
        assertEquals("修改登录密码", text(u, R.id.toolbar_title));
        fill(u, "", "654321", "654321");
        // An empty old password keeps the confirm button disabled.
        assertFalse(u.findViewById(R.id.bt_sure).isEnabled());
        fill(u, "111111", "654321", "654321");
        tapFor(u, R.id.bt_sure, "原密码错误");
        fill(u, "123456", "654321", "654321");
        tapToClose(u, R.id.bt_sure, "密码修改成功");
        assertEquals(Store.md5("654321"), a.password);
    }

    @Test
    public void setThenChangeThePayPassword() {
        Store.Account a = login("13700005022");
        // Threads alive before the screen opens, so only Timer threads started after it are waited
        // for below.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        UpdatePwdActivity u = fromSecurity(R.id.tv_update_pay_pwd);
        waitUntil(() -> "设置支付密码".equals(text(u, R.id.toolbar_title)));
        // The loading overlay's delayed close ends the thread it ran on.
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("Timer-") && !before.contains(t)));
        // With no pay password yet, the old-password row is hidden.
        assertEquals(View.GONE, u.findViewById(R.id.rl_old_pwd).getVisibility());
        fill(u, "", "135790", "135790");
        tapToClose(u, R.id.bt_sure, "支付密码设置成功");
        assertEquals(Store.md5("135790"), a.payPassword);

        UpdatePwdActivity c = fromSecurity(R.id.tv_update_pay_pwd);
        // Waits for the screen's flag to become 1 before checking that the title shows the change
        // mode.
        waitUntil(() -> "1".equals(c.flag));
        assertEquals("修改支付密码", text(c, R.id.toolbar_title));
        tap(c, R.id.tv_forget_pwd);
        Intent forget = shadowOf(c).getNextStartedActivity();
        assertEquals(FastLoginActivity.class.getName(), forget.getComponent().getClassName());
        // The forget link must open the fast login screen in its mode for recovering the pay
        // password.
        assertEquals(FastLoginActivity.TYPE_REFIND_PAY_PWD, forget.getIntExtra("type", 0));
        fill(c, "135790", "246802", "246803");
        tapFor(c, R.id.bt_sure, "两次输入的新密码不相同,请重新输入");
        fill(c, "135790", "246802", "246802");
        tapToClose(c, R.id.bt_sure, "密码修改成功");
        assertEquals(Store.md5("246802"), a.payPassword);
    }
}
