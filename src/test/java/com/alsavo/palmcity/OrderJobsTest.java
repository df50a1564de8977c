/*
 * Drives the breakfast and service order screens opened from MainAty's order tab under
 * Robolectric, and checks list rows, detail screens, dialogs, toasts and the records held by the
 * inherited server object after each action. Each test opens a list through fromOrderTab and picks
 * a status tab with tab. It then acts through tap, answer, press or pickPicture, and each of these
 * drains the main looper with until before returning, so the next assertion sees settled views.
 * Several tests change a server record between steps, so the next request meets a state the screen
 * did not show.
 */
package com.alsavo.palmcity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alsavo.palmcity.bean.UserInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.ui.MainAty;
import com.alsavo.palmcity.ui.index.PinJiaAty;
import com.alsavo.palmcity.ui.index.RoutePlanAty;
import com.alsavo.palmcity.ui.login.LoginAty;
import com.alsavo.palmcity.ui.mine.MineCommentAty;
import com.alsavo.palmcity.ui.order.BFCommentAty;
import com.alsavo.palmcity.ui.order.BreakfastOrderAty;
import com.alsavo.palmcity.ui.order.BreakfastOrderDeatilsAty;
import com.alsavo.palmcity.ui.order.PayOrderAty;
import com.alsavo.palmcity.ui.order.ServeCommentAty;
import com.alsavo.palmcity.ui.order.ServeOrderAty;
import com.alsavo.palmcity.ui.order.ServeOrderDeatilsAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 13: the order jobs 27-29 and 31-38, from MainAty's 订单 tab, against the backend stand-in. */
public class OrderJobsTest extends AppTest {
    /**
     * Base64 text whose decoded bytes pickPicture writes as the content of every chosen picture,
     * whether it is a camera output or a gallery file.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    /**
     * JUnit makes a new instance for each test method, so this is null at the start of each test.
     * The first fromOrderTab call sets it and later calls reuse it. That lets
     * breakfastOrdersByStatus reach LoginAty and then the list from the same MainAty.
     */
    private MainAty main;

    /** The 订单 tab of MainAty (logged in as the seed member when asked); taps one of its entries. */
    private <T extends Activity> T fromOrderTab(boolean login, int entry, Class<T> cls) {
        if (login) {
            loginSeedMember();
            UserInfo u = UserManger.getUserInfo();
            // The stored user is saved again with not_read set to "0" before the tab is pressed.
            u.setNot_read("0");
            UserManger.setUserInfo(u);
        }
        if (main == null) {
            main = start(MainAty.class);
        }
        press(main, R.id.rb_order);
        // Waits for the entry to be shown after the tab switch, so the press lands on a visible
        // view. Without a login the same entry leads to LoginAty, as breakfastOrdersByStatus
        // checks.
        until(() -> main.findViewById(entry).isShown());
        press(main, entry);
        return next(main, cls);
    }

