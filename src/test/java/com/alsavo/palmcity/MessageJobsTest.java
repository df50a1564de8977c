/*
 * Robolectric tests that drive the message centre, the service chat, system and order notices, the
 * push alias, chat notifications and the orders tab through the app's real screens against the
 * test server from AppTest. Static helpers find a tab fragment's view, count and build ListView
 * rows past header and footer views, and tap the last adapter position to load the next page. A
 * test seeds login state, starts MainAty or MessageCenterAty, and follows each launched screen
 * with next(...) before checking views, the chat manager's conversation, the notification manager
 * or the push alias. The centre needs both the member login and the chat login: with only the
 * first, its icon leads to LoginAty.
 */
package com.alsavo.palmcity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alsavo.palmcity.http.CityOrder;
import com.alsavo.palmcity.ui.MainAty;
import com.alsavo.palmcity.ui.index.IndexFgt;
import com.alsavo.palmcity.ui.login.LoginAty;
import com.alsavo.palmcity.ui.message.ChatAty;
import com.alsavo.palmcity.ui.message.MessageCenterAty;
import com.alsavo.palmcity.ui.message.MessageDetailsAty;
import com.alsavo.palmcity.ui.message.OrderMessageAty;
import com.alsavo.palmcity.ui.message.SystemMessageAty;
import com.alsavo.palmcity.ui.mine.MineFgt;
import com.alsavo.palmcity.ui.order.BreakfastOrderAty;
import com.alsavo.palmcity.ui.order.BreakfastOrderDeatilsAty;
import com.alsavo.palmcity.ui.order.OrderFgt;
import com.alsavo.palmcity.ui.order.ServeOrderAty;
import com.alsavo.palmcity.ui.order.ServeOrderDeatilsAty;
import com.alibaba.fastjson.JSON;
import com.and.yzy.frame.util.RetrofitUtils;
import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.easemob.chat.KefuChatManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 61–67: message centre, chat, system messages, order notices, push, chat notifications, orders tab. */
public class MessageJobsTest extends AppTest {

    /**
     * Returns the root view of the first fragment in MainAty's support manager that is an instance
     * of cls; when none is attached the test fails with the class's simple name as the message.
     */
    static View tab(MainAty main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }

