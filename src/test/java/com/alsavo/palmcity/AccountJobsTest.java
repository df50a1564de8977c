/*
 * Drives the login, registration, agreement, password-reset, disconnect and logout screens under
 * Robolectric, against the backend that AppTest starts. The tests check toasts, finished screens,
 * stored user state, the chat manager's login and the push alias. Each screen started for result
 * is built from the Intent that forResult takes. Each child's result is handed back to its parent
 * with receiveResult, which closes the chain step by step. openLogin and loggedInMain set main,
 * which pager reads.
 */
package com.alsavo.palmcity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.ui.MainAty;
import com.alsavo.palmcity.ui.login.ForgetFirstAty;
import com.alsavo.palmcity.ui.login.ForgetTwoAty;
import com.alsavo.palmcity.ui.login.LoginAty;
import com.alsavo.palmcity.ui.login.RegistAty;
import com.alsavo.palmcity.ui.login.RegistTipAty;
import com.alsavo.palmcity.ui.login.RegistTwoAty;
import com.alsavo.palmcity.ui.mine.SettingAty;
import com.easemob.EMCallBack;
import com.easemob.chat.KefuChatManager;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs of spec/jobs.md §A, 2–7: log in, register, agreement, reset password, used elsewhere, log out. */
public class AccountJobsTest extends AppTest {
    /**
     * The seeded member's account, which the tests expect to carry m_id 1 and password 123456.
     */
    private static final String SEED = "13800000000";
    /**
     * Left null by tests that call neither openLogin nor loggedInMain, so pager works only after
     * one of them.
     */
    private ActivityController<MainAty> main;

    @Test
    public void job2LogInFromMineTab() {
        LoginAty login = openLogin();
        type(login, R.id.et_acount, SEED);
        type(login, R.id.et_pwd, "123456");
        tap(login, R.id.tv_commit);
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(UserManger.isLogin());
        assertEquals("1", UserManger.getM_id());
        assertEquals(server.member(SEED).getString("easemob_account"), KefuChatManager.getInstance().getCurrentUser());
        assertEquals("1", JPushInterface.getAlias());
        // After main is paused and resumed, a tap on the mine tab switches the pager to page 3
        // instead of starting the login again, which is what openLogin saw while logged out.
        main.pause().resume();
        tap(main.get(), R.id.rb_mine);
        assertEquals(3, pager().getCurrentItem());
    }

    @Test
    public void loginChecksInOrderThenRefusals() {
        LoginAty login = start(LoginAty.class);
        // The checks run one at a time in this order: empty account, an account of 10 digits,
        // empty password. Each tap shows only the toast of the first check that fails.
        assertEquals("账号不能为空!", tapToast(login, R.id.tv_commit));
        type(login, R.id.et_acount, "1380000000");
        assertEquals("账号格式不正确!", tapToast(login, R.id.tv_commit));
        type(login, R.id.et_acount, SEED);
        assertEquals("密码不能为空!", tapToast(login, R.id.tv_commit));
        type(login, R.id.et_pwd, "654321");
        tap(login, R.id.tv_commit);
        // A wrong password reaches the server, which refuses it; nothing is stored and the screen
        // stays open.
        waitForToast("账号或密码错误");
        assertFalse(UserManger.isLogin());
        assertFalse(login.isFinishing());
        // the chat account refuses: the user is stored but not logged in
        server.member(SEED).put("easemob_password", "");
        type(login, R.id.et_pwd, "123456");
        tap(login, R.id.tv_commit);
        waitForToast("登录失败");
        assertFalse(UserManger.isLogin());
        // The user info is kept even though the login flag stays false.
        assertEquals("1", UserManger.getM_id());
        assertFalse(login.isFinishing());
    }