    /**
     * Runs the main looper until done, its clock moving on: the lists' pull-to-refresh header (autoRefresh after a
     * cancel) animates by re-posting itself until its time is up, which a plain idle at a frozen clock never reaches.
     */
    private static void until(BooleanSupplier done) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The 30 s limit is measured in wall time, not on the shadow clock, which this loop moves
        // forward itself.
        long end = System.currentTimeMillis() + 30000;
        // Leaves only when no task is pending and done also holds, so until(() -> true) just
        // drains the queue. Each pass either runs one task or, when idle, sleeps 10 ms of real
        // time so work on other threads can post back.
        while (!(looper.isIdle() && done.getAsBoolean())) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            if (looper.isIdle()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            } else {
                looper.runOneTask();
            }
            // Moving the shadow clock 10 ms on every pass is what lets delayed posts fall due.
            // Without it, a delayed re-post never runs and the loop spins until the timeout.
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        }
    }

    private static void toast(String text) {
        // Waits until the latest toast reads exactly this text. A later toast with other text
        // keeps it waiting, and no toast at all ends in the timeout failure.
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Selects a tab of an order list screen and waits for its first page. */
    private static ListView tab(Activity aty, int tab) {
        ((TabLayout) aty.findViewById(R.id.tablayout)).getTabAt(tab).select();
        ViewPager vp = (ViewPager) aty.findViewById(R.id.viewpager);
        // The page's view stays null until the pager has created that page, so the list cannot be
        // looked up before this wait.
        until(() -> ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab).getView() != null);
        ListView lv = (ListView) ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab).getView().findViewById(R.id.listview);
        // A count above 1 means at least one order row plus the load-more footer. A tab with no
        // orders never passes this wait and times out.
        until(() -> lv.getAdapter().getCount() > 1);
        return lv;
    }

    private static int rows(ListView lv) {
        // The last adapter item is the load-more footer, so 10 orders give a count of 11 and rows
        // 10. The footer's position is therefore rows(lv).
        return lv.getAdapter().getCount() - 1;
    }

    private static View row(ListView lv, int pos) {
        // Builds a fresh row from the adapter with no convertView, rather than reading an
        // on-screen child. Rows beyond the visible area can be read, and their button listeners
        // are whatever getView binds.
        return lv.getAdapter().getView(pos, null, lv);
    }

    /** Taps a row's button (by its label) or, with null, the row itself. */
    private static void tap(ListView lv, int pos, String button) {
        View row = row(lv, pos);
        if (button == null) {
            // With a null label the click goes to the list's item click listener at position pos
            // with id 0.
            lv.performItemClick(row, pos, 0);
        } else {
            // A label that find cannot reach on this row gives null, and performClick then throws
            // NullPointerException, which fails the test.
            find(row, button).performClick();
        }
        until(() -> true);
    }

    /** Pulls the next page by the load-more footer, as a user at the end of the list does. */
    private static void more(ListView lv) {
        // Clicks the footer item without waiting; callers wait on the row count. For example, 10
        // rows grow to 12, and a further pull leaves 12 with the footer reading "All the data has
        // been loaded".
        row(lv, rows(lv)).performClick();
    }

    private static View find(View view, String text) {
        // Any view that is not VISIBLE cuts off its whole subtree, so hidden buttons carrying the
        // same label are never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The search is depth-first with the view itself before its children, and the first exact
        // text match wins. Buttons are TextViews, so their labels match too.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View v = find(((ViewGroup) view).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The confirmation dialog shows 提示 and the question; taps 确定 or 取消. */
    private static void answer(String question, String button) {
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Only the latest dialog is read. Its texts must be the title, the question, then 取消 and
        // 确定 in that order, each followed by '|'.
        assertEquals("提示|" + question + "|取消|确定|", texts(d));
        find(d, button).performClick();
        until(() -> true);
    }

    /** Taps a view; the looper then runs, as the binders ignore another tap until it has. */
    private static void press(Activity aty, int id) {
        click(aty, id);
        until(() -> true);
    }

    /** The texts of the views ("null" for a hidden one), each followed by '|'. */
    private static String shown(Activity aty, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // A null String appended to StringBuilder becomes "null", so a hidden view gives
            // "null|". For example, an unpaid detail reads "未支付|null|取消订单|立即付款|" because its code
            // button is hidden.
            out.append(aty.findViewById(id).isShown() ? text(aty, id) : null).append('|');
        }
        return out.toString();
    }

    private static String extras(Intent i, String... keys) {
        StringBuilder out = new StringBuilder();
        for (String key : keys) {
            // A missing extra is written as "null", in the same way as a hidden view in shown.
            out.append(i.getStringExtra(key)).append('|');
        }
        return out.toString();
    }

    private static String fields(JSONObject o, String... keys) {
        StringBuilder out = new StringBuilder();
        for (String key : keys) {
            // comment_pic is compared by the size of its array and every other key by its string.
            // For example, "4|粥很香|3|1|" reads bre_id 4, the content, score 3 and one picture.
            out.append(key.equals("comment_pic") ? o.getJSONArray(key).size() : o.getString(key)).append('|');
        }
        return out.toString();
    }

    /** Answers the photo chooser (camera or gallery) with a small PNG written to the app's files dir. */
    private static void pickPicture(Activity aty, boolean camera) throws IOException {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // fbtn_one answers with the camera and fbtn_two with the gallery. The request codes 128
        // and 127 checked next tell the two apart.
        d.findViewById(camera ? R.id.fbtn_one : R.id.fbtn_two).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(aty).getNextStartedActivityForResult();
        assertEquals(camera ? 128 : 127, asked.requestCode);
        // The camera path writes to the path of the "output" Uri extra the screen sent. The
        // gallery path makes a new file under the files dir, and System.nanoTime keeps names apart
        // across picks in one test.
        File f = camera ? new File(((Uri) asked.intent.getParcelableExtra("output")).getPath())
                : new File(aty.getFilesDir(), "pick" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        // The camera result carries no data Intent because the picture already sits at the
        // requested output. The gallery result carries the file's Uri as its data.
        shadowOf(aty).receiveResult(asked.intent, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(f)));
        until(() -> true);
    }

    private JSONObject comment(int fromEnd) {
        // fromEnd 1 is the last record and 2 the one before it. With 8 comments, comment(2) reads
        // index 6. fromEnd must lie between 1 and the table size.
        return server.table("comments").getJSONObject(server.table("comments").size() - fromEnd);
    }

    @Test
    public void breakfastOrdersByStatus() {
        fromOrderTab(false, R.id.tv_breakfast_order, LoginAty.class);
        // The second call logs in and reuses the MainAty kept in main from the first call.
        BreakfastOrderAty aty = fromOrderTab(true, R.id.tv_breakfast_order, BreakfastOrderAty.class);
        assertEquals("全部|待付款|待取货|待评价|已完成|", texts(aty.findViewById(R.id.tablayout)));
        ListView all = tab(aty, 0);
        assertEquals(10, rows(all));
        // Row texts read store, status, item, unit price, quantity and total, then the buttons for
        // that status. Unpaid rows offer cancel and pay, and waiting-pickup rows offer cancel and
        // confirm.
        assertEquals("天塔取餐点|未支付|牛奶|3.50|x2|共2件商品    合计：¥7.00|取消订单|立即付款|", texts(row(all, 0)));
        assertEquals("天塔取餐点|待取货|豆浆|2.50|x2|共2件商品    合计：¥5.00|取消订单|确认取货|", texts(row(all, 3)));
        assertTrue(texts(row(all, 6)).endsWith("|已取货|鲜肉包|2.00|x3|共3件商品    合计：¥6.00|立即评价|"));
        assertTrue(texts(row(all, 9)).endsWith("|已取消|素菜包|1.50|x2|共2件商品    合计：¥3.00|删除订单|"));
        // The second page adds two rows, 10 to 12. A third pull only changes the footer text,
        // shows no "没有更多了" toast, and the row count stays at 12.
        more(all);
        until(() -> rows(all) == 12);
        assertTrue(texts(row(all, 11)).contains("|已完成|") && texts(row(all, 11)).endsWith("|删除订单|"));
        more(all);
        until(() -> texts(row(all, 12)).equals("All the data has been loaded|"));
        assertNotEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(12, rows(all));

        ListView pending = tab(aty, 2);
        assertEquals(3, rows(pending));
        for (int i = 0; i < 3; i++) {
            assertTrue(texts(row(pending, i)).contains("|待取货|"));
        }
        ListView unpaid = tab(aty, 1);
        assertEquals(3, rows(unpaid));
        tap(unpaid, 0, "立即付款");
        // The pay screen gets type 1 for a breakfast order (service orders send 2), order 13, the
        // price 7.00 and the record's order_sn.
        assertEquals("1|13|7.00|" + server.breOrder("13").getString("order_sn") + "|",
                extras(started(aty, PayOrderAty.class), "type", "order_id", "price", "sn"));
        tap(unpaid, 1, null);
        assertEquals("12", started(aty, BreakfastOrderDeatilsAty.class).getStringExtra("order_id"));
        // ptr climbs from the list to the PtrFrameLayout that holds it, which refreshOffline then
        // receives.
        refreshOffline(ptr(unpaid));
    }

    private static PtrFrameLayout ptr(View v) {
        // Walks up the parent chain by recursion. The view must sit inside a PtrFrameLayout for
        // this to end in a result.
        return v instanceof PtrFrameLayout ? (PtrFrameLayout) v : ptr((View) v.getParent());
    }

    @Test
    public void breakfastOrderDetailWithQrCode() {
        BreakfastOrderAty list = fromOrderTab(true, R.id.tv_breakfast_order, BreakfastOrderAty.class);
        ListView all = tab(list, 0);
        tap(all, 3, null);
        BreakfastOrderDeatilsAty aty = next(list, BreakfastOrderDeatilsAty.class);
        // The detail fills its fields after loading, and the status text stays empty until then,
        // so the test waits on it.
        until(() -> !text(aty, R.id.tv_order_status).isEmpty());
        JSONObject info = server.breOrder("10").getJSONObject("get_info");
        assertEquals("买家名称：" + info.getString("name") + "|联系电话：" + info.getString("phone") + "|取货地点：南开区卫津南路天塔西门|"
                + "天塔取餐点|待取货|总计：¥5.00|支付方式：余额支付|订单编号：" + server.breOrder("10").getString("order_sn") + "|",
                shown(aty, R.id.tv_name, R.id.tv_phone, R.id.tv_place_address, R.id.tv_place_name, R.id.tv_order_status,
                        R.id.tv_total_price, R.id.tv_pay_type, R.id.tv_order_sn));
        assertTrue(texts(aty.findViewById(R.id.listview)).contains("豆浆|2.50|x2|"));
        assertEquals("取消订单|确认取货|", shown(aty, R.id.tv_btn_left, R.id.tv_btn_right));
        // A waiting-pickup order shows true_get_time here, while the unpaid order below shows
        // get_time.
        assertEquals(server.breOrder("10").getString("true_get_time"), text(aty, R.id.tv_get_time));
        press(aty, R.id.tv_code);
        View qr = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && qr.findViewById(R.id.iv_code) != null);
        qr.findViewById(R.id.iv_dismiss).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        press(aty, R.id.tv_btn_location);
        assertEquals("39.1032|117.1701|天塔取餐点|", extras(started(aty, RoutePlanAty.class), "lat", "lon", "name"));

        tap(all, 0, null);
        BreakfastOrderDeatilsAty unpaid = next(list, BreakfastOrderDeatilsAty.class);
        until(() -> !text(unpaid, R.id.tv_order_status).isEmpty());
        // The unpaid detail hides the code button, so it reads "null" between the status and the
        // two buttons.
        assertEquals("未支付|null|取消订单|立即付款|", shown(unpaid, R.id.tv_order_status, R.id.tv_code, R.id.tv_btn_left,
                R.id.tv_btn_right));
        assertEquals(server.breOrder("13").getString("get_time"), text(unpaid, R.id.tv_get_time));
        press(unpaid, R.id.tv_btn_right);
        assertEquals("13", started(unpaid, PayOrderAty.class).getStringExtra("order_id"));
    }

    @Test
    public void confirmBreakfastPickup() {
        BreakfastOrderAty list = fromOrderTab(true, R.id.tv_breakfast_order, BreakfastOrderAty.class);
        ListView all = tab(list, 0);
        tap(all, 3, "确认取货");
        answer("确定已成功取到货物？", "确定");
        // Confirming from the list sets order 10 to status "2", and row 3 then reads 已取货.
        until(() -> texts(row(all, 3)).contains("|已取货|"));
        assertEquals("2", server.breOrder("10").getString("status"));

        ListView pending = tab(list, 2);
        tap(pending, 0, null);
        BreakfastOrderDeatilsAty aty = next(list, BreakfastOrderDeatilsAty.class);
        until(() -> "待取货".equals(text(aty, R.id.tv_order_status)));
        press(aty, R.id.tv_btn_right);
        answer("确定已成功取到货物？", "确定");
        until(() -> "已取货".equals(text(aty, R.id.tv_order_status)));
        // The detail's own order_id extra names the record checked, since the pending tab's first
        // row is chosen by position.
        assertEquals("2", server.breOrder(aty.getIntent().getStringExtra("order_id")).getString("status"));
    }

    @Test
    public void cancelBreakfastOrder() {
        BreakfastOrderAty list = fromOrderTab(true, R.id.tv_breakfast_order, BreakfastOrderAty.class);
        ListView all = tab(list, 0);
        tap(all, 0, "取消订单");
        answer("确定要取消该订单？", "确定");
        // Cancelling unpaid order 13 from the list sets status "5", and the row changes its button
        // to 删除订单.
        toast("订单已取消");
        assertEquals("5", server.breOrder("13").getString("status"));
        until(() -> texts(row(all, 0)).contains("|已取消|"));
        assertTrue(texts(row(all, 0)).endsWith("|删除订单|"));

        tap(all, 3, null);
        BreakfastOrderDeatilsAty aty = next(list, BreakfastOrderDeatilsAty.class);
        until(() -> "待取货".equals(text(aty, R.id.tv_order_status)));
        press(aty, R.id.tv_btn_left);
        answer("确定要取消该订单？", "确定");
        // Cancelling the paid order 10 from its detail gives a refund toast and closes the screen.
        // The seed member's balance becomes 205.00.
        toast("订单已取消，款项已退回余额");
        assertTrue(aty.isFinishing());
        assertEquals("5", server.breOrder("10").getString("status"));
        assertEquals("205.00", server.member("13800000000").getString("balance"));
    }

    @Test
    public void deleteBreakfastOrder() {
        BreakfastOrderAty list = fromOrderTab(true, R.id.tv_breakfast_order, BreakfastOrderAty.class);
        ListView all = tab(list, 0);
        // Row 8 is order 4. Deleting it sets status "4" and drops the list to 9 rows, so row 8
        // then shows another order.
        String cancelled = texts(row(all, 8));
        tap(all, 8, "删除订单");
        answer("确定要删除该订单？", "确定");
        toast("删除成功");
        assertEquals("4", server.breOrder("4").getString("status"));
        assertEquals(9, rows(all));
        assertNotEquals(cancelled, texts(row(all, 8)));

        ListView done = tab(list, 4);
        // The finished tab holds two orders. Deleting the first from its detail closes the screen
        // and sets order 2 to status "4".
        assertEquals(2, rows(done));
        tap(done, 0, null);
        BreakfastOrderDeatilsAty aty = next(list, BreakfastOrderDeatilsAty.class);
        until(() -> "已完成".equals(text(aty, R.id.tv_order_status)));
        press(aty, R.id.tv_btn_left);
        answer("确定要删除该订单？", "确定");
        until(aty::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", server.breOrder("2").getString("status"));
    }

    @Test
    public void commentBreakfastOrderWithPictures() throws IOException {
        BreakfastOrderAty list = fromOrderTab(true, R.id.tv_breakfast_order, BreakfastOrderAty.class);
        ListView toRate = tab(list, 3);
        assertEquals(2, rows(toRate));
        tap(toRate, 1, "立即评价");
        BFCommentAty aty = next(list, BFCommentAty.class);
        ListView lv = (ListView) aty.findViewById(R.id.listview);
        assertEquals(2, lv.getAdapter().getCount());
        ((ViewGroup) row(lv, 0).findViewById(R.id.ratingbar)).getChildAt(2).performClick();
        // Tapping the row's content opens the shared input area, and confirm copies its text back
        // into row 0.
        row(lv, 0).findViewById(R.id.tv_content).performClick();
        assertTrue(aty.findViewById(R.id.linerly_comment).isShown());
        ((EditText) aty.findViewById(R.id.edit_content)).setText("粥很香");
        press(aty, R.id.fbtn_confirm);
        assertEquals("粥很香", ((TextView) row(lv, 0).findViewById(R.id.tv_content)).getText().toString());
        row(lv, 0).findViewById(R.id.imgv_add).performClick();
        // Row 0 gets a gallery picture and row 1 a camera one, and each row then shows one
        // picture.
        pickPicture(aty, false);
        row(lv, 1).findViewById(R.id.imgv_add).performClick();
        pickPicture(aty, true);
        assertEquals(1, ((ViewGroup) row(lv, 0).findViewById(R.id.ll_pic)).getChildCount());
        assertEquals(1, ((ViewGroup) row(lv, 1).findViewById(R.id.ll_pic)).getChildCount());
        press(aty, R.id.fbtn_publish);
        toast("评价成功");
        assertTrue(aty.isFinishing());
        assertEquals("3", server.breOrder("6").getString("status"));
        assertEquals("4|粥很香|3|1|", fields(comment(2), "bre_id", "content", "score", "comment_pic"));
        // Publishing sets order 6 to status "3" and stores one comment per goods row. The
        // untouched second row is saved with empty content and score 5.
        assertEquals("5||5|1|", fields(comment(1), "bre_id", "content", "score", "comment_pic"));

        Intent reviews = new Intent().putExtra("merchant_id", "0").putExtra("goods_id", "4");
        PinJiaAty pinjia = Robolectric.buildActivity(PinJiaAty.class, reviews).setup().get();
        ListView lvReviews = (ListView) pinjia.findViewById(R.id.lv_data);
        // The new comment then shows on goods 4's review list with its picture, and among the
        // first two rows of the member's own comments.
        until(() -> lvReviews.getAdapter() != null && lvReviews.getAdapter().getCount() > 0);
        assertTrue(texts(row(lvReviews, 0)).contains("|粥很香|"));
        assertEquals(1, ((ViewGroup) row(lvReviews, 0).findViewById(R.id.ll_pic)).getChildCount());
        MineCommentAty mine = start(MineCommentAty.class);
        ListView lvMine = (ListView) mine.findViewById(R.id.listview);
        until(() -> lvMine.getAdapter().getCount() > 2);
        assertTrue(texts(row(lvMine, 0)).contains("粥很香") || texts(row(lvMine, 1)).contains("粥很香"));
    }

    @Test
    public void breakfastOrderRefusals() throws IOException {
        BreakfastOrderAty list = fromOrderTab(true, R.id.tv_breakfast_order, BreakfastOrderAty.class);
        ListView all = tab(list, 0);
        tap(all, 0, "取消订单");
        answer("确定要取消该订单？", "取消");
        // Answering 取消 only closes the dialog; order 13 keeps status "0".
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Order 12 is set to status "5" behind the list, so confirming its cancel is refused and
        // the list keeps 10 rows.
        server.breOrder("12").put("status", "5");
        tap(all, 1, "取消订单");
        answer("确定要取消该订单？", "确定");
        toast("当前订单不能取消");
        assertEquals("0", server.breOrder("13").getString("status"));
        assertEquals(10, rows(all));

        ListView toRate = tab(list, 3);
        tap(toRate, 0, "立即评价");
        BFCommentAty aty = next(list, BFCommentAty.class);
        // Order 7 is marked rated on the server while its comment screen is open, so publishing is
        // refused and the screen stays open.
        server.breOrder("7").put("status", "3");
        press(aty, R.id.fbtn_publish);
        toast("当前订单不能评价");
        assertFalse(aty.isFinishing());
    }

    @Test
    public void serveOrdersByStatus() {
        ServeOrderAty aty = fromOrderTab(true, R.id.tv_serve_order, ServeOrderAty.class);
        assertEquals("全部|待付款|待使用|待评价|退款中|", texts(aty.findViewById(R.id.tablayout)));
        ListView all = tab(aty, 0);
        assertEquals(10, rows(all));
        // Service rows read store, status, item, price and quantity, then the buttons for that
        // status. A withdrawn refund row shows no button.
        assertEquals("洁净洗衣|待付款|羽绒服清洗|45.00|x1|立即付款|取消订单|", texts(row(all, 0)));
        assertEquals("洁净洗衣|已支付|衬衫干洗|15.00|x3|查看劵码|", texts(row(all, 4)));
        assertEquals("安心家政|退款中|日常保洁2小时|80.00|x1|取消申请|", texts(row(all, 5)));
        assertEquals("快修家电|取消退款申请|空调清洗|99.00|x1|", texts(row(all, 6)));
        assertEquals("洁净洗衣|已使用|羽绒服清洗|45.00|x1|立即评价|", texts(row(all, 7)));
        assertEquals("洁净洗衣|已退款|衬衫干洗|15.00|x2|删除订单|", texts(row(all, 9)));
        more(all);
        until(() -> rows(all) == 11);
        assertEquals("安心家政|已完成|日常保洁2小时|80.00|x1|删除订单|", texts(row(all, 10)));
        more(all);
        until(() -> texts(row(all, 11)).equals("All the data has been loaded|"));
        assertNotEquals("没有更多了", ShadowToast.getTextOfLatestToast());

        ListView unused = tab(aty, 2);
        assertEquals(4, rows(unused));
        tap(unused, 0, "查看劵码");
        // 查看劵码 opens the detail of order 9 instead of showing a dialog.
        assertEquals("9", started(aty, ServeOrderDeatilsAty.class).getStringExtra("order_id"));
        ListView unpaid = tab(aty, 1);
        assertEquals(2, rows(unpaid));
        tap(unpaid, 0, "立即付款");
        // Service orders reach the pay screen with type 2.
        assertEquals("2|11|45.00|" + server.cityOrder("11").getString("order_sn") + "|",
                extras(started(aty, PayOrderAty.class), "type", "order_id", "price", "sn"));
        tap(unpaid, 1, null);
        assertEquals("10", started(aty, ServeOrderDeatilsAty.class).getStringExtra("order_id"));
        refreshOffline(ptr(unpaid));
    }

    @Test
    public void serveOrderDetailWithQrCodeAndCall() {
        ServeOrderAty list = fromOrderTab(true, R.id.tv_serve_order, ServeOrderAty.class);
        tap(tab(list, 2), 0, "查看劵码");
        ServeOrderDeatilsAty aty = next(list, ServeOrderDeatilsAty.class);
        until(() -> !text(aty, R.id.tv_order_status).isEmpty());
        JSONObject o = server.cityOrder("9");
        // An unused order shows the refund button, while both bottom buttons stay hidden and read
        // "null".
        assertEquals("深度保洁4小时|¥160.00|安心家政|南开区卫津路88号|有效期：购买后30天内有效|未使用|券码：" + o.getString("coupon_sn")
                + "|订单编号：" + o.getString("order_sn") + "|购买数量：1|总        价：160.00|申请退款|null|null|",
                shown(aty, R.id.tv_good_name, R.id.tv_good_price, R.id.tv_mer_name, R.id.tv_mer_address, R.id.tv_ticket_time,
                        R.id.tv_order_status, R.id.tv_coupon_sn, R.id.tv_order_num, R.id.tv_buy_num, R.id.tv_total_price,
                        R.id.fbtn_refund, R.id.fbtn_left, R.id.fbtn_right));
        press(aty, R.id.tv_code);
        View qr = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && qr.findViewById(R.id.iv_code) != null);
        qr.findViewById(R.id.iv_dismiss).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        press(aty, R.id.imgv_call);
        // Calling needs a confirm first, then a dial Intent with the merchant's number is started.
        answer("是否要拨打电话？", "确定");
        Intent dial = shadowOf(aty).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:022-60001111", dial.getAction() + " " + dial.getData());
        press(aty, R.id.fbtn_line);
        assertEquals("39.1001|117.1650|安心家政|", extras(started(aty, RoutePlanAty.class), "lat", "lon", "name"));
    }

    @Test
    public void cancelUnpaidServeOrderAndApplyForRefund() {
        ServeOrderAty list = fromOrderTab(true, R.id.tv_serve_order, ServeOrderAty.class);
        ListView all = tab(list, 0);
        tap(all, 0, "取消订单");
        answer("确定要取消订单？", "确定");
        toast("订单已取消");
        // Cancelling unpaid order 11 sets hidden to "1" rather than changing status. The second
        // unpaid order then moves to row 0.
        assertEquals("1", server.cityOrder("11").getString("hidden"));
        until(() -> texts(row(all, 0)).equals("安心家政|待付款|日常保洁2小时|80.00|x2|立即付款|取消订单|"));

        tap(all, 0, null);
        ServeOrderDeatilsAty unpaid = next(list, ServeOrderDeatilsAty.class);
        until(() -> "待付款".equals(text(unpaid, R.id.tv_order_status)));
        assertEquals("立即付款|取消订单|", shown(unpaid, R.id.fbtn_left, R.id.fbtn_right));
        press(unpaid, R.id.fbtn_right);
        answer("确定要取消该订单？", "确定");
        until(unpaid::isFinishing);
        // Cancelling order 10 from its detail also hides it and closes the screen.
        assertEquals("1", server.cityOrder("10").getString("hidden"));

        tap(tab(list, 2), 0, null);
        ServeOrderDeatilsAty paid = next(list, ServeOrderDeatilsAty.class);
        until(() -> "未使用".equals(text(paid, R.id.tv_order_status)));
        press(paid, R.id.fbtn_refund);
        answer("确定要申请退款？", "确定");
        toast("退款申请已提交，请等待审核");
        assertTrue(paid.isFinishing());
        // Applying for a refund on order 9 sets status "2" and closes the detail.
        assertEquals("2", server.cityOrder("9").getString("status"));
    }

    @Test
    public void withdrawRefundApplication() {
        ServeOrderAty list = fromOrderTab(true, R.id.tv_serve_order, ServeOrderAty.class);
        ListView refunding = tab(list, 4);
        // Only order 6 is refunding. Withdrawing sets status "4", and the tab then shows its empty
        // view.
        assertEquals(1, rows(refunding));
        tap(refunding, 0, "取消申请");
        answer("确定要取消申请？", "确定");
        toast("已取消退款申请");
        assertEquals("4", server.cityOrder("6").getString("status"));
        until(() -> refunding.getEmptyView().isShown());

        // Order 7 is put into refunding on the server before its detail opens, so the detail loads
        // it as 退款中.
        server.cityOrder("7").put("status", "2");
        tap(tab(list, 0), 4, null);
        ServeOrderDeatilsAty aty = next(list, ServeOrderDeatilsAty.class);
        until(() -> "退款中".equals(text(aty, R.id.tv_order_status)));
        press(aty, R.id.fbtn_right);
        answer("确定要取消申请?", "确定");
        until(() -> "取消退款申请".equals(text(aty, R.id.tv_order_status)));
        assertEquals("4", server.cityOrder("7").getString("status"));
        // After withdrawing, the status reads 取消退款申请 and both the right and refund buttons are
        // hidden.
        assertEquals("null|null|", shown(aty, R.id.fbtn_right, R.id.fbtn_refund));
    }

    @Test
    public void deleteServeOrder() {
        ServeOrderAty list = fromOrderTab(true, R.id.tv_serve_order, ServeOrderAty.class);
        ListView all = tab(list, 0);
        // The finished order 1 is only on the second page, at row 10. Deleting it from the detail
        // hides it.
        more(all);
        until(() -> rows(all) == 11);
        tap(all, 10, null);
        ServeOrderDeatilsAty aty = next(list, ServeOrderDeatilsAty.class);
        until(() -> "已完成".equals(text(aty, R.id.tv_order_status)));
        press(aty, R.id.fbtn_right);
        answer("确定要删除该订单？", "确定");
        until(aty::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.cityOrder("1").getString("hidden"));

        String refunded = texts(row(all, 9));
        tap(all, 9, "删除订单");
        answer("确定要删除该订单？", "确定");
        // Deleting refunded order 2 from row 9 drops the list from 11 to 10 rows.
        until(() -> rows(all) == 10);
        assertEquals("1", server.cityOrder("2").getString("hidden"));
        assertNotEquals(refunded, texts(row(all, 9)));
    }

    @Test
    public void commentServeOrderWithPictures() throws IOException {
        ServeOrderAty list = fromOrderTab(true, R.id.tv_serve_order, ServeOrderAty.class);
        ListView toRate = tab(list, 3);
        assertEquals(2, rows(toRate));
        tap(toRate, 0, "立即评价");
        ServeCommentAty aty = next(list, ServeCommentAty.class);
        ((ViewGroup) aty.findViewById(R.id.ratingbar_good)).getChildAt(3).performClick();
        ((ViewGroup) aty.findViewById(R.id.ratingbar_merchent)).getChildAt(2).performClick();
        ((EditText) aty.findViewById(R.id.edit_content)).setText("洗得很干净");
        ViewGroup grid = (ViewGroup) aty.findViewById(R.id.listview);
        for (int i = 0; i < 3; i++) {
            grid.getChildAt(i).findViewById(R.id.imgv).performClick();
            // Three pictures are added, the middle one through the camera.
            pickPicture(aty, i == 1);
        }
        assertEquals(3, grid.getChildCount());
        assertTrue(grid.getChildAt(2).findViewById(R.id.imgv_close).getVisibility() == View.VISIBLE);
        // Cropped pictures land in the external cache dir, or the internal one when there is none.
        File dir = aty.getExternalCacheDir() != null ? aty.getExternalCacheDir() : aty.getCacheDir();
        assertEquals(3, dir.list((d, n) -> n.startsWith("crop_")).length);
        // Closing the first picture deletes one crop_ file, and the third cell's close button goes
        // GONE.
        grid.getChildAt(0).findViewById(R.id.imgv_close).performClick();
        assertEquals(2, dir.list((d, n) -> n.startsWith("crop_")).length);
        assertEquals(View.GONE, grid.getChildAt(2).findViewById(R.id.imgv_close).getVisibility());
        press(aty, R.id.fbtn_confirm);
        toast("评价成功");
        assertTrue(aty.isFinishing());
        assertEquals("6", server.cityOrder("4").getString("status"));
        // Order 4 moves to status "6", and the comment keeps the two remaining pictures.
        assertEquals("4|洗得很干净|4|3|2|", fields(comment(1), "goods_id", "content", "score", "merchant_score", "comment_pic"));
    }

    @Test
    public void serveOrderRefusals() {
        ServeOrderAty list = fromOrderTab(true, R.id.tv_serve_order, ServeOrderAty.class);
        tap(tab(list, 2), 1, null);
        ServeOrderDeatilsAty aty = next(list, ServeOrderDeatilsAty.class);
        until(() -> "未使用".equals(text(aty, R.id.tv_order_status)));
        // Order 8 is set to status "5" behind the open detail, so the refund is refused, the
        // screen stays open and the status is unchanged.
        server.cityOrder("8").put("status", "5");
        press(aty, R.id.fbtn_refund);
        answer("确定要申请退款？", "确定");
        toast("当前订单不能取消");
        assertFalse(aty.isFinishing());
        assertEquals("5", server.cityOrder("8").getString("status"));
    }
}