    /**
     * Casts the view with id listview, so it only suits screens whose list uses that id.
     */
    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.listview);
    }

    /**
     * Counts data rows only, leaving out header and footer views: an adapter count of 11 with no
     * header and one load-more footer gives 11 - 0 - 1 = 10.
     */
    static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Shifts data index i past the headers, so row 0 is the first data row; the view is built
     * fresh with no convert view and reflects the adapter's current data.
     */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    static String rowText(ListView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    /**
     * Takes the last adapter position as the load-more footer, which holds only while the list has
     * a footer view.
     */
    static View footer(ListView list) {
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /**
     * Tapping the footer asks for the next page; callers then wait for rows() to grow.
     */
    static void loadMore(ListView list) {
        tap(footer(list));
    }

    /**
     * Logs into the service chat with fixed test credentials; the callbacks do nothing, so success
     * is seen only by polling the manager.
     */
    static void chatLogin() {
        KefuChatManager.getInstance().login("u13800000000", "em123456", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        // Blocks until the chat manager reports a logged-in state, since the callback gives no
        // signal.
        waitFor(() -> KefuChatManager.getInstance().isLoggedIn());
    }

    /** 61 and 63: the home icon asks for both logins; the centre's badges; paging; reading clears the badge. */
    @Test
    public void messageCenterAndSystemMessages() {
        // Only the member login is seeded here, so the first tap on the home message icon is
        // expected to route to LoginAty.
        loginSeedMember();
        MainAty main = start(MainAty.class);
        tap(tab(main, IndexFgt.class).findViewById(R.id.imgv_message));
        next(main, LoginAty.class);
        // With the chat login added, the same icon now opens the message centre.
        chatLogin();
        tap(tab(main, IndexFgt.class).findViewById(R.id.imgv_message));
        // Builds the centre from the intent MainAty started and keeps the controller, so the test
        // can pause and resume it later.
        ActivityController<MessageCenterAty> c =
                Robolectric.buildActivity(MessageCenterAty.class, started(main, MessageCenterAty.class)).setup();
        MessageCenterAty center = c.get();
        // The badges appear once the counts arrive; the seeded server holds 9 unread system and 2
        // unread order messages.
        waitFor(() -> shown(center, R.id.tv_system_num));
        assertEquals("9", text(center, R.id.tv_system_num));
        assertEquals("2", text(center, R.id.tv_order_num));
        assertEquals("夏季新品", text(center, R.id.tv_system_info));
        // Only a prefix of the time is compared, so the exact day and clock part are left open.
        assertTrue(text(center, R.id.tv_system_time).startsWith("2024-06-1"));
        assertEquals("订单支付成功", text(center, R.id.tv_order_info));

        tap(center.findViewById(R.id.linerly_system));
        SystemMessageAty sys = next(center, SystemMessageAty.class);
        assertEquals("系统消息", text(sys, R.id.tv_title));
        ListView l = list(sys);
        // The first page holds 10 rows; one footer tap adds 2 more for 12, so the seeded server
        // has 12 system messages.
        waitFor(() -> rows(l) == 10);
        assertEquals("夏季新品", rowText(l, 0, R.id.tv_title));
        assertEquals("早餐新增冰豆浆。", rowText(l, 0, R.id.tv_content));
        loadMore(l);
        waitFor(() -> rows(l) == 12);
        assertEquals("欢迎加入", rowText(l, 11, R.id.tv_title));
        // Clears recorded toasts so the next assertion sees only what the last, empty page raised.
        ShadowToast.reset();
        loadMore(l);
        // A third page has nothing left: the footer text turns into the end-of-data message and no
        // toast is shown.
        waitFor(() -> "All the data has been loaded".equals(find(footer(l), TextView.class).getText().toString()));
        assertNull(ShadowToast.getTextOfLatestToast());

        // The details link of row 0 opens MessageDetailsAty, which renders the message's HTML body
        // into its WebView through loadDataWithBaseURL.
        tap(row(l, 0).findViewById(R.id.tv_details));
        MessageDetailsAty details = next(sys, MessageDetailsAty.class);
        WebView web = (WebView) details.findViewById(R.id.webview);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>早餐新增冰豆浆。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);

        // Pausing and resuming the centre makes it show fresh counts; once the system list and a
        // detail have been opened, the system badge is gone while the order count stays at 2.
        c.pause().resume();
        waitFor(() -> !shown(center, R.id.tv_system_num));
        assertEquals("2", text(center, R.id.tv_order_num));
    }


    /** 62: from 我的 to the centre, the chat with the service account; a sent message and the service's reply. */
    @Test
    public void chatWithService() {
        // Both logins come before MainAty starts, so the message icon on the 我的 tab goes straight
        // to the centre.
        loginSeedMember();
        chatLogin();
        MainAty main = start(MainAty.class);
        // Selecting the 我的 tab attaches MineFgt, which tab() needs to find.
        tap(main.findViewById(R.id.rb_mine));
        tap(tab(main, MineFgt.class).findViewById(R.id.imgv_message));
        MessageCenterAty center = next(main, MessageCenterAty.class);
        waitFor(() -> shown(center, R.id.tv_system_num));
        // The service entry opens ChatAty; its input and send button are found by type and by
        // text, not by id.
        tap(center.findViewById(R.id.linerly_kefu));
        ChatAty chat = next(center, ChatAty.class);
        EditText input = find(chat.getWindow().getDecorView(), EditText.class);
        input.setText("我想预约保洁");
        tap(findText(chat.getWindow().getDecorView(), "发送"));
        // The conversation with the service account must hold exactly the sent message, from the
        // logged-in user.
        List<EMMessage> talk = KefuChatManager.getInstance().getConversation("kefu01");
        assertEquals(1, talk.size());
        assertEquals("u13800000000", talk.get(0).getFrom());
        assertEquals("我想预约保洁", talk.get(0).getText());
        // Simulates an incoming reply from the service account; the chat list must then hold two
        // entries, and the reply's row shows both the reply text and the service's display name.
        KefuChatManager.getInstance().notifyNewMessage(new EMMessage(EMMessage.Direct.RECEIVE, "kefu01", "u13800000000", "好的，请稍等"));
        ListView l = find(chat.getWindow().getDecorView(), ListView.class);
        waitFor(() -> l.getAdapter().getCount() == 2);
        View reply = l.getAdapter().getView(1, null, l);
        assertTrue(findText(reply, "好的，请稍等") != null);
        assertTrue(findText(reply, "金城客服") != null);
    }

    /** 64: a notice for an order made now; each notice's 详情 opens the detail screen of its type; the badge clears. */
    @Test
    public void orderNotices() throws Exception {
        loginSeedMember();
        // Creates a city order through the app's Retrofit API before the centre opens, so a fresh
        // order notice exists; data.city_order_id in the reply identifies it.
        String made = RetrofitUtils.createApi(CityOrder.class).addCityOrder("1", "1", "1").execute().body().string();
        String id = JSON.parseObject(made).getJSONObject("data").getString("city_order_id");
        // Started directly with no intent, since both logins are already in place.
        ActivityController<MessageCenterAty> c = Robolectric.buildActivity(MessageCenterAty.class).setup();
        MessageCenterAty center = c.get();
        // The seed had 2 unread order notices; the new order raises the count to 3 and puts its
        // notice text in the summary.
        waitFor(() -> "3".equals(text(center, R.id.tv_order_num)));
        assertEquals("订单提交成功", text(center, R.id.tv_order_info));
        tap(center.findViewById(R.id.linerly_order));
        OrderMessageAty notices = next(center, OrderMessageAty.class);
        assertEquals("订单提醒", text(notices, R.id.tv_title));
        ListView l = list(notices);
        waitFor(() -> rows(l) == 3);
        assertEquals("订单提交成功", rowText(l, 0, R.id.tv_title));
        // Row 0 is the newest notice; its order number and address must match what the server
        // stored for the new order.
        assertEquals("订单编号：" + server.cityOrder(id).getString("order_sn"), rowText(l, 0, R.id.tv_order_num));
        assertEquals("商家地址：" + server.cityOrder(id).getString("address"), rowText(l, 0, R.id.tv_address));
        tap(row(l, 0).findViewById(R.id.tv_details));
        // A serve-type notice opens ServeOrderDeatilsAty with the order id in the "order_id"
        // extra.
        assertEquals(id, next(notices, ServeOrderDeatilsAty.class).getIntent().getStringExtra("order_id"));
        // The breakfast notice is found by its pickup-address label rather than by position; the
        // last matching row among the three is kept.
        int bre = -1;
        for (int i = 0; i < 3; i++) {
            if (rowText(l, i, R.id.tv_address).startsWith("取货地址：")) {
                bre = i;
            }
        }
        tap(row(l, bre).findViewById(R.id.tv_details));
        // The seeded breakfast order has id "8", which its notice must pass on.
        assertEquals("8", next(notices, BreakfastOrderDeatilsAty.class).getIntent().getStringExtra("order_id"));
        // After the notices have been viewed, a pause and resume leaves the order badge hidden.
        c.pause().resume();
        waitFor(() -> !shown(center, R.id.tv_order_num));
    }

    /** 65: login through the screens sets the push alias and tag to the member id; an opened push starts MainAty. */
    @Test
    public void pushAliasAndOpenedNotification() {
        // No login is seeded, so tapping the 我的 tab must lead to LoginAty.
        MainAty main = start(MainAty.class);
        tap(main.findViewById(R.id.rb_mine));
        LoginAty login = next(main, LoginAty.class);
        ((EditText) login.findViewById(R.id.et_acount)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        // Logging in through the screen is what sets the push alias; the test waits for an alias,
        // then expects the member id "1" as the alias and as the only tag.
        tap(login.findViewById(R.id.tv_commit));
        waitFor(() -> JPushInterface.getAlias() != null);
        assertEquals("1", JPushInterface.getAlias());
        assertEquals(Collections.singleton("1"), JPushInterface.getTags());

        Context app = RuntimeEnvironment.getApplication();
        // Clears earlier recorded starts so getNextStartedActivity returns the one caused by the
        // broadcast.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The broadcast mimics an opened notification scoped to the app's package category with an
        // empty JSON extra; the receiver must start MainAty with FLAG_ACTIVITY_NEW_TASK, which
        // Android requires when starting an activity from a non-activity context.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        // Runs the main looper so the broadcast is delivered before the check.
        idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainAty.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** 66: chat messages while MainAty is in front put up a notification; none once it is in the background. */
    @Test
    public void chatMessageNotification() {
        // MainAty is created and resumed, so it is in the foreground when the messages arrive.
        ActivityController<MainAty> c = Robolectric.buildActivity(MainAty.class).setup();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        KefuChatManager chat = KefuChatManager.getInstance();
        // One received message must post a notification whose text is the message body.
        chat.notifyNewMessage(new EMMessage(EMMessage.Direct.RECEIVE, "kefu01", "u13800000000", "您的订单已发货"));
        assertEquals("您的订单已发货", notificationText(nm));
        // A batch of two offline messages must leave still one notification, whose text now gives
        // the count of the batch.
        chat.notifyOfflineMessages(Arrays.asList(new EMMessage(EMMessage.Direct.RECEIVE, "kefu01", "u1", "a"),
                new EMMessage(EMMessage.Direct.RECEIVE, "kefu01", "u1", "b")));
        assertEquals("收到2条新消息", notificationText(nm));
        // Once MainAty is paused and stopped and old notifications are cleared, a new message must
        // post nothing.
        c.pause().stop();
        nm.cancelAll();
        chat.notifyNewMessage(new EMMessage(EMMessage.Direct.RECEIVE, "kefu01", "u13800000000", "在吗"));
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }

    /**
     * Asserts that exactly one notification is posted and returns its EXTRA_TEXT; String.valueOf
     * turns a missing text into "null", so a comparison fails with a readable value.
     */
    static String notificationText(NotificationManager nm) {
        List<Notification> all = shadowOf(nm).getAllNotifications();
        assertEquals(1, all.size());
        return String.valueOf(all.get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** 67: the orders tab asks for login, then opens the breakfast and the other orders lists. */
    @Test
    public void ordersTab() {
        // No login is seeded: the first tap on breakfast orders must open LoginAty, and after
        // loginSeedMember the same tap on the view looked up earlier opens BreakfastOrderAty.
        MainAty main = start(MainAty.class);
        tap(main.findViewById(R.id.rb_order));
        View orders = tab(main, OrderFgt.class);
        tap(orders.findViewById(R.id.tv_breakfast_order));
        next(main, LoginAty.class);
        loginSeedMember();
        tap(orders.findViewById(R.id.tv_breakfast_order));
        BreakfastOrderAty bre = next(main, BreakfastOrderAty.class);
        // Waits until the window's text shows the seeded pickup point, so the list has loaded.
        waitFor(() -> lines(bre.getWindow().getDecorView()).contains("天塔取餐点"));
        tap(orders.findViewById(R.id.tv_serve_order));
        ServeOrderAty serve = next(main, ServeOrderAty.class);
        waitFor(() -> lines(serve.getWindow().getDecorView()).contains("日常保洁2小时"));
        // The other-orders screen's text must begin with its title.
        assertTrue(lines(serve.getWindow().getDecorView()).startsWith("其它订单"));
    }
}
