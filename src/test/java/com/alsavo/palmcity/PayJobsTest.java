/*
 * Robolectric tests walk a signed-in member through ordering breakfast or a service goods and
 * paying for it, then check both the screens and the server tables inherited from AppTest. Screens
 * do not launch each other here, so each step reads the intent the current screen started, opens
 * it with open, and feeds results back with receiveResult. The helpers commitScreen,
 * breakfastToPay and serviceToPay build the confirm screen, submit it and return the intent for
 * PayOrderAty. The payment tests open that intent and flip the PaidAlipay and PaidWxPay fakes,
 * which unpaid clears after each test.
 */
package com.alsavo.palmcity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PaidAlipay;
import com.alsavo.palmcity.bean.CommitOrder;
import com.alsavo.palmcity.bean.UserInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.ui.MainAty;
import com.alsavo.palmcity.ui.index.ServerGoodDetailAty;
import com.alsavo.palmcity.ui.order.BFOrderSuccessAty;
import com.alsavo.palmcity.ui.order.BreakfastCommitOrderAty;
import com.alsavo.palmcity.ui.order.BreakfastOrderDeatilsAty;
import com.alsavo.palmcity.ui.order.ChooseLocationAty;
import com.alsavo.palmcity.ui.order.PayOrderAty;
import com.alsavo.palmcity.ui.order.ServeOrderDeatilsAty;
import com.alsavo.palmcity.ui.order.ServiceCommitOrderAty;
import com.alsavo.palmcity.ui.order.TakeGoodInfoAty;
import com.and.yzy.frame.wxpay.PaidWxPay;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 23–26: ordering breakfast or a service goods, paying it, the breakfast success page. */
public class PayJobsTest extends AppTest {

    /**
     * Both payment fakes are cleared after every test, so a test that set one to paid cannot make
     * a later test's Alipay or WeChat payment succeed.
     */
    @After
    public void unpaid() {
        PaidAlipay.reset();
        PaidWxPay.reset();
    }

