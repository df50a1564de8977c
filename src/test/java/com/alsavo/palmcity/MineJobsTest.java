/*
 * Robolectric tests for the 我的 tab and the screens it leads to, namely profile, phone and password
 * changes, wallet, recharge, withdrawal, bank cards, bill and points lists, collections, comments
 * and settings, run against the test server's tables from AppTest. openMine seeds a logged-in
 * member, sets the stored unread count to zero and keeps MainAty and the MineFgt view in fields
 * that fromMine reuses; most tests start with fromMine, which clicks an entry and builds the
 * screen it launched. started() runs the main looper and pops the next recorded start, so calls
 * must follow the order in which screens were launched. Results are checked both on the screens
 * and in the server's tables, and waitIdle is used where a check must come after every pending
 * HTTP call.
 */
package com.alsavo.palmcity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PaidAlipay;
import com.alsavo.palmcity.bean.UserInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.ui.MainAty;
import com.alsavo.palmcity.ui.find.FindShopAty;
import com.alsavo.palmcity.ui.index.BreakfaseDetailAty;
import com.alsavo.palmcity.ui.index.ServerDetailAty;
import com.alsavo.palmcity.ui.index.ServerGoodDetailAty;
import com.alsavo.palmcity.ui.index.ShowBigImageAty;
import com.alsavo.palmcity.ui.login.LoginAty;
import com.alsavo.palmcity.ui.message.MessageCenterAty;
import com.alsavo.palmcity.ui.mine.*;
import com.alsavo.palmcity.ui.mine.wallet.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.function.Predicate;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 44–60 (spec/jobs.md §G): 我的 (MineFgt), wallet, cards, lists and settings. */
public class MineJobsTest extends AppTest {
    /**
     * Phone of the seeded member; it keys server.member and server.smsCode.
     */
    private static final String ME = "13800000000";
    /**
     * Set by openMine; JUnit makes a new instance for each test, so every test starts with this
     * null and opens the tab at most once.
     */
    private MainAty main;
    private View mine;

