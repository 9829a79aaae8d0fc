/*
 * Robolectric tests drive the fast-login screen against the stub server's store, in its SMS-login
 * and password-reset modes, and also drive the separate set-password screen. account seeds an
 * account with a known password hash. screen builds the activity for a mode and fills in the
 * picture captcha and the mobile. sendCode then asks for an SMS code and types the one the stub
 * recorded. Results are read from toasts, the saved token and the Store.Account fields, so screen
 * must run before sendCode because the code request checks the captcha.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.login;
import static com.solbedor.mycounty.TestUtil.post;
import static com.solbedor.mycounty.TestUtil.text;
import static com.solbedor.mycounty.TestUtil.type;
import static com.solbedor.mycounty.activity.RegisterActivityTest.captcha;
import static com.solbedor.mycounty.activity.RegisterActivityTest.code;
import static com.solbedor.mycounty.activity.RegisterActivityTest.logIn;
import static com.solbedor.mycounty.activity.RegisterActivityTest.sms;
import static com.solbedor.mycounty.activity.RegisterActivityTest.tapFor;
import static com.solbedor.mycounty.activity.RegisterActivityTest.tapToClose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.TestUtil;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class FastLoginActivityTest {

    /** A fresh registered account with login password 123456. */
    private static Store.Account account(String mobile) {
        Store.Account a = login(mobile);
        // The store keeps the md5 of the password, so later asserts compare against Store.md5 of
        // the expected text; smsCodeRefusals uses this to prove the password stayed 123456.
        a.password = Store.md5("123456");
        return a;
    }

    private static FastLoginActivity screen(int type, String mobile) {
        // The "type" extra picks the screen's mode; setup() runs the activity through create,
        // start and resume before any field is typed.
        FastLoginActivity a = Robolectric.buildActivity(FastLoginActivity.class, new Intent().putExtra("type", type)).setup().get();
        type(a, R.id.et_fast_pic_verify_code, captcha(a));
        type(a, R.id.et_fast_username, mobile);
        return a;
    }

    /** Taps 获取验证码 and types the code the stub sent. */
    private static void sendCode(FastLoginActivity a, String mobile) {
        // tapFor waits for the success toast first, so the stub has already sent the code that
        // sms(mobile) reads back.
        tapFor(a, R.id.bt_get_code, "验证码发送成功");
        code(a, R.id.vfc_fast_mobile_verify, sms(mobile));
    }

    @Test
    public void smsCodeLoginSavesTheToken() {
        account("13700005011");
        FastLoginActivity a = screen(FastLoginActivity.TYPE_FAST_LOGIN, "13700005011");
        sendCode(a, "13700005011");
        // Once a code is sent, the button is disabled and shows a resend countdown instead of its
        // normal label.
        assertFalse(a.findViewById(R.id.bt_get_code).isEnabled());
        assertTrue(text(a, R.id.bt_get_code).startsWith("重新发送("));
        tapToClose(a, R.id.bt_fast_login, "登录成功");
        // The token the screen saved under sp_token_name must resolve in the stub store to the
        // same account that asked for the code.
        assertEquals("13700005011", TestUtil.server().store.byToken(SpUtils.getString(a, "sp_token_name")).mobile);
        // Moving the main looper's clock 61 seconds ahead runs the countdown out, so the button
        // label is restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(a, R.id.bt_get_code));
    }

    @Test
    public void findLoginAndPayPasswordsThenTheNewPasswordLogsIn() {
        Store.Account acc = account("13700005012");
        // Each row holds the raw screen type for the "type" extra and the new password to set; the
        // asserts below show the first row changes the login password and the second the pay
        // password.
        String[][] flows = {{"10002", "222333"}, {"10003", "444555"}};
        for (String[] f : flows) {
            FastLoginActivity a = screen(Integer.parseInt(f[0]), "13700005012");
            type(a, R.id.et_set_pwd, f[1]);
            type(a, R.id.et_set_repwd, f[1]);
            sendCode(a, "13700005012");
            tapToClose(a, R.id.bt_fast_login, "密码设置成功");
        }
        assertEquals(Store.md5("444555"), acc.payPassword);
        // logIn signing in with the new login password and returning this mobile shows the first
        // flow took effect.
        assertEquals("13700005012", logIn("13700005012", "222333"));
    }

    @Test
    public void smsCodeRefusals() {
        Store.Account acc = account("13700005013");
        // The screen is filled with an unregistered mobile, so once the captcha passes the next
        // refusal comes from the number.
        FastLoginActivity a = screen(FastLoginActivity.TYPE_FAST_LOGIN, "13700005019");
        type(a, R.id.et_fast_pic_verify_code, "0000");
        tapFor(a, R.id.bt_get_code, "图形验证码错误，请重新输入");
        type(a, R.id.et_fast_pic_verify_code, captcha(a));
        tapFor(a, R.id.bt_get_code, "该手机号未注册");
        type(a, R.id.et_fast_username, "13700005013");
        sendCode(a, "13700005013");
        String loginCode = sms("13700005013");
        // The wrong code must differ from the real one: if the sent code is 000000, 111111 is
        // typed, otherwise 000000.
        code(a, R.id.vfc_fast_mobile_verify, loginCode.equals("000000") ? "111111" : "000000");
        tapFor(a, R.id.bt_fast_login, "验证码错误");
        // A refused code keeps the screen open so the user can retry.
        assertFalse(a.isFinishing());
        // The passwords must match, and a code sent for logging in doesn't reset a password.
        FastLoginActivity f = screen(FastLoginActivity.TYPE_REFIND_LOGIN_PWD, "13700005013");
        type(f, R.id.et_set_pwd, "111222");
        type(f, R.id.et_set_repwd, "111223");
        // No code is requested on this screen; it reuses the code sent for logging in.
        code(f, R.id.vfc_fast_mobile_verify, loginCode);
        tapFor(f, R.id.bt_fast_login, "两次输入的密码不相同");
        type(f, R.id.et_set_repwd, "111222");
        tapFor(f, R.id.bt_fast_login, "验证码错误");
        // Neither refusal changed the stored password.
        assertEquals(Store.md5("123456"), acc.password);
    }

    @Test
    public void setPwdScreenSetsThePasswordOnceTheCodeIsChecked() {
        Store.Account acc = account("13700005014");
        // The forget-type code is sent by a direct post, not through a screen, and
        // Constants.userAccount tells SetPwdActivity which account to change.
        post("app/sendActive.json", "mobile=13700005014&codeType=forget");
        Constants.userAccount = "13700005014";
        SetPwdActivity s = Robolectric.buildActivity(SetPwdActivity.class,
                new Intent().putExtra(SetPwdActivity.ACIVITY_TYPE, SetPwdActivity.ACIVITY_LOGIN)).setup().get();
        type(s, R.id.et_set_pwd, "333444");
        type(s, R.id.et_set_repwd, "333444");
        // Submitting before the code has been checked is refused.
        tapFor(s, R.id.bt_submit, "验证码错误");
        // Once checkActive has accepted the sent code on the server, the same submit succeeds,
        // closes the screen and starts LoginActivity.
        post("app/checkActive.json", "mobile=13700005014&codeType=forget&checkCode=" + sms("13700005014"));
        tapToClose(s, R.id.bt_submit, "密码设置成功");
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Store.md5("333444"), acc.password);
    }
}
