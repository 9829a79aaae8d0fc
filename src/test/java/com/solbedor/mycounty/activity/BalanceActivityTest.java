/*
 * Robolectric tests cover the balance screen and the withdrawal screen it opens, run against stub
 * accounts whose balances are in cents. balance() builds the balance screen and waits until it
 * shows an expected amount and has loaded outerTotal. gold() builds the withdrawal screen
 * directly, with the extras the balance screen passes, and waits for the card check. payPassword()
 * enters an amount, submits it and returns the pay password dialog. The cases are opening a
 * withdrawal, refusal without a validated card, a successful withdrawal, setting a pay password
 * first, and refusals that leave the balance unchanged.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.login;
import static com.solbedor.mycounty.TestUtil.tap;
import static com.solbedor.mycounty.TestUtil.text;
import static com.solbedor.mycounty.TestUtil.type;
import static com.solbedor.mycounty.TestUtil.waitToast;
import static com.solbedor.mycounty.TestUtil.waitUntil;
import static com.solbedor.mycounty.activity.MybankCardActivityTest.signOn;
import static com.solbedor.mycounty.activity.MybankCardActivityTest.validated;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.dialog.InputPawDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {

    private static BalanceActivity balance(String shown) {
        BalanceActivity b = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        // outerTotal is awaited as well as the text, because the withdrawal intent checked later
        // carries it.
        waitUntil(() -> shown.equals(text(b, R.id.availablecredit)) && b.outerTotal != null);
        return b;
    }

    /** The withdrawal screen as the balance screen opens it, for a validated fresh account holding 1000.00. */
    private static GoldActivity gold(Store.Account a) {
        // 100000 cents is the same 1000.00 that is passed as canGetBalance below.
        a.balance = 100000;
        Intent intent = new Intent().putExtra("outerCounter", 0).putExtra("outerTotal", "0.00").putExtra("canGetBalance", "1000.00");
        GoldActivity g = Robolectric.buildActivity(GoldActivity.class, intent).setup().get();
        // isValidate turns true once the card check answers, and the tests submit only after that.
        waitUntil(() -> g.isValidate);
        return g;
    }

    private static Dialog payPassword(GoldActivity g, String amount) {
        type(g, R.id.edit_money, amount);
        tap(g, R.id.submit);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof InputPawDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void balanceShowsAndOpensTheWithdrawalWithAValidatedCard() {
        Store.Account a = login("13800000001");
        // Scale 2 turns the stored cents into the shown amount; for example, 30000 becomes 300.00.
        BalanceActivity b = balance(BigDecimal.valueOf(a.balance, 2).toPlainString());
        // The tap is repeated until it starts an activity, because the withdrawal opens only after
        // the card check has answered.
        waitUntil(() -> {
            tap(b, R.id.money);
            return shadowOf(b).peekNextStartedActivity() != null;
        });
        Intent gold = shadowOf(b).getNextStartedActivity();
        assertEquals(GoldActivity.class.getName(), gold.getComponent().getClassName());
        assertEquals("300.00", gold.getStringExtra("outerTotal"));
        assertEquals(2, gold.getIntExtra("outerCounter", 0));
    }

    @Test
    public void balanceTapWithoutAValidatedCardAsksToBindOne() throws InterruptedException {
        login("13900000101");
        signOn("13900000101");
        for (String mobile : new String[] {"13900000101", "13800000002"}) {
            login(mobile);
            BalanceActivity b = balance("0.00");
            // The pause lets the card check finish, so the single tap below meets a settled
            // answer.
            Thread.sleep(300);
            tap(b, R.id.money);
            // Both the freshly signed-on account and the seeded 13800000002 get this toast, and no
            // screen is started.
            assertEquals("请先绑定银行卡", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(b).getNextStartedActivity());
        }
    }

    @Test
    public void withdrawalTakesThePayPasswordAndLowersTheBalance() {
        Store.Account a = validated("13900000102");
        a.payPassword = Store.md5("123123");
        GoldActivity g = gold(a);
        assertEquals("0", text(g, R.id.total_count));
        assertEquals("¥ 1000.00", text(g, R.id.total_money));
        assertEquals("中国工商银行（5678)", text(g, R.id.bank_name));
        ((EditText) payPassword(g, "100.5").findViewById(R.id.edit_password)).setText("123123");
        waitUntil(g::isFinishing);
        // Withdrawing 100.5 from 1000.00 leaves 100000 - 10050 = 89950 cents, which a fresh
        // balance screen shows as 899.50.
        assertEquals(89950, a.balance);
        balance("899.50");
    }

    @Test
    public void setPayPasswordThenTheWithdrawalAsksForIt() {
        Store.Account a = validated("13900000103");
        GoldActivity g = gold(a);
        type(g, R.id.edit_money, "10");
        tap(g, R.id.submit);
        // With no pay password set, submitting opens the set-password screen instead of the
        // password dialog.
        waitUntil(() -> shadowOf(g).peekNextStartedActivity() != null);
        Intent set = shadowOf(g).getNextStartedActivity();
        assertEquals(SetPayPasswordActivity.class.getName(), set.getComponent().getClassName());
        SetPayPasswordActivity s = Robolectric.buildActivity(SetPayPasswordActivity.class, set).setup().get();
        type(s, R.id.et_setpwd_pwd, "246810");
        type(s, R.id.et_setpwd_confirm_pwd, "246811");
        tap(s, R.id.bt_submit);
        // Mismatched entries are refused first; the matching pair is then stored on the account as
        // its md5.
        waitToast("两次输入的新密码不相同");
        type(s, R.id.et_setpwd_confirm_pwd, "246810");
        tap(s, R.id.bt_submit);
        waitUntil(s::isFinishing);
        assertEquals(Store.md5("246810"), a.payPassword);
        assertTrue(payPassword(g, "10").isShowing());
    }

    @Test
    public void withdrawalRefusals() {
        Store.Account a = validated("13900000104");
        a.payPassword = Store.md5("123123");
        GoldActivity g = gold(a);
        tap(g, R.id.submit);
        // An empty amount is refused synchronously, so the toast can be read at once.
        assertEquals("请输入出金金额", ShadowToast.getTextOfLatestToast());
        ((EditText) payPassword(g, "10").findViewById(R.id.edit_password)).setText("123124");
        waitToast("支付密码错误");
        ((EditText) payPassword(g, "1000.01").findViewById(R.id.edit_password)).setText("123123");
        // 1000.01 is one cent over the 1000.00 that may be withdrawn.
        waitToast("超出可转出金额");
        assertFalse(g.isFinishing());
        // Neither refusal changed the balance.
        assertEquals(100000, a.balance);
    }
}
