/*
 * Tests the bank card flow. It covers loading the card screen, binding a card through
 * MembershipActivity and SigningbankActivity, the form's checks in order, a change of channel,
 * verifying by the small amount sent to the card, and unbinding. Results between screens built on
 * their own are passed by hand with receiveResult. signOn and validated post straight to the stub
 * for other tests to use. signOn captures standard output to read the amount the stub logs as
 * sent. Each test uses its own account, so the stub's card state does not carry between tests.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.login;
import static com.solbedor.mycounty.TestUtil.post;
import static com.solbedor.mycounty.TestUtil.tap;
import static com.solbedor.mycounty.TestUtil.text;
import static com.solbedor.mycounty.TestUtil.type;
import static com.solbedor.mycounty.TestUtil.waitToast;
import static com.solbedor.mycounty.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MybankCardActivityTest {



    /**
     * Starts with "&", so it is joined inside the query strings sent by signOn and validated.
     */
    static final String CARD = "&bankAccount=6222020012345678";

    /** Signs card ...5678 on for the logged-in fresh account; returns the amount the stub logged as sent to it. */
    static String signOn(String mobile) {
        // Standard output is swapped only around the post, and the finally block restores it even
        // if the post throws.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            post("app/fund/signOn.json", "fundAccount=8800" + mobile + "&holderName=LiSi&bankProCode=01&channelBankNo=102"
                    + CARD + "&idKind=1&bankAccountType=1&idNo=11010119900101123X&mobile=" + mobile);
        } finally {
            System.setOut(out);
        }
        // Takes the first "amount X" in the captured output, and the failure message is the whole
        // log.
        Matcher m = Pattern.compile("amount (\\S+)").matcher(log.toString());
        assertTrue(log.toString(), m.find());
        return m.group(1);
    }

    /** A fresh account with a signed and validated card. */
    static Store.Account validated(String mobile) {
        Store.Account a = login(mobile);
        // Validation sends back the exact amount signOn read, and a status of "1" in the reply
        // marks success.
        String reply = post("app/fund/bindValidate.json", "fundAccount=8800" + mobile + CARD + "&tranAmount=" + signOn(mobile));
        assertTrue(reply, reply.contains("\"status\":\"1\""));
        return a;
    }





    private static MybankCardActivity cardScreen() {
        MybankCardActivity a = Robolectric.buildActivity(MybankCardActivity.class).setup().get();
        // A set bankdetailBean marks the card reply as applied, even when it holds no card.
        waitUntil(() -> a.bankdetailBean != null);
        return a;
    }

    private static void pick(MembershipActivity m, int layout, int position) {
        tap(m, layout);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_can);
        // A null view is enough for performItemClick to choose the row at that position.
        list.performItemClick(null, position, 0);
    }

    @Test
    public void cardScreenShowsTheMaskedCardOrTheEmptyState() {
        login("13800000001");
        MybankCardActivity a = cardScreen();
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_bank).getVisibility());
        assertEquals("中国农业银行", text(a, R.id.bank_name));
        // Only the last 4 digits are shown, and the width check makes sure the number is laid out
        // and not merely set.
        assertEquals("**** **** **** 8912", text(a, R.id.bank_num));
        assertEquals("个人借记卡账户", text(a, R.id.bank_type));
        assertTrue(a.findViewById(R.id.bank_num).getWidth() > 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rembank).getVisibility());
        login("13800000002");
        MybankCardActivity empty = cardScreen();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.layout_bank).getVisibility());
    }

    @Test
    public void bindingACardSignsItOnAndReloadsTheCardScreen() {
        login("13900000501");
        MybankCardActivity card = cardScreen();
        tap(card, R.id.addbank);
        Intent add = shadowOf(card).getNextStartedActivity();
        MembershipActivity m = Robolectric.buildActivity(MembershipActivity.class, add).setup().get();
        // The fund account passed by the card screen is "8800" followed by the mobile, the same
        // form signOn uses.
        assertEquals("880013900000501", text(m, R.id.jiaoyinum));
        waitUntil(() -> !m.Banklist.isEmpty());
        pick(m, R.id.layout_signingchannel, 1);
        assertEquals("农信直连签约", text(m, R.id.text_channel));
        tap(m, R.id.layout_bank);
        Intent banks = shadowOf(m).getNextStartedActivity();
        SigningbankActivity s = Robolectric.buildActivity(SigningbankActivity.class, banks).setup().get();
        ListView list = s.findViewById(R.id.listview_item);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // Row 1 is the second bank. Choosing it finishes the list with a result that receiveResult
        // then hands to the form.
        list.performItemClick(null, 1, 0);
        assertTrue(s.isFinishing());
        shadowOf(m).receiveResult(banks, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertEquals("中国邮政储蓄银行", text(m, R.id.text_bank));
        pick(m, R.id.layout_zhanghu, 0);
        pick(m, R.id.layout_paper, 0);
        type(m, R.id.et_username, "李四");
        type(m, R.id.et_bank, "6217990012345678123");
        type(m, R.id.et_papers, "11010119900101123X");
        type(m, R.id.et_phone, "13900000501");
        tap(m, R.id.submit);
        waitUntil(m::isFinishing);
        // The form finishes with result code 1, and handing that code to the card screen makes it
        // reload: the new card shows its last 4 digits, and the check button offers verification.
        assertEquals(1, shadowOf(m).getResultCode());
        shadowOf(card).receiveResult(add, 1, null);
        waitUntil(() -> "**** **** **** 8123".equals(text(card, R.id.bank_num)));
        assertEquals("中国邮政储蓄银行", text(card, R.id.bank_name));
        assertEquals("个人借记卡账户", text(card, R.id.bank_type));
        assertEquals(View.VISIBLE, card.findViewById(R.id.check).getVisibility());
    }

    @Test
    public void bindFormChecksEachFieldInOrderThenTheServerRefuses() {
        login("13900000502");
        MembershipActivity noAccount = Robolectric.buildActivity(MembershipActivity.class).setup().get();
        // Without a fundAccount extra the form stops at the first check, before any field.
        tap(noAccount, R.id.submit);
        assertEquals("交易编号不能为空", ShadowToast.getTextOfLatestToast());
        Intent intent = new Intent().putExtra("fundAccount", "880013900000502");
        MembershipActivity m = Robolectric.buildActivity(MembershipActivity.class, intent).setup().get();
        // fill[i] clears the cause of toasts[i], so each submit moves on to the next check. The
        // card number is first 15 digits and refused as malformed, then 16 and accepted. The phone
        // is first 10 digits, then 11. Some steps set public fields directly instead of picking
        // from dialogs.
        Runnable[] fill = {
                () -> type(m, R.id.et_username, "李四"), () -> m.bankProCode = "01", () -> m.channelBankNo = "102",
                () -> type(m, R.id.et_bank, "622202001234567"), () -> type(m, R.id.et_bank, "6222020012345678"),
                () -> m.idKind = "1", () -> m.bankAccountType = "1", () -> type(m, R.id.et_papers, "12345"),
                () -> type(m, R.id.et_phone, "1390000050"), () -> type(m, R.id.et_phone, "13900000502")};
        String[] toasts = {"客户名称不能为空", "签约渠道不能为空", "签约银行不能为空", "银行卡号不能为空", "请输入正确的银行卡号",
                "证件类型不能为空", "账户类型不能为空", "证件号码不能为空", "手机号码不能为空", "请输入正确的手机号"};
        for (int i = 0; i < toasts.length; i++) {
            tap(m, R.id.submit);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            fill[i].run();
        }
        tap(m, R.id.submit);
        // Every local check passes, so "12345" reaches the server, which refuses the ID number and
        // leaves the form open.
        waitToast("证件号码不正确");
        assertFalse(m.isFinishing());
    }

    @Test
    public void changingTheChannelDropsTheBankChosenForTheOldOne() {
        login("13900000505");
        MembershipActivity m = Robolectric.buildActivity(MembershipActivity.class, new Intent().putExtra("fundAccount", "880013900000505")).setup().get();
        waitUntil(() -> !m.Banklist.isEmpty());
        pick(m, R.id.layout_signingchannel, 1);
        tap(m, R.id.layout_bank);
        // Stands in a bank-list result for the second channel, then switches back to channel 0,
        // which must clear that bank.
        shadowOf(m).receiveResult(shadowOf(m).getNextStartedActivity(), 1, new Intent().putExtra("code", "403").putExtra("name", "中国邮政储蓄银行"));
        pick(m, R.id.layout_signingchannel, 0);
        assertEquals("", text(m, R.id.text_bank));
        type(m, R.id.et_username, "李四");
        tap(m, R.id.submit);
        assertEquals("签约银行不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void verifyingRefusesALonePointAndAScreenWithoutTheCard() {
        login("13900000506");
        VerificationActivity none = Robolectric.buildActivity(VerificationActivity.class).setup().get();
        type(none, R.id.et_money, "0.5");
        tap(none, R.id.yanzheng);
        // With no card bean passed in, the verify screen refuses any amount with a network error.
        assertEquals("网络异常,请重新刷新页面", ShadowToast.getTextOfLatestToast());
        VerificationActivity v = Robolectric.buildActivity(VerificationActivity.class, new Intent().putExtra("bean", cardScreen().bankdetailBean)).setup().get();
        type(v, R.id.et_money, ".");
        tap(v, R.id.yanzheng);
        // A lone "." counts as no amount.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedLoadClosesTheLoadingDialog() {
        login("13900000507");
        Constants.token = "expired";
        // With an expired token the load fails: the screen starts another activity and its loading
        // dialog must close.
        MybankCardActivity a = Robolectric.buildActivity(MybankCardActivity.class).setup().get();
        waitUntil(() -> shadowOf(a).getNextStartedActivity() != null);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void verifyingTheCardNeedsTheAmountSentToIt() {
        login("13900000503");
        String sent = signOn("13900000503");
        MybankCardActivity card = cardScreen();
        tap(card, R.id.check);
        Intent check = shadowOf(card).getNextStartedActivity();
        VerificationActivity v = Robolectric.buildActivity(VerificationActivity.class, check).setup().get();
        assertEquals("6222020012345678", text(v, R.id.banknum));
        tap(v, R.id.yanzheng);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // Picks a wrong amount that always differs from the one sent: 0.98 when 0.99 was sent,
        // 0.99 otherwise.
        type(v, R.id.et_money, sent.equals("0.99") ? "0.98" : "0.99");
        tap(v, R.id.yanzheng);
        waitToast("验证金额不正确");
        type(v, R.id.et_money, sent);
        tap(v, R.id.yanzheng);
        waitUntil(v::isFinishing);
        shadowOf(card).receiveResult(check, shadowOf(v).getResultCode(), null);
        // Once verified, the card screen offers unbinding and hides the check button.
        waitUntil(() -> card.findViewById(R.id.rembank).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card.findViewById(R.id.check).getVisibility());
    }

    @Test
    public void unbindingSignsTheCardOff() {
        validated("13900000504");
        MybankCardActivity card = cardScreen();
        tap(card, R.id.rembank);
        waitToast("解绑成功");
        assertEquals(View.VISIBLE, card.findViewById(R.id.layout_empty).getVisibility());
        // The stub's account reply shows the card signed off, not just the screen emptied.
        assertTrue(post("app/fund/account.json", "").contains("\"sign\":false"));
    }
}