    /** MainAty logged in, on the 我的 tab. */
    private void openMine() {
        // The stored user is rewritten with an unread count of "0" before MainAty starts, so the
        // tab begins from a known badge state.
        loginSeedMember();
        UserInfo u = UserManger.getUserInfo();
        u.setNot_read("0");
        UserManger.setUserInfo(u);
        main = start(MainAty.class);
        tap(main, R.id.rb_mine);
        // The last MineFgt found is kept; if none is attached, mine stays null and fromMine fails
        // on it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFgt) {
                mine = f.getView();
            }
        }
    }

    /** Taps an entry of 我的 and opens the screen it starts. */
    private <T extends Activity> T fromMine(int id, Class<T> cls) {
        if (main == null) {
            openMine();
        }
        // The click runs on the view directly; next() then runs the looper and expects cls as the
        // next launched screen.
        mine.findViewById(id).performClick();
        return next(cls);
    }

    /**
     * Builds cls from the intent that was recorded and runs it to resumed with setup, so the
     * extras set by the caller reach onCreate.
     */
    static <T extends Activity> T next(Class<T> cls) {
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    /**
     * Runs the looper first so posted clicks have fired, then pops one recorded start; each call
     * uses up one intent and fails if its component is not cls.
     */
    static Intent started(Class<?> cls) {
        idle();
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps and returns the toast of a local check. */
    static View find(View v, Predicate<View> p) {
        if (p.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), p);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /**
     * Root view of the most recently shown dialog; dialogText flattens its text with lines().
     */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static String dialogText() {
        return lines(dialog());
    }

    /**
     * Uses position i as it stands, so header views are counted as rows.
     */
    static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i, null, lv);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The count includes any footer: in job52 an 11 is read as ten entries plus the load-more
     * footer that more() taps.
     */
    static int count(Activity a) {
        return ((ListView) a.findViewById(R.id.listview)).getAdapter().getCount();
    }

    /** Taps the load-more footer of the screen's list. */
    static void more(Activity a) {
        ListView lv = (ListView) a.findViewById(R.id.listview);
        lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv).performClick();
    }

    /** Waits until every request has been answered on the main looper. */
    static void waitIdle() {
        // Counts calls running or queued on the dispatcher of the shared OkHttp client; once both
        // are 0, idle() runs the main-looper callbacks their replies posted.
        okhttp3.Dispatcher d = com.and.yzy.frame.util.RetrofitUtils.client().dispatcher();
        waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        idle();
    }

    /**
     * Logs in through LoginAty and waits for the success toast; used to prove that a changed phone
     * or password works.
     */
    private void login(String account, String pwd) {
        LoginAty login = start(LoginAty.class);
        type(login, R.id.et_acount, account);
        type(login, R.id.et_pwd, pwd);
        tap(login, R.id.tv_commit);
        waitForToast("登录成功");
    }

    @Test
    public void job44MyCenter() {
        // The server-side nickname is changed before the tab opens, so the name shown must come
        // from the server reply.
        server.member(ME).put("nickname", "王五");
        openMine();
        ImageView msg = (ImageView) mine.findViewById(R.id.imgv_message);
        // the stored user has nothing unread: the icon turns with the member-centre answer
        waitFor(() -> shadowOf(msg.getDrawable()).getCreatedFromResId() == R.drawable.ic_message_true);
        assertEquals("王五", text(mine, R.id.tv_name));
        // The phone is shown with its middle four digits masked.
        assertEquals("138****0000", text(mine, R.id.tv_account));
        assertEquals("200.00元", text(mine, R.id.tv_balance));
        assertEquals("1000分", text(mine, R.id.tv_core));
        // ids and screens are parallel arrays: clicking ids[i] must launch screens[i], and both
        // the balance and the wallet entries open MineWalletAty.
        int[] ids = {R.id.imgv_message, R.id.relatly_mine_data, R.id.linerly_balance, R.id.linerly_core,
                R.id.tv_mine_wallet, R.id.tv_core_shop, R.id.tv_mine_bank, R.id.tv_collect, R.id.tv_mine_comment,
                R.id.tv_setting};
        Class<?>[] screens = {MessageCenterAty.class, MineDataAty.class, MineWalletAty.class, CoreMingxiAty.class,
                MineWalletAty.class, FindShopAty.class, MineBankAty.class, MineCollectAty.class, MineCommentAty.class,
                SettingAty.class};
        for (int i = 0; i < ids.length; i++) {
            mine.findViewById(ids[i]).performClick();
            started(screens[i]);
        }
    }

    @Test
    public void job45EditProfile() throws IOException {
        MineDataAty data = fromMine(R.id.relatly_mine_data, MineDataAty.class);
        // Waits for the profile to load before editing.
        waitFor(() -> text(data, R.id.edit_nickname).equals("张三"));
        assertEquals("男", text(data, R.id.tv_sex));
        assertEquals("138****0000", text(data, R.id.tv_phone));
        type(data, R.id.edit_nickname, "");
        // An empty nickname is rejected on the device with a toast, without a request.
        assertEquals("昵称不能为空", tapToast(data, R.id.fbtn_confirm));
        tap(data, R.id.rl_update_sex);
        answer("女");
        assertEquals("女", text(data, R.id.tv_sex));
        tap(data, R.id.linerly_head);
        // The second button of the avatar dialog opens a picker for result with request code 127.
        ShadowDialog.getLatestDialog().findViewById(R.id.fbtn_two).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(127, gallery.requestCode);
        // Writes a real 40×30 PNG into the cache dir so the returned Uri points to a file that can
        // be decoded.
        File png = new File(data.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(data).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        type(data, R.id.edit_nickname, "王五");
        tap(data, R.id.fbtn_confirm);
        waitForToast("保存成功");
        assertTrue(data.isFinishing());
        JSONObject m = server.member(ME);
        assertEquals("王五", m.getString("nickname"));
        // Choosing the second sex option is stored as "2", and the avatar path shows an upload
        // took place.
        assertEquals("2", m.getString("sex"));
        assertTrue(m.getString("head_pic").contains("/pic/up"));

        // saved while the profile has not loaded: the sex stays as it was
        offline();
        MineDataAty unloaded = fromMine(R.id.relatly_mine_data, MineDataAty.class);
        waitIdle();
        online();
        type(unloaded, R.id.edit_nickname, "赵六");
        tap(unloaded, R.id.fbtn_confirm);
        waitForToast("保存成功");
        assertEquals("赵六", m.getString("nickname"));
        assertEquals("2", m.getString("sex"));
    }

    @Test
    public void job46ChangePhone() {
        MineDataAty data = fromMine(R.id.relatly_mine_data, MineDataAty.class);
        tap(data, R.id.rl_update_phone);
        // The intent is kept because results are passed back by hand with receiveResult.
        Intent toOne = started(ChangePhoneOneAty.class);
        ChangePhoneOneAty one = Robolectric.buildActivity(ChangePhoneOneAty.class, toOne).setup().get();
        assertEquals(ME, text(one, R.id.tv_acount));
        assertEquals("请输入验证码", tapToast(one, R.id.tv_commit));
        tap(one, R.id.tv_yanzhenma);
        waitForToast("发送成功");
        // The code typed is the one the server issued for this phone.
        type(one, R.id.et_yanzhen, server.smsCode(ME));
        tap(one, R.id.tv_commit);
        // The code check is asynchronous, so the test waits until the next screen's start is
        // recorded.
        waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);
        Intent toTwo = started(ChangePhoneTwoAty.class);
        ChangePhoneTwoAty two = Robolectric.buildActivity(ChangePhoneTwoAty.class, toTwo).setup().get();
        // A seven-digit number is rejected on the device before any code is sent.
        type(two, R.id.et_acount, "1370000");
        assertEquals("请填写正确的手机号码", tapToast(two, R.id.tv_yanzhenma));
        type(two, R.id.et_acount, "13700000000");
        assertEquals("验证码不能为空", tapToast(two, R.id.tv_confirm));
        tap(two, R.id.tv_yanzhenma);
        waitForToast("发送成功");
        type(two, R.id.et_yanzhen, server.smsCode("13700000000"));
        tap(two, R.id.tv_confirm);
        waitForToast("修改成功");
        // Forwards results by hand: the second screen's result finishes the first, whose result
        // makes the profile show the new masked number.
        shadowOf(one).receiveResult(toTwo, shadowOf(two).getResultCode(), shadowOf(two).getResultIntent());
        assertTrue(one.isFinishing());
        shadowOf(data).receiveResult(toOne, shadowOf(one).getResultCode(), shadowOf(one).getResultIntent());
        assertEquals("137****0000", text(data, R.id.tv_phone));
        // The new phone with the unchanged password must log in.
        login("13700000000", "123456");
    }

    @Test
    public void job47ChangePassword() {
        MineDataAty data = fromMine(R.id.relatly_mine_data, MineDataAty.class);
        tap(data, R.id.rl_update_pwd);
        ChangePwdAty pwd = next(ChangePwdAty.class);
        // Checks come in a fixed order: old password empty, new one under 6 characters ("65432"
        // has 5), confirmation too short, mismatch, and finally a wrong old password from the
        // server.
        assertEquals("请输入原密码", tapToast(pwd, R.id.tv_commit));
        type(pwd, R.id.et_old_pwd, "111111");
        type(pwd, R.id.et_pwd, "65432");
        assertEquals("密码至少6位数", tapToast(pwd, R.id.tv_commit));
        type(pwd, R.id.et_pwd, "654321");
        assertEquals("确认密码至少6位数", tapToast(pwd, R.id.tv_commit));
        type(pwd, R.id.et_pwd_r, "6543210");
        assertEquals("两次输入的密码不一致", tapToast(pwd, R.id.tv_commit));
        type(pwd, R.id.et_pwd_r, "654321");
        tap(pwd, R.id.tv_commit);
        waitForToast("原密码错误");
        type(pwd, R.id.et_old_pwd, "123456");
        tap(pwd, R.id.tv_commit);
        waitForToast("修改成功");
        assertTrue(pwd.isFinishing());
        login(ME, "654321");
    }

    @Test
    public void job48Wallet() {
        // Balance set on the server; the wallet shows it and hands it to the recharge and withdraw
        // screens in the "balance" extra.
        server.member(ME).put("balance", "88.50");
        MineWalletAty wallet = fromMine(R.id.linerly_balance, MineWalletAty.class);
        waitFor(() -> text(wallet, R.id.tv_balance).equals("88.50"));
        tap(wallet, R.id.tv_recharge);
        assertEquals("88.50", started(RechargeAty.class).getStringExtra("balance"));
        tap(wallet, R.id.tv_withdraw);
        assertEquals("88.50", started(WithdrawAty.class).getStringExtra("balance"));
        tap(wallet, R.id.tv_zhangdan);
        started(ZhangdanMingXiAty.class);
    }

    /**
     * Opens the wallet, waits for the seeded 200.00, and returns the RechargeAty controller so
     * pay() can cycle its lifecycle.
     */
    private ActivityController<RechargeAty> recharge() {
        MineWalletAty wallet = fromMine(R.id.tv_mine_wallet, MineWalletAty.class);
        waitFor(() -> text(wallet, R.id.tv_balance).equals("200.00"));
        tap(wallet, R.id.tv_recharge);
        return Robolectric.buildActivity(RechargeAty.class, started(RechargeAty.class)).setup();
    }

    /** Picks the pay type, pays amount and comes back from the payment app (the stand-in). */
    private String pay(ActivityController<RechargeAty> c, String type, String amount, boolean paid) {
        RechargeAty r = c.get();
        tap(r, R.id.linerly_pay_type);
        answer(type);
        assertEquals(type, text(r, R.id.tv_pay_type));
        type(r, R.id.edit_money, amount);
        // The table size before the tap is the index at which the new recharge row appears.
        int n = server.table("recharges").size();
        tap(r, R.id.fbtn_recharge);
        waitIdle();
        String sn = server.table("recharges").getJSONObject(n).getString("order_sn");
        if (paid) {
            // When paid is true the server marks this order as paid before the screen comes back.
            server.paid(sn, "1");
        }
        // Pause, stop, restart, start and resume act as a return from another app; the toasts the
        // test awaits follow this step.
        c.pause().stop().restart().start().resume();
        return sn;
    }

    @Test
    public void job49Recharge() {
        ActivityController<RechargeAty> c = recharge();
        RechargeAty r = c.get();
        assertEquals("当前余额：200.00", text(r, R.id.tv_banlance));
        // Without a pay type the recharge is refused; with a type but no amount the next message
        // is shown.
        assertEquals("请先选择充值方式", tapToast(r, R.id.fbtn_recharge));
        tap(r, R.id.linerly_pay_type);
        answer("微信支付");
        assertEquals("请输入充值金额", tapToast(r, R.id.fbtn_recharge));
        // A WeChat payment that is never marked paid must end in the failure toast, whose text
        // keeps its leading space, and leave the balance at 200.00.
        pay(c, "微信支付", "50", false);
        waitForToast(" 充值失败");
        assertEquals("200.00", server.member(ME).getString("balance"));
        // The Alipay flag is reset in finally so it cannot reach other tests.
        PaidAlipay.set();
        try {
            String sn = pay(c, "支付宝支付", "50", true);
            waitForToast("充值成功");
            // The first recharge took index 0, so this one is at index 1 with status "1".
            assertEquals("1", server.table("recharges").getJSONObject(1).getString("status"));
            assertEquals(sn, server.table("recharges").getJSONObject(1).getString("order_sn"));
        } finally {
            PaidAlipay.reset();
        }
        assertTrue(r.isFinishing());
        assertEquals("充值成功！", text(next(RechargeResultAty.class), R.id.tv_result_info));
        // 200.00 + 50 = 250.00.
        assertEquals("250.00", server.member(ME).getString("balance"));
    }

    @Test
    public void job50Withdraw() {
        MineWalletAty wallet = fromMine(R.id.linerly_balance, MineWalletAty.class);
        waitFor(() -> text(wallet, R.id.tv_balance).equals("200.00"));
        tap(wallet, R.id.tv_withdraw);
        WithdrawAty w = next(WithdrawAty.class);
        // Waits for the screen's requests so the balance text is in place.
        waitIdle();
        assertEquals("当前余额200.00元，", text(w, R.id.tv_balance));
        assertEquals("请先选择提现银行卡", tapToast(w, R.id.tv_all_withdraw));
        // With a card missing and no amount, the amount is checked first; once an amount is typed,
        // the card is asked for.
        assertEquals("请输入提现金额", tapToast(w, R.id.fbtn_withdraw));
        type(w, R.id.edit_money, "50");
        assertEquals("请先选择提现银行卡", tapToast(w, R.id.fbtn_withdraw));
        tap(w, R.id.linerly_withdraw_type);
        ListView cards = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Picks the first card in the dialog; the label must end with that card's last four
        // digits.
        cards.performItemClick(row(cards, 0), 0, 0);
        String num = server.table("member_banks").getJSONObject(0).getString("card_number");
        assertTrue(text(w, R.id.tv_tixian_type).endsWith("（尾号" + num.substring(num.length() - 4) + "）"));
        // Withdraw-all fills in the whole balance, 200.00.
        tap(w, R.id.tv_all_withdraw);
        assertEquals("200.00", text(w, R.id.edit_money));
        // 999 is more than the 200.00 balance, so the server refuses it.
        type(w, R.id.edit_money, "999");
        tap(w, R.id.fbtn_withdraw);
        waitForToast("余额不足");
        type(w, R.id.edit_money, "50");
        tap(w, R.id.fbtn_withdraw);
        waitForToast("提现申请已提交");
        assertEquals(Activity.RESULT_OK, shadowOf(w).getResultCode());
        assertEquals("提现成功", text(next(WithdrawResultAty.class), R.id.tv_result_info));
        // 200.00 - 50 = 150.00, and the newest pay-log entry is the withdrawal.
        assertEquals("150.00", server.member(ME).getString("balance"));
        JSONArray log = server.table("pay_logs");
        assertEquals("余额提现", log.getJSONObject(log.size() - 1).getString("title"));
    }

    @Test
    public void job51BankCards() {
        MineBankAty banks = fromMine(R.id.tv_mine_bank, MineBankAty.class);
        // One seeded card; its number is masked except for the last four digits.
        waitFor(() -> count(banks) == 1);
        ListView lv = (ListView) banks.findViewById(R.id.listview);
        String num = server.table("member_banks").getJSONObject(0).getString("card_number");
        assertEquals("****  ****  ****  " + num.substring(num.length() - 4), text(row(lv, 0), R.id.tv_bank_num));
        tap(banks, R.id.tv_add_bank);
        Intent toAdd = started(AddBankAty.class);
        AddBankAty add = Robolectric.buildActivity(AddBankAty.class, toAdd).setup().get();
        waitIdle();
        // Checks come in a fixed order: holder name, card number, bank, ID number, then a mobile
        // number of valid form.
        assertEquals("请输入持卡人姓名", tapToast(add, R.id.fbtn_commit));
        type(add, R.id.edit_name, "张三");
        assertEquals("请输入银行卡号", tapToast(add, R.id.fbtn_commit));
        type(add, R.id.edit_card_number, "6222000011112222");
        assertEquals("请选择所属银行", tapToast(add, R.id.fbtn_commit));
        tap(add, R.id.tv_bank);
        JSONObject bank = server.table("banks").getJSONObject(1);
        ListView supported = (ListView) find(dialog(), v -> v instanceof ListView);
        // Picks the second supported bank, which matches row 1 of the server's banks table.
        supported.performItemClick(row(supported, 1), 1, 1);
        assertEquals(bank.getString("bank_name"), text(add, R.id.tv_bank));
        assertEquals("请输入身份证号", tapToast(add, R.id.fbtn_commit));
        type(add, R.id.edit_id_number, "120101199001011234");
        type(add, R.id.edit_mobile, "123");
        assertEquals("请填写正确的手机号码", tapToast(add, R.id.fbtn_commit));
        type(add, R.id.edit_mobile, "13800000001");
        tap(add, R.id.fbtn_commit);
        waitForToast("添加成功");
        // Forwards the add screen's result code with no data; the card list then reloads to two
        // rows.
        shadowOf(banks).receiveResult(toAdd, shadowOf(add).getResultCode(), null);
        waitFor(() -> count(banks) == 2);
        assertEquals(bank.getString("support_bank_id"), server.table("member_banks").getJSONObject(1)
                .getString("support_bank_id"));
        // The new card's row is clicked, then its delete link; confirming removes it from the list
        // and from the server.
        View card = row(lv, 1);
        card.performClick();
        card.findViewById(R.id.tv_canle).performClick();
        assertTrue(dialogText().contains("确定删除该银行卡？"));
        answer("确定");
        waitForToast("删除成功");
        assertEquals(1, count(banks));
        assertEquals(1, server.table("member_banks").size());
    }

    /**
     * Builds a JSON object from alternating keys and values: o("a", "1") gives {"a":"1"}; an odd
     * count throws at the last key.
     */
    static JSONObject o(String... kv) {
        JSONObject j = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            j.put(kv[i], kv[i + 1]);
        }
        return j;
    }

    @Test
    public void job52Bill() {
        // Twelve entries of 1.00 whose symbol alternates "0", "1".
        for (int i = 0; i < 12; i++) {
            server.table("pay_logs").add(o("m_id", "1", "title", "t", "content", "c", "money", "1.00",
                    "symbol", "" + i % 2, "create_time", "1718100000"));
        }
        MineWalletAty wallet = fromMine(R.id.linerly_balance, MineWalletAty.class);
        tap(wallet, R.id.tv_zhangdan);
        ZhangdanMingXiAty bill = next(ZhangdanMingXiAty.class);
        ListView lv = (ListView) bill.findViewById(R.id.listview);
        // The first page is ten entries plus the footer.
        waitFor(() -> lv.getAdapter().getCount() == 11);
        failOffline(bill);
        more(bill);
        // After the failed page, a tap on the same footer loads it: 15 entries plus the footer.
        waitFor(() -> lv.getAdapter().getCount() == 16);
        for (int i : new int[]{0, 1}) {
            TextView money = (TextView) row(lv, i).findViewById(R.id.tv_money);
            String sign = i == 0 ? "-¥1.00" : "+¥1.00";
            // Row 0 shows an outflow with a minus sign in black and row 1 an inflow with a plus
            // sign in red.
            assertEquals(sign, money.getText().toString());
            assertEquals(bill.getResources().getColor(i == 0 ? R.color.text_black : R.color.text_red),
                    money.getCurrentTextColor());
        }
        // Row 14 is a seeded entry, not one of the twelve added here.
        assertEquals("+¥300.00", text(row(lv, 14), R.id.tv_money));
    }

    /** With no network a refresh ends, and a next page fails and leaves its footer to be tapped again. */
    private void failOffline(Activity a) {
        refreshOffline((PtrFrameLayout) a.findViewById(R.id.ptr_frame));
        // The network goes off only after the refresh; the footer is tapped offline, waitIdle lets
        // the failure arrive, and the network returns for the caller's next tap.
        offline();
        more(a);
        waitIdle();
        online();
    }

    @Test
    public void job53Points() {
        // Ten outflows of 5 points; the first page shows them all plus the footer (11), and paging
        // adds two seeded rows (13).
        for (int i = 0; i < 10; i++) {
            server.table("integral_logs").add(o("m_id", "1", "title", "兑换", "integral_num", "5", "symbol", "0",
                    "create_time", "1718100000"));
        }
        CoreMingxiAty points = fromMine(R.id.linerly_core, CoreMingxiAty.class);
        ListView lv = (ListView) points.findViewById(R.id.listview);
        waitFor(() -> lv.getAdapter().getCount() == 11);
        TextView first = (TextView) row(lv, 0).findViewById(R.id.tv_money);
        assertEquals("-5", first.getText().toString());
        assertEquals(points.getResources().getColor(R.color.text_black), first.getCurrentTextColor());
        failOffline(points);
        more(points);
        waitFor(() -> lv.getAdapter().getCount() == 13);
        TextView last = (TextView) row(lv, 11).findViewById(R.id.tv_money);
        // Row 11 is a seeded inflow of 900, shown with a plus sign in red.
        assertEquals("+900", last.getText().toString());
        assertEquals(points.getResources().getColor(R.color.text_red), last.getCurrentTextColor());
    }

    @Test
    public void job54Collections() {
        // Adds collections of types 2 and 3 so each of the three tabs holds one entry.
        server.table("collections").add(o("m_id", "1", "col_type", "2", "col_id", "1", "create_time", "1"));
        server.table("collections").add(o("m_id", "1", "col_type", "3", "col_id", "1", "create_time", "1"));
        MineCollectAty col = fromMine(R.id.tv_collect, MineCollectAty.class);
        // Lists are filled in the order the fragment manager returns its fragments, one per tab.
        ListView[] lists = new ListView[3];
        int i = 0;
        for (Fragment f : col.getSupportFragmentManager().getFragments()) {
            lists[i++] = (ListView) f.getView().findViewById(R.id.listview);
        }
        waitFor(() -> lists[0].getAdapter().getCount() == 1 && lists[1].getAdapter().getCount() == 1
                && lists[2].getAdapter().getCount() == 1);
        assertEquals(server.table("breakfasts").getJSONObject(1).getString("bre_name"), text(row(lists[0], 0), R.id.tv_name));
        View oldPrice = row(lists[2], 0).findViewById(R.id.tv_old_price);
        assertEquals("市场价：100.00|", texts(oldPrice));
        // Each tab's entry opens the detail screen of its kind.
        Class<?>[] details = {BreakfaseDetailAty.class, ServerDetailAty.class, ServerGoodDetailAty.class};
        for (i = 0; i < 3; i++) {
            lists[i].performItemClick(row(lists[i], 0), 0, 0);
            started(details[i]);
        }
        // The shop radio button moves the pager to page 1.
        tap(col, R.id.radiobtn_shop);
        assertEquals(1, ((ViewPager) col.findViewById(R.id.viewpager)).getCurrentItem());
        waitIdle();
        // Cancelling the shop entry empties that tab and leaves two collections on the server.
        row(lists[1], 0).findViewById(R.id.tv_cancle).performClick();
        assertTrue(dialogText().contains("确定取消收藏该商家"));
        answer("确定");
        waitForToast("取消收藏成功");
        assertEquals(0, lists[1].getAdapter().getCount());
        assertEquals(2, server.table("collections").size());
    }

    @Test
    public void job55Comments() {
        MineCommentAty c = fromMine(R.id.tv_mine_comment, MineCommentAty.class);
        ListView lv = (ListView) c.findViewById(R.id.listview);
        // Finds the comment with pictures by its content among the first three rows; its reply is
        // shown.
        waitFor(() -> lv.getAdapter().getCount() >= 3);
        View withPic = null;
        for (int i = 0; i < 3; i++) {
            View r = row(lv, i);
            if (text(r, R.id.tv_content).equals("包子皮薄馅大")) {
                withPic = r;
            }
        }
        assertEquals("感谢支持", text(withPic, R.id.tv_reply_content));
        ((ViewGroup) withPic.findViewById(R.id.ll_pic)).getChildAt(0).performClick();
        ShowBigImageAty big = next(ShowBigImageAty.class);
        assertEquals(1, ((ViewPager) big.findViewById(R.id.viewpager)).getAdapter().getCount());
        refreshOffline((PtrFrameLayout) c.findViewById(R.id.ptr_frame));
    }

    @Test
    public void job56ClearCache() throws IOException {
        SettingAty s = fromMine(R.id.tv_setting, SettingAty.class);
        // An empty cache reads "0.0M", and clearing it only shows a toast.
        assertEquals("0.0M", text(s, R.id.tv_cache));
        assertEquals("暂无缓存数据", tapToast(s, R.id.relatly_clear_cache));
        // Writes a 1 MiB file into the cache folder on external storage; a fresh SettingAty then
        // reads "1.0M".
        File dir = new File(Environment.getExternalStorageDirectory(), "yzy/PalmCity");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "img"))) {
            out.write(new byte[1024 * 1024]);
        }
        s = start(SettingAty.class);
        assertEquals("1.0M", text(s, R.id.tv_cache));
        tap(s, R.id.relatly_clear_cache);
        assertTrue(dialogText().contains("是否立即清除缓存数据?"));
        answer("确定");
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // After clearing, the label reads "0M" and the folder is empty.
        assertEquals("0M", text(s, R.id.tv_cache));
        assertEquals(0, dir.list().length);
    }

    @Test
    public void job57CustomerService() {
        SettingAty s = fromMine(R.id.tv_setting, SettingAty.class);
        waitIdle();
        tap(s, R.id.relatly_kefu);
        // The dialog shows the service phone from the server's articles; confirming starts
        // ACTION_DIAL with a tel: Uri.
        assertTrue(dialogText().contains("客服电话：   400-800-1234"));
        answer("确定");
        Intent dial = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        // With an empty service line the tap gives only a toast.
        server.articles().put("service_line", "");
        SettingAty none = start(SettingAty.class);
        waitIdle();
        assertEquals("暂无客服电话", tapToast(none, R.id.relatly_kefu));
    }

    @Test
    public void job58Update() {
        SettingAty s = fromMine(R.id.tv_setting, SettingAty.class);
        tap(s, R.id.rl_update);
        // Same version: the up-to-date toast is shown.
        waitForToast("已是最新版");
        // Waits until no thread's stack holds a frame named isNoUpdate, so the first check is over
        // before the server version changes.
        waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(t -> Arrays.toString(t).contains("isNoUpdate")));
        // A newer server version makes a fresh MainAty show the update dialog; its positive button
        // opens the download page.
        server.articles().put("version", "1.1.0");
        MainAty m = start(MainAty.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.1.0", shadowOf(d).getTitle().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(server.url() + "/page/download", shadowOf(m).getNextStartedActivity().getDataString());
    }

    @Test
    public void job59Feedback() {
        SettingAty s = fromMine(R.id.tv_setting, SettingAty.class);
        tap(s, R.id.tv_facebook);
        FaceBookAty f = next(FaceBookAty.class);
        // Empty content is refused first, then a malformed phone; a valid pair is stored as
        // content and contact.
        assertEquals("请填写您的意见", tapToast(f, R.id.fbtn_commit));
        type(f, R.id.et_content, "希望增加夜宵");
        type(f, R.id.tv_phone, "1380000");
        assertEquals("手机号格式不对", tapToast(f, R.id.fbtn_commit));
        type(f, R.id.tv_phone, "13800000009");
        tap(f, R.id.fbtn_commit);
        waitForToast("提交成功");
        assertTrue(f.isFinishing());
        JSONObject fb = server.table("feedback").getJSONObject(0);
        assertEquals("希望增加夜宵", fb.getString("content"));
        assertEquals("13800000009", fb.getString("contact"));
    }

    @Test
    public void job60AboutUs() {
        SettingAty s = fromMine(R.id.tv_setting, SettingAty.class);
        tap(s, R.id.relatly_aboutme);
        AboutUsAty a = next(AboutUsAty.class);
        waitFor(() -> text(a, R.id.tv_name).equals(server.articles().getString("company_name")));
        assertEquals(server.articles().getString("copyright"), text(a, R.id.tv_banquan));
    }
}