    @Test
    public void job3RegisterReturnsLoggedInThroughLogin() {
        // Registration runs as a chain from LoginAty to RegistAty to RegistTwoAty, each started
        // for result with request code 1.
        LoginAty login = openLogin();
        tap(login, R.id.tv_regist);
        IntentForResult toRegist = forResult(login, RegistAty.class);
        assertEquals(1, toRegist.requestCode);
        RegistAty regist = Robolectric.buildActivity(RegistAty.class, toRegist.intent).setup().get();
        String phone = "13900000001";
        type(regist, R.id.et_acount, phone);
        tap(regist, R.id.tv_yanzhenma);
        waitForToast("发送成功");
        // One second after the send, the button counts down from 60 and is disabled; 60 more
        // seconds restore its label and enable it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59  s", text(regist, R.id.tv_yanzhenma));
        assertFalse(regist.findViewById(R.id.tv_yanzhenma).isEnabled());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("发送验证码", text(regist, R.id.tv_yanzhenma));
        assertTrue(regist.findViewById(R.id.tv_yanzhenma).isEnabled());
        // smsCode returns the code the server issued for this number.
        type(regist, R.id.et_yanzhen, server.smsCode(phone));
        ((CheckBox) regist.findViewById(R.id.cb_argee)).setChecked(true);
        tap(regist, R.id.tv_commit);
        waitForToast("验证成功");
        IntentForResult toTwo = forResult(regist, RegistTwoAty.class);
        assertEquals(1, toTwo.requestCode);
        assertEquals(phone, toTwo.intent.getStringExtra("acount"));
        RegistTwoAty two = Robolectric.buildActivity(RegistTwoAty.class, toTwo.intent).setup().get();
        type(two, R.id.et_pwd, "abc123");
        type(two, R.id.et_pwd_r, "abc123");
        tap(two, R.id.tv_commit);
        waitForToast("注册成功");
        assertTrue(two.isFinishing());
        // Feeding RegistTwoAty's result to RegistAty closes it, and RegistAty's result then closes
        // LoginAty, leaving the new member logged in.
        shadowOf(regist).receiveResult(toTwo.intent, shadowOf(two).getResultCode(), null);
        assertTrue(regist.isFinishing());
        shadowOf(login).receiveResult(toRegist.intent, shadowOf(regist).getResultCode(), null);
        assertTrue(login.isFinishing());
        assertEquals("abc123", server.member(phone).getString("password"));
        assertTrue(UserManger.isLogin());
        assertEquals(server.member(phone).getString("m_id"), UserManger.getM_id());
        // New members get a chat account made of "u" plus their phone number.
        assertEquals("u" + phone, KefuChatManager.getInstance().getCurrentUser());
    }

    @Test
    public void registerStepOneChecksInOrderThenRefusals() {
        RegistAty regist = start(RegistAty.class);
        // Both buttons validate the phone first. Commit then checks the code length, where 3
        // digits fail and 4 pass, and then the agreement box, before the server refuses the code
        // 0000.
        assertEquals("手机号不能为空!", tapToast(regist, R.id.tv_yanzhenma));
        assertEquals("手机号不能为空!", tapToast(regist, R.id.tv_commit));
        type(regist, R.id.et_acount, "1390000000");
        assertEquals("手机号格式不正确!", tapToast(regist, R.id.tv_yanzhenma));
        assertEquals("手机号格式不正确!", tapToast(regist, R.id.tv_commit));
        type(regist, R.id.et_acount, "13900000002");
        type(regist, R.id.et_yanzhen, "123");
        assertEquals("验证码长度不正确", tapToast(regist, R.id.tv_commit));
        type(regist, R.id.et_yanzhen, "0000");
        assertEquals("您还没有同意我们的注册协议", tapToast(regist, R.id.tv_commit));
        ((CheckBox) regist.findViewById(R.id.cb_argee)).setChecked(true);
        tap(regist, R.id.tv_commit);
        waitForToast("验证码错误");
        // A request for a code to an already registered number is refused. The button keeps its
        // label instead of counting down, and no next screen starts.
        type(regist, R.id.et_acount, SEED);
        tap(regist, R.id.tv_yanzhenma);
        waitForToast("该手机号已注册");
        assertEquals("发送验证码", text(regist, R.id.tv_yanzhenma));
        assertNull(shadowOf(regist).getNextStartedActivityForResult());
    }

