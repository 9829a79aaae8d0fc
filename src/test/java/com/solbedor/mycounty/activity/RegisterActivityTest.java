/*
 * Robolectric tests drive the registration screen against the stub server. A form is filled with
 * the captcha read back from its own view, and a code is requested. The code the stub stored for
 * that mobile is typed into the six boxes, and registering and then logging in proves the account
 * works. The static helpers wait on toasts and on the screen finishing, and other tests in this
 * package import tapFor and tapToClose. Each test calls TestUtil.server() before building any
 * activity.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.tap;
import static com.solbedor.mycounty.TestUtil.text;
import static com.solbedor.mycounty.TestUtil.type;
import static com.solbedor.mycounty.TestUtil.waitToast;
import static com.solbedor.mycounty.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.TestUtil;
import com.solbedor.mycounty.utils.SpUtils;
import com.solbedor.mycounty.view.CaptchaImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    static String captcha(Activity a) {
        // Reading the code from the view lets tests type the correct answer for whatever image was
        // drawn.
        return ((CaptchaImageView) a.findViewById(R.id.iv_cap)).getCaptchaCode();
    }

    /** Types a 6-digit code into a VerificationCodeInput, one digit per box. */
    static void code(Activity a, int id, String code) {
        ViewGroup boxes = a.findViewById(id);
        // The code needs at least six characters or substring throws, and only the first six are
        // used. The view also needs six children here, since getChildAt gives null past the last
        // one.
        for (int i = 0; i < 6; i++) ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
    }

    /** Taps a view and waits for that toast. */
    static void tapFor(Activity a, int id, String toast) {
        tap(a, id);
        waitToast(toast);
    }

    /** Taps a view and waits for its screen to close with that toast. */
    static void tapToClose(Activity a, int id, String toast) {
        tap(a, id);
        waitUntil(a::isFinishing);
        // Only the latest toast is checked, once the screen is finishing, so a toast shown after
        // the one that closes it would make this fail.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The code the stub last sent to that mobile. */
    static String sms(String mobile) {
        return TestUtil.server().store.smsCodes.get(mobile);
    }

    /** Logs in through the login screen; returns the account the saved token belongs to. */
    static String logIn(String mobile, String password) {
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(l, R.id.et_login_username, mobile);
        type(l, R.id.et_login_pwd, password);
        tap(l, R.id.bt_login);
        waitUntil(l::isFinishing);
        // The account is looked up on the stub by the token the login screen saved under
        // sp_token_name. The result therefore shows which account the server issued the session
        // for, not just that the screen closed.
        return TestUtil.server().store.byToken(SpUtils.getString(l, "sp_token_name")).mobile;
    }

    private static RegisterActivity form(String mobile, String pwd, String rePwd) {
        // Every field is filled with what the caller passes plus the captcha read from the view,
        // and the agreement box is checked, so a test only has to change the field it exercises.
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_register_pic_verify, captcha(a));
        type(a, R.id.et_register_username, mobile);
        type(a, R.id.et_register_pwd, pwd);
        type(a, R.id.et_register_confirm_pwd, rePwd);
        ((CompoundButton) a.findViewById(R.id.cb_agreement)).setChecked(true);
        return a;
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        TestUtil.server();
        RegisterActivity a = form("13700005001", "abc123", "abc123");
        tap(a, R.id.bt_send_verify_code);
        waitToast("发送成功");
        // After a successful send the send button must be disabled.
        assertFalse(a.findViewById(R.id.bt_send_verify_code).isEnabled());
        code(a, R.id.vfc_register_mobile_verify, sms("13700005001"));
        // The six digits alone must enable the register button, as form already filled every other
        // field.
        assertTrue(a.findViewById(R.id.bt_register_sure).isEnabled());
        tapToClose(a, R.id.bt_register_sure, "注册成功");
        // Closing after registering must open the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13700005001", logIn("13700005001", "abc123"));
    }

    @Test
    public void registerChecksCaptchaPhonePasswordsAndCode() {
        TestUtil.server();
        // The confirm password differs on purpose, so the password-mismatch check is met later,
        // after the captcha and phone checks.
        RegisterActivity a = form("13800000001", "abc123", "abc124");
        type(a, R.id.et_register_pic_verify, "0000");
        tapFor(a, R.id.bt_send_verify_code, "图形验证码不正确！重新输入");
        type(a, R.id.et_register_pic_verify, captcha(a));
        // With the right captcha, the mobile 13800000001 is refused as already registered on the
        // stub.
        tapFor(a, R.id.bt_send_verify_code, "该手机号已注册");
        // Each pair is a mobile and the toast it must give, in order: empty, ten digits, then an
        // unregistered eleven-digit number. The last one leaves a valid mobile in the field and a
        // code sent to it.
        String[][] phones = {{"", "手机号不能为空"}, {"1370000500", "手机号不符合规范，请重新输入"}, {"13700005002", "发送成功"}};
        for (String[] p : phones) {
            type(a, R.id.et_register_username, p[0]);
            tapFor(a, R.id.bt_send_verify_code, p[1]);
        }
        // Types a code sure to differ from the one sent: if the stub sent 000000 the test types
        // 111111, otherwise 000000.
        code(a, R.id.vfc_register_mobile_verify, sms("13700005002").equals("000000") ? "111111" : "000000");
        // The mismatch toast comes first although the code is also wrong, so passwords are checked
        // before the code.
        tapFor(a, R.id.bt_register_sure, "两次输入的密码不相同");
        type(a, R.id.et_register_confirm_pwd, "abc123");
        // With the passwords matching, the wrong code is now reported.
        tapFor(a, R.id.bt_register_sure, "验证码错误");
        type(a, R.id.et_register_pwd, "");
        // An empty password must disable the register button again.
        assertFalse(a.findViewById(R.id.bt_register_sure).isEnabled());
        // None of the failed attempts may have created the account on the stub.
        assertFalse(TestUtil.server().store.accounts.containsKey("13700005002"));
    }

    @Test
    public void agreementLinkShowsTheServersText() {
        TestUtil.server();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        tap(a, R.id.tv_protocol);
        TextActivity t = Robolectric.buildActivity(TextActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        String html = Store.readSeed("seed-account.json").getAsJsonObject("configs").get("agreement").getAsString();
        // The agreement is kept as HTML in the seed file, so the expected text is its
        // Html.fromHtml rendering, waited for until the opened screen shows it.
        waitUntil(() -> Html.fromHtml(html).toString().equals(text(t, R.id.tv)));
        assertEquals("示例网注册协议", text(t, R.id.toolbar_title));
    }
}