    /**
     * Asserting the target class first makes a wrong navigation fail here, instead of building the
     * requested screen from an intent meant for another; setup takes the activity through create,
     * start and resume.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The confirm screen as BreakfaseDetailAty opens it: 2 x 鲜肉包 (2.00), 1 x 豆浆 (2.50). */
    static BreakfastCommitOrderAty commitScreen() {
        // Two lines worth 2 x 2.00 + 1 x 2.50 = 6.50, which is the total later checked as
        // "待支付￥6.5" on screen and "6.50" in the pay intent.
        ArrayList<CommitOrder> list = new ArrayList<>();
        list.add(JSON.parseObject("{bre_id:'1',bre_name:'鲜肉包',buy_number:'2',bre_price:'2.00'}", CommitOrder.class));
        list.add(JSON.parseObject("{bre_id:'5',bre_name:'豆浆',buy_number:'1',bre_price:'2.50'}", CommitOrder.class));
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BreakfastCommitOrderAty.class);
        intent.putParcelableArrayListExtra("list", list);
        BreakfastCommitOrderAty commit = open(BreakfastCommitOrderAty.class, intent);
        // Returning only once the pickup time slot is shown means callers get a screen whose data
        // has loaded.
        waitFor(() -> text(commit, R.id.tv_time).equals("07:00-09:00"));
        return commit;
    }

    /** Job 23 with the saved pickup info: submit, and the PayOrderAty intent. */
    Intent breakfastToPay() {
        BreakfastCommitOrderAty commit = commitScreen();
        // A non-empty phone line signals that the saved pickup info has arrived; submitting before
        // that would take the refusal path.
        waitFor(() -> text(commit, R.id.tv_phone).length() > 0);
        tap(commit, R.id.tv_commit);
        // Submitting is asynchronous, so this waits until a start is queued before reading it.
        waitFor(() -> shadowOf(commit).peekNextStartedActivity() != null);
        return started(commit);
    }

    /** Job 24 from the goods page: n of 衬衫干洗 (15.00), submit, and the PayOrderAty intent. */
    static Intent serviceToPay(int n) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ServerGoodDetailAty.class);
        // Goods 3 is the 15.00 item that the commit screen checks below.
        ServerGoodDetailAty detail = open(ServerGoodDetailAty.class, intent.putExtra("goods_id", "3"));
        waitFor(() -> text(detail, R.id.tv_price).equals("15.00"));
        tap(detail, R.id.fb_add_car);
        ServiceCommitOrderAty commit = open(ServiceCommitOrderAty.class, started(detail));
        assertEquals("衬衫干洗", text(commit, R.id.tv_name));
        assertEquals("138****0000", text(commit, R.id.tv_phone));
        assertEquals("￥15.00", text(commit, R.id.tv_price2));
        // Each click on the stepper's third child adds one, starting from 1, so n = 3 gives 3 x
        // 15.00 = 45.00, as buyServiceGoods expects.
        ViewGroup stepper = (ViewGroup) commit.findViewById(R.id.btn_number);
        for (int i = 1; i < n; i++) {
            stepper.getChildAt(2).performClick();
        }
        tap(commit, R.id.tv_commit);
        waitFor(() -> shadowOf(commit).peekNextStartedActivity() != null);
        return started(commit);
    }

    /**
     * The newest order is the last row; an empty table would make the index -1 and throw.
     */
    static JSONObject last(JSONArray orders) {
        return orders.getJSONObject(orders.size() - 1);
    }

    @Test
    public void orderBreakfastEditingPickupInfo() {
        loginSeedMember();
        BreakfastCommitOrderAty commit = commitScreen();
        waitFor(() -> text(commit, R.id.tv_phone).length() > 0);
        assertEquals("先生   13800000000", text(commit, R.id.tv_phone));
        assertEquals("南开区卫津南路天塔西门", text(commit, R.id.tv_address));
        // The screen drops the trailing zero (6.5), while the pay intent carries "6.50".
        assertEquals("待支付￥6.5", text(commit, R.id.tv_price3));
        assertEquals(2, ((ListView) commit.findViewById(R.id.lv_data)).getAdapter().getCount());

        // Editing without choosing a new point keeps the saved point and 先生.
        tap(commit, R.id.ll_address);
        // The same intent is kept so the result is delivered against the request that started the
        // form.
        Intent takeIntent = started(commit);
        TakeGoodInfoAty take = open(TakeGoodInfoAty.class, takeIntent);
        assertTrue(((RadioButton) take.findViewById(R.id.radobtn_man)).isChecked());
        assertEquals("天塔取餐点", text(take, R.id.tv_address_name));
        tap(take, R.id.fbtn_confirm);
        // Confirming without choosing a point keeps the saved point id 1.
        assertEquals("1", shadowOf(take).getResultIntent().getStringExtra("address_id"));
        shadowOf(commit).receiveResult(takeIntent, Activity.RESULT_OK, shadowOf(take).getResultIntent());
        assertEquals("先生   13800000000", text(commit, R.id.tv_phone));

        // Second edit: the form is filled again; its checks, then another point from a search.
        tap(commit, R.id.ll_address);
        take = open(TakeGoodInfoAty.class, takeIntent = started(commit));
        assertEquals("张三", text(take, R.id.tv_user_name));
        // An empty name, then a 7-digit phone, are each refused with a toast, and the form stays
        // open.
        type(take, R.id.tv_user_name, "");
        tap(take, R.id.fbtn_confirm);
        waitForToast("请填写姓名");
        type(take, R.id.tv_user_name, "李四");
        type(take, R.id.tv_phone, "1391111");
        tap(take, R.id.fbtn_confirm);
        waitForToast("手机格式不对");
        assertFalse(take.isFinishing());

        tap(take, R.id.linerly_address);
        Intent chooseIntent = started(take);
        ChooseLocationAty choose = open(ChooseLocationAty.class, chooseIntent);
        ListView list = (ListView) choose.findViewById(R.id.listview);
        // Three pickup points load, each shown as a map marker.
        waitFor(() -> list.getCount() == 3);
        BaiduMap map = ((MapView) choose.findViewById(R.id.mapview)).getMap();
        assertEquals(3, map.getMarkers().size());
        assertEquals(39.0911, map.getMarkers().get(1).getPosition().latitude, 1e-9);
        // Searching with an empty keyword is refused before any lookup.
        tap(choose, R.id.tv_search);
        waitForToast("请输入关键字");
        type(choose, R.id.auto_tv, "大学城");
        tap(choose, R.id.tv_search);
        waitFor(() -> list.getCount() == 1);
        // Clicking the single hit returns it with RESULT_OK, and the form then shows its name.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        shadowOf(take).receiveResult(chooseIntent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("大学城取餐点", text(take, R.id.tv_address_name));

        // An 11-digit phone passes the format check; the 女士 button sets gender 2.
        type(take, R.id.tv_phone, "13911112222");
        tap(take, R.id.radobtn_girl);
        tap(take, R.id.fbtn_confirm);
        shadowOf(commit).receiveResult(takeIntent, Activity.RESULT_OK, shadowOf(take).getResultIntent());
        assertEquals("女士   13911112222", text(commit, R.id.tv_phone));
        assertEquals("大学城取餐点", text(commit, R.id.tv_address));

        tap(commit, R.id.tv_commit);
        waitFor(() -> shadowOf(commit).peekNextStartedActivity() != null);
        Intent pay = started(commit);
        assertEquals(PayOrderAty.class.getName(), pay.getComponent().getClassName());
        JSONObject order = last(server.table("bre_orders"));
        assertEquals(order.getString("bre_order_id"), pay.getStringExtra("order_id"));
        assertEquals("1", pay.getStringExtra("type"));
        assertEquals("6.50", pay.getStringExtra("price"));
        assertEquals("0", order.getString("status"));
        JSONObject info = order.getJSONObject("get_info");
        // Joining the fields gives one check: point 3 from the search, the edited name and phone,
        // and gender 2.
        assertEquals("3 李四 13911112222 2", info.getString("delivery_id") + " " + info.getString("name") + " "
                + info.getString("phone") + " " + info.getString("gender"));
        assertEquals(2, order.getJSONArray("bre_info").size());
        // The confirm screen closes itself once it hands off to payment.
        assertTrue(commit.isFinishing());
    }

    @Test
    public void submitWithoutPickupPointIsRefused() {
        // This member has no saved pickup info, so the screen opens with name, phone and point
        // empty.
        UserManger.setUserInfo(JSON.parseObject(server.member("13900000000").toJSONString(), UserInfo.class));
        UserManger.setIsLogin(true);
        int before = server.table("bre_orders").size();
        BreakfastCommitOrderAty commit = commitScreen();
        // The load finishes without showing a toast, which is why the latest toast is still null.
        waitFor(() -> commit.isShowToast);
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(commit, R.id.tv_commit);
        // Submitting with no pickup info is refused on the device, and nothing is started.
        waitForToast("请选择取货地址");
        assertNull(started(commit));

        // Name and phone but no pickup point: the server refuses, and its reason shows.
        tap(commit, R.id.ll_address);
        Intent takeIntent = started(commit);
        TakeGoodInfoAty take = open(TakeGoodInfoAty.class, takeIntent);
        type(take, R.id.tv_user_name, "王五");
        type(take, R.id.tv_phone, "13900000000");
        tap(take, R.id.fbtn_confirm);
        shadowOf(commit).receiveResult(takeIntent, Activity.RESULT_OK, shadowOf(take).getResultIntent());
        // Clearing toasts makes sure the next "请选择取货地址" comes from the server's reply, not the
        // earlier refusal.
        ShadowToast.reset();
        tap(commit, R.id.tv_commit);
        waitForToast("请选择取货地址");
        assertNull(started(commit));
        // Neither attempt created an order row.
        assertEquals(before, server.table("bre_orders").size());
    }

    @Test
    public void buyServiceGoods() {
        loginSeedMember();
        Intent pay = serviceToPay(3);
        waitForToast("下单成功");
        JSONObject order = last(server.table("city_orders"));
        assertEquals(order.getString("city_order_id"), pay.getStringExtra("order_id"));
        assertEquals("2", pay.getStringExtra("type"));
        // 3 x 15.00 = 45.00; status 0 is unpaid, and type "2" marks a service order where
        // breakfast uses "1".
        assertEquals("45.00", pay.getStringExtra("price"));
        assertEquals("3 0 45.00", order.getString("buy_number") + " " + order.getString("status") + " "
                + order.getString("total_price"));
    }

    @Test
    public void payBreakfastFromBalanceThenSuccessPage() {
        loginSeedMember();
        Intent pay = breakfastToPay();
        PayOrderAty payAty = open(PayOrderAty.class, pay);
        assertEquals("支付金额：¥6.50", text(payAty, R.id.tv_price));
        tap(payAty, R.id.fbtn_confirm);
        waitForToast("支付成功");
        Intent success = started(payAty);
        JSONObject order = server.breOrder(pay.getStringExtra("order_id"));
        // Status 1 is paid, and pay_type 3 is balance payment, as set by the balance path.
        assertEquals("1 3", order.getString("status") + " " + order.getString("pay_type"));
        // 200.00 - 6.50 = 193.50.
        assertEquals("193.50", server.member("13800000000").getString("balance"));
        assertEquals(Activity.RESULT_OK, shadowOf(payAty).getResultCode());

        BFOrderSuccessAty done = open(BFOrderSuccessAty.class, success);
        // The pickup day is tomorrow, one day of 86400000 ms ahead, in the screen's date format.
        String tomorrow = new SimpleDateFormat("yyyy年MM月dd号").format(new Date(System.currentTimeMillis() + 86400000L));
        assertEquals("请于" + tomorrow + "\n07:00-09:00于\n南开区卫津南路天塔西门取货", text(done, R.id.address));
        BaiduMap map = ((MapView) done.findViewById(R.id.mapview)).getMap();
        assertEquals(1, map.getMarkers().size());
        // One marker sits on the pickup point, and the map is centred on it.
        assertEquals(39.1032, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(117.1701, map.getMapStatus().target.longitude, 1e-9);
        tap(done, R.id.tv_order);
        Intent detail = started(done);
        assertEquals(BreakfastOrderDeatilsAty.class.getName(), detail.getComponent().getClassName());
        assertEquals(pay.getStringExtra("order_id"), detail.getStringExtra("order_id"));

        // A fresh success screen is opened, because the previous one already started the details
        // screen.
        done = open(BFOrderSuccessAty.class, success);
        tap(done, R.id.tv_home);
        started(done, MainAty.class);
    }

    @Test
    public void shortBalanceIsRefusedAndOrderStaysUnpaid() {
        loginSeedMember();
        Intent pay = serviceToPay(1);
        // The balance drops after ordering and before paying, so 15.00 exceeds the 10.00
        // available.
        server.member("13800000000").put("balance", "10.00");
        PayOrderAty payAty = open(PayOrderAty.class, pay);
        tap(payAty, R.id.fbtn_confirm);
        waitForToast("余额不足");
        assertNull(started(payAty));
        assertFalse(payAty.isFinishing());
        // Order and balance are both unchanged after the refusal.
        assertEquals("0", server.cityOrder(pay.getStringExtra("order_id")).getString("status"));
        assertEquals("10.00", server.member("13800000000").getString("balance"));
    }

    @Test
    public void alipayUnpaidThenPaid() {
        loginSeedMember();
        Intent pay = breakfastToPay();
        JSONObject order = server.breOrder(pay.getStringExtra("order_id"));
        // The controller is kept so a return from the payment app can be imitated with pause then
        // resume, after which the screen reports the outcome.
        ActivityController<PayOrderAty> c = Robolectric.buildActivity(PayOrderAty.class, pay).setup();
        tap(c.get(), R.id.radiobtn_pay_zfb);
        tap(c.get(), R.id.fbtn_confirm);
        // The logged order string carries the order's order_sn; waiting for it ensures the Alipay
        // call was made before resuming.
        String sent = "out_trade_no=\"" + order.getString("order_sn") + "\"&subject=\"订单付款\"&body=\"早餐订单付款\"";
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(sent)));
        c.pause().resume();
        waitForToast("支付失败");
        assertEquals("0", order.getString("status"));
        assertFalse(c.get().isFinishing());

        // From here the Alipay fake reports success.
        PaidAlipay.set();
        tap(c.get(), R.id.fbtn_confirm);
        // order is the live server row, so its status change is visible without reloading.
        waitFor(() -> order.getString("status").equals("1"));
        c.pause().resume();
        waitForToast("支付成功");
        // pay_type 1 is Alipay; the balance stays at 200.00 because nothing was drawn from it.
        assertEquals("1", order.getString("pay_type"));
        assertEquals("200.00", server.member("13800000000").getString("balance"));
        started(c.get(), BFOrderSuccessAty.class);
    }

    @Test
    public void wechatUnpaidThenPaid() {
        loginSeedMember();
        // Two items, 2 x 15.00 = 30.00.
        Intent pay = serviceToPay(2);
        JSONObject order = server.cityOrder(pay.getStringExtra("order_id"));
        ActivityController<PayOrderAty> c = Robolectric.buildActivity(PayOrderAty.class, pay).setup();
        tap(c.get(), R.id.radiobtn_pay_wx);
        tap(c.get(), R.id.fbtn_confirm);
        c.pause().resume();
        waitForToast("支付失败");
        assertEquals("0", order.getString("status"));

        PaidWxPay.set();
        tap(c.get(), R.id.fbtn_confirm);
        waitFor(() -> order.getString("status").equals("1"));
        c.pause().resume();
        waitForToast("支付成功");
        // pay_type 2 is WeChat; a paid service order opens its details screen rather than the
        // breakfast success page.
        assertEquals("2", order.getString("pay_type"));
        started(c.get(), ServeOrderDeatilsAty.class);
    }
}