    @Test
    public void newPasswordChecksInOrder() {
        // Both new-password screens run the same checks in this order: password length,
        // confirmation length, then equality. "12345 " fails the length check although it has six
        // characters.
        for (Class<? extends Activity> cls : Arrays.asList(RegistTwoAty.class, ForgetTwoAty.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("acount", SEED);
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            type(a, R.id.et_pwd, "12345 ");
            assertEquals("密码至少6位数", tapToast(a, R.id.tv_commit));
            type(a, R.id.et_pwd, "123456");
            type(a, R.id.et_pwd_r, "12345");
            assertEquals("确认密码至少6位数", tapToast(a, R.id.tv_commit));
            type(a, R.id.et_pwd_r, "123457");
            assertEquals("两次输入的密码不一致", tapToast(a, R.id.tv_commit));
            // A failed check leaves the screen open.
            assertFalse(a.isFinishing());
        }
    }

    @Test
    public void job4ReadAgreement() {
        RegistAty regist = start(RegistAty.class);
        tap(regist, R.id.tv_regist_tip);
        RegistTipAty tip = Robolectric.buildActivity(RegistTipAty.class, forResult(regist, RegistTipAty.class).intent)
                .setup().get();
        WebView web = (WebView) tip.findViewById(R.id.web);
        // The agreement text comes from the server, so the test waits until the WebView has been
        // given data.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>用户注册协议</h3>"));
        assertEquals("注册协议", tip.getSupportActionBar().getTitle());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void job5ResetPasswordNewOneLogsIn() {
        LoginAty login = start(LoginAty.class);
        tap(login, R.id.tv_forget_pwd);
        ForgetFirstAty first = Robolectric.buildActivity(ForgetFirstAty.class,
                forResult(login, ForgetFirstAty.class).intent).setup().get();
        type(first, R.id.et_acount, SEED);
        tap(first, R.id.tv_yanzhenma);
        waitForToast("发送成功");
        // The reset screen counts down in the same way as the registration screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59  s", text(first, R.id.tv_yanzhenma));
        type(first, R.id.et_yanzhen, server.smsCode(SEED));
        tap(first, R.id.tv_commit);
        waitForToast("验证成功");
        IntentForResult toTwo = forResult(first, ForgetTwoAty.class);
        assertEquals(1, toTwo.requestCode);
        ForgetTwoAty two = Robolectric.buildActivity(ForgetTwoAty.class, toTwo.intent).setup().get();
        type(two, R.id.et_pwd, "654321");
        type(two, R.id.et_pwd_r, "654321");
        tap(two, R.id.tv_commit);
        waitForToast("修改成功");
        assertTrue(two.isFinishing());
        // Feeding ForgetTwoAty's result back closes ForgetFirstAty, while LoginAty stays open for
        // the new password.
        shadowOf(first).receiveResult(toTwo.intent, shadowOf(two).getResultCode(), null);
        assertTrue(first.isFinishing());
        assertEquals("654321", server.member(SEED).getString("password"));
        type(login, R.id.et_acount, SEED);
        type(login, R.id.et_pwd, "123456");
        tap(login, R.id.tv_commit);
        // The old password is now refused and the new one accepted, after which LoginAty starts
        // MainAty for result.
        waitForToast("账号或密码错误");
        type(login, R.id.et_pwd, "654321");
        tap(login, R.id.tv_commit);
        waitForToast("登录成功");
        assertTrue(UserManger.isLogin());
        forResult(login, MainAty.class);
    }

    @Test
    public void resetStepOneChecksInOrderThenRefusals() {
        ForgetFirstAty first = start(ForgetFirstAty.class);
        assertEquals("手机号不能为空!", tapToast(first, R.id.tv_commit));
        // sending has no check of its own: the server refuses the empty number
        tap(first, R.id.tv_yanzhenma);
        waitForToast("请输入正确的手机号");
        type(first, R.id.et_acount, "1380000000");
        assertEquals("手机号格式不正确!", tapToast(first, R.id.tv_commit));
        type(first, R.id.et_acount, SEED);
        type(first, R.id.et_yanzhen, "123");
        assertEquals("验证码长度不正确", tapToast(first, R.id.tv_commit));
        type(first, R.id.et_yanzhen, "0000");
        tap(first, R.id.tv_commit);
        waitForToast("验证码错误");
        // A valid number that is not registered is refused for a reset, and no next screen starts.
        type(first, R.id.et_acount, "13900000004");
        tap(first, R.id.tv_yanzhenma);
        waitForToast("该手机号未注册");
        assertNull(shadowOf(first).getNextStartedActivityForResult());
    }

    @Test
    public void job6UsedElsewhereShowsDialogAndLogsOut() {
        loggedInMain();
        tap(main.get(), R.id.rb_mine);
        assertEquals(3, pager().getCurrentItem());
        // Code -1014 shows the dialog, logs out of both the app and chat, and returns the pager to
        // page 0.
        KefuChatManager.getInstance().notifyDisconnected(-1014);
        idle();
        assertTrue(dialogText().contains("账号已在别处登录"));
        assertFalse(UserManger.isLogin());
        assertFalse(KefuChatManager.getInstance().isLoggedIn());
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void otherDisconnectsNoDialogAccountRemovedLogsOut() {
        loggedInMain();
        // Code -1001 leaves both logins in place, while -1023 ends both without showing the
        // dialog.
        KefuChatManager.getInstance().notifyDisconnected(-1001);
        idle();
        assertTrue(UserManger.isLogin());
        assertTrue(KefuChatManager.getInstance().isLoggedIn());
        KefuChatManager.getInstance().notifyDisconnected(-1023);
        idle();
        assertFalse(UserManger.isLogin());
        assertFalse(KefuChatManager.getInstance().isLoggedIn());
        assertFalse(dialogText().contains("账号已在别处登录"));
    }

    @Test
    public void job7LogOutFromSettingsAfterConfirm() {
        loggedInMain();
        tap(main.get(), R.id.rb_mine);
        tap(main.get(), R.id.tv_setting);
        SettingAty setting = Robolectric.buildActivity(SettingAty.class,
                forResult(main.get(), SettingAty.class).intent).setup().get();
        tap(setting, R.id.tv_logout);
        assertTrue(dialogText().contains("是否立即退出登录?"));
        // Cancel keeps the user logged in and the settings screen open. Confirm logs out of both,
        // finishes the settings screen and main, and starts LoginAty.
        answer("取消");
        assertTrue(UserManger.isLogin());
        assertFalse(setting.isFinishing());
        tap(setting, R.id.tv_logout);
        answer("确定");
        assertFalse(UserManger.isLogin());
        assertFalse(KefuChatManager.getInstance().isLoggedIn());
        assertTrue(setting.isFinishing());
        assertTrue(main.get().isFinishing());
        forResult(setting, LoginAty.class);
    }

    /**
     * Builds MainAty fresh and taps the mine tab while logged out, which keeps the pager on page 0
     * and starts LoginAty for result. Returns that LoginAty, set up from the recorded Intent.
     */
    private LoginAty openLogin() {
        main = Robolectric.buildActivity(MainAty.class).setup();
        tap(main.get(), R.id.rb_mine);
        assertEquals(0, pager().getCurrentItem());
        return Robolectric.buildActivity(LoginAty.class, forResult(main.get(), LoginAty.class).intent).setup().get();
    }

    /** The seed member logged in, also into the chat stand-in, on MainAty. */
    private void loggedInMain() {
        loginSeedMember();
        // The callback does nothing; waitFor polls isLoggedIn instead.
        KefuChatManager.getInstance().login(server.member(SEED).getString("easemob_account"), "p", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        waitFor(() -> KefuChatManager.getInstance().isLoggedIn());
        // MainAty is built only after both logins, so it starts with the user logged in.
        main = Robolectric.buildActivity(MainAty.class).setup();
    }

    private ViewPager pager() {
        return (ViewPager) main.get().findViewById(R.id.view_pager);
    }

    private static IntentForResult forResult(Activity from, Class<?> cls) {
        // Takes the next for-result start off the screen's list, so two calls return two
        // successive starts. The class check fails the test on a wrong target.
        IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returning an empty string when no dialog is showing lets the contains checks fail as
        // assertions instead of throwing.
        return d != null && d.isShowing() ? lines(d.getWindow().getDecorView()) : "";
    }
}
