/*
 * Drives the points features through the UI against the test server: the find tab of MainAty,
 * exchanging goods for points, the paged points mall with its share sheet, the paged exchange
 * records and the rules page. A test seeds extra rows into server tables when it needs more than
 * the seed data, and logs in the seed member where an action needs it. It then checks what the
 * screens show and, for exchanges, what the member row and exchange_logs hold afterwards. openFind
 * returns the find tab's root once its goods grid has an adapter. exchange answers the
 * confirmation dialog a tap raises, so it is only used where a dialog appears.
 */
package com.alsavo.palmcity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alsavo.palmcity.bean.BreakfastInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.ui.MainAty;
import com.alsavo.palmcity.ui.find.DuiHuanSuccessAty;
import com.alsavo.palmcity.ui.find.FindFgt;
import com.alsavo.palmcity.ui.find.FindJIFenTipAty;
import com.alsavo.palmcity.ui.find.FindJifenAty;
import com.alsavo.palmcity.ui.find.FindShopAty;
import com.alsavo.palmcity.ui.index.BreakfaseDetailAty;
import com.alsavo.palmcity.ui.login.LoginAty;
import com.and.yzy.frame.view.linearlistview.LinearListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 39–43: the 发现 tab, exchanging points, the points mall, exchange records, the points rules. */
public class FindJobsTest extends AppTest {

    /** MainAty with the 发现 tab chosen and its answer shown; returns the tab's view. */
    private View openFind(MainAty main) {
        // Clicking the tab's radio button is what attaches FindFgt; the fragment search below
        // depends on this click having happened first.
        main.findViewById(R.id.rb_find).performClick();
        FindFgt find = null;
        // If several FindFgt instances are attached, the last one wins; if none is, find stays
        // null and getView throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFgt) {
                find = (FindFgt) f;
            }
        }
        View root = find.getView();
        // Rows are read only after the grid's adapter is set, so callers can inspect cells
        // straight away.
        waitFor(() -> ((AdapterView<?>) root.findViewById(R.id.gv_data)).getAdapter() != null);
        return root;
    }

    /**
     * Inflates a fresh row for position with no recycled view and reads the text of child id.
     * Because the view is new each call, the result reflects the adapter's data at that moment,
     * not what is on screen.
     */
    private static String cell(ListAdapter adapter, int position, int id, ViewGroup parent) {
        return ((TextView) adapter.getView(position, null, parent).findViewById(id)).getText().toString();
    }

    /** Taps 兑换 on a goods cell and answers the question with 确定; returns the question. */
    private static String exchange(AdapterView<?> grid, int position) {
        // The tap goes to a newly built cell's tv_commit, so the handler acts on that position's
        // data.
        items(grid).getView(position, null, grid).findViewById(R.id.tv_commit).performClick();
        // The question is read from the latest shown dialog; if the tap raised none, this would
        // pick up an earlier dialog or null.
        Dialog d = ShadowDialog.getLatestDialog();
        String question = lines(d.getWindow().getDecorView());
        // Confirming with 确定 is what sends the exchange; the question text is captured first,
        // since the dialog may close on the click.
        findText(d.getWindow().getDecorView(), "确定").performClick();
        return question;
    }

    /** Scrolls the list to its end, where the container asks for the next page. */
    private static void scrollToEnd(AbsListView list) {
        // A distance far beyond any list here, over 100 ms, lands on the last row whatever the row
        // count.
        list.smoothScrollBy(100000, 100);
        // Idling the main looper for two seconds lets the scroll finish and its callbacks,
        // including any page request, run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void job39BrowseFindPage() {
        MainAty main = start(MainAty.class);
        View root = openFind(main);
        LinearListView strip = (LinearListView) root.findViewById(R.id.ll_data);
        // Seed data gives four breakfast entries in the strip and three goods in the grid, the
        // first at 100 points.
        assertEquals(4, strip.getAdapter().getCount());
        assertEquals("鲜肉包", cell(strip.getAdapter(), 0, R.id.tv_name, strip));
        AdapterView<?> grid = (AdapterView<?>) root.findViewById(R.id.gv_data);
        assertEquals(3, items(grid).getCount());
        assertEquals("定制水杯", cell(items(grid), 0, R.id.tv_name, grid));
        assertEquals("100", cell(items(grid), 0, R.id.tv_integer, grid));

        // The second breakfast in the strip opens its detail, carrying a BreakfastInfo with bre_id
        // "2" under "info".
        strip.getChildAt(1).performClick();
        Intent detail = started(main);
        assertEquals(BreakfaseDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", ((BreakfastInfo) detail.getParcelableExtra("info")).getBre_id());

        // While logged out, the picture and both more links each lead to LoginAty instead of their
        // own target.
        for (int id : new int[]{R.id.iv_pic, R.id.ll_more, R.id.ll_more_}) {
            tap(root.findViewById(id));
            started(main, LoginAty.class);
        }
        // After logging in, the same ll_more tap opens FindShopAty, so login state is the only
        // thing that changed the outcome.
        loginSeedMember();
        tap(root.findViewById(R.id.ll_more));
        started(main, FindShopAty.class);
    }

    @Test
    public void job40ExchangeFromFindPage() {
        loginSeedMember();
        MainAty main = start(MainAty.class);
        AdapterView<?> grid = (AdapterView<?>) openFind(main).findViewById(R.id.gv_data);
        assertTrue(exchange(grid, 0).contains("是否立即兑换定制水杯?"));
        waitForToast("兑换成功");
        DuiHuanSuccessAty done = next(main, DuiHuanSuccessAty.class);
        assertEquals("兑换商品: 定制水杯", text(done, R.id.tv_name));
        assertEquals("到天塔取餐点领取", text(done, R.id.tv_get));
        // The seed balance of 1000 minus the cup's 100 points gives 900.
        assertEquals("900", server.member("13800000000").getString("integral"));
        // The new log is the second row of exchange_logs, after the seed row, and starts with
        // status "0".
        JSONObject log = server.table("exchange_logs").getJSONObject(1);
        assertEquals("定制水杯", log.getString("goods_name"));
        assertEquals("0", log.getString("status"));
    }

    @Test
    public void job40RefusedWithTooFewPointsOrLoggedOut() {
        loginSeedMember();
        MainAty main = start(MainAty.class);
        AdapterView<?> grid = (AdapterView<?>) openFind(main).findViewById(R.id.gv_data);
        // The third good costs more than the member holds: a toast, no screen started, and the
        // balance stays at 1000.
        exchange(grid, 2);
        waitForToast("积分不足");
        assertNull(started(main));
        assertEquals("1000", server.member("13800000000").getString("integral"));

        // Once logged out, the exchange button goes to LoginAty without any dialog. exchange() is
        // not used here because it expects one; the dialog count taken before the tap must stay
        // the same.
        UserManger.setIsLogin(false);
        int dialogs = ShadowDialog.getShownDialogs().size();
        items(grid).getView(0, null, grid).findViewById(R.id.tv_commit).performClick();
        started(main, LoginAty.class);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void job41PointsMallPagingExchangeAndShare() {
        // Nine goods at 10 points each, ids 4 to 12, join the three seed goods for twelve in all,
        // one page of 10 and a second of 2.
        for (int i = 4; i <= 12; i++) {
            server.table("integral_goods").add(new JSONObject().fluentPut("id", "" + i).fluentPut("goods_name", "礼品" + i)
                    .fluentPut("need_integral", "10").fluentPut("get_method", "到店领取"));
        }
        loginSeedMember();
        MainAty main = start(MainAty.class);
        tap(openFind(main).findViewById(R.id.iv_pic));
        FindShopAty shop = next(main, FindShopAty.class);
        AbsListView grid = (AbsListView) shop.findViewById(R.id.gv_data);
        waitFor(() -> grid.getAdapter() != null);
        // The grid's own adapter has, at position 0, a cell showing the member's balance (1000
        // here), which items(grid) leaves out.
        assertEquals("1000", cell((ListAdapter) grid.getAdapter(), 0, R.id.tv_integer, grid));
        assertEquals(10, items(grid).getCount());
        // The first scroll loads the second page (10 + 2 = 12, ending with 礼品12). The second finds
        // nothing more, so the footer reports the end and the count stays 12.
        scrollToEnd(grid);
        waitFor(() -> items(grid).getCount() == 12);
        assertEquals("礼品12", cell(items(grid), 11, R.id.tv_name, grid));
        scrollToEnd(grid);
        waitFor(() -> findText(grid, "All the data has been loaded") != null);
        assertEquals(12, items(grid).getCount());

        // The second good is 早餐券; the balance cell drops from 1000 to 700, so this exchange costs
        // 300.
        assertTrue(exchange(grid, 1).contains("是否立即兑换早餐券?"));
        waitForToast("兑换成功");
        assertEquals("700", cell((ListAdapter) grid.getAdapter(), 0, R.id.tv_integer, grid));
        assertEquals("兑换商品: 早餐券", text(next(shop, DuiHuanSuccessAty.class), R.id.tv_name));

        // The share sheet's WeChat target starts an intent whose EXTRA_INTENT carries the text
        // ending in the mall's share link on the test server.
        shadowOf(shop).clickMenuItem(R.id.menu_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(lines(sheet.getWindow().getDecorView()).contains("微信好友"));
        sheet.findViewById(R.id.ll_weixin).performClick();
        Intent share = started(shop).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.url() + "/share/mall"));
    }

    @Test
    public void job42ExchangeRecords() {
        // Ten logs for member m_id "1", exchange_ids 2 to 11, status "0", create_time 1717500000
        // seconds. With the seed log there are eleven, one more than a page.
        for (int i = 0; i < 10; i++) {
            server.table("exchange_logs").add(new JSONObject().fluentPut("exchange_id", "" + (i + 2)).fluentPut("m_id", "1")
                    .fluentPut("goods_name", "礼品" + i).fluentPut("use_integral", "10").fluentPut("get_method", "到店领取")
                    .fluentPut("status", "0").fluentPut("create_time", "1717500000"));
        }
        loginSeedMember();
        FindShopAty shop = start(FindShopAty.class);
        // Waiting for the balance to show means the shop has loaded before the records link is
        // tapped.
        waitFor(() -> !text(shop, R.id.tv_integer).isEmpty());
        shop.findViewById(R.id.tv_duihuan).performClick();
        FindJifenAty log = next(shop, FindJifenAty.class);
        AbsListView list = (AbsListView) log.findViewById(R.id.lv_data);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(10, items(list).getCount());
        // The last log added (礼品9) heads the first page, use_integral 10 shows as "-10", and
        // status "0" reads 等待处理.
        assertEquals("礼品9", cell(items(list), 0, R.id.tv_name, list));
        assertEquals("-10", cell(items(list), 0, R.id.tv_integer, list));
        assertEquals("等待处理", cell(items(list), 0, R.id.tv_state, list));
        scrollToEnd(list);
        // The second page holds only the seed log, at position 10, whose status reads 兑换成功.
        waitFor(() -> items(list).getCount() == 11);
        assertEquals("早餐券", cell(items(list), 10, R.id.tv_name, list));
        assertEquals("兑换成功", cell(items(list), 10, R.id.tv_state, list));
        // create_time is in seconds, so it is multiplied by 1000 for milliseconds. The expected
        // text uses the same pattern and default zone as the screen, so the check holds in any
        // time zone.
        assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(new Date(1717500000000L)),
                cell(items(list), 10, R.id.tv_time, list));

        // Tapping a record reopens DuiHuanSuccessAty for it, showing that record's goods name and
        // get method.
        list.performItemClick(null, 10, 0);
        DuiHuanSuccessAty done = next(log, DuiHuanSuccessAty.class);
        assertEquals("兑换商品: 早餐券", text(done, R.id.tv_name));
        assertEquals("发放到账户", text(done, R.id.tv_get));
    }

    @Test
    public void job43PointsRules() {
        loginSeedMember();
        FindShopAty shop = start(FindShopAty.class);
        waitFor(() -> !text(shop, R.id.tv_integer).isEmpty());
        shop.findViewById(R.id.tv_tip).performClick();
        FindJIFenTipAty tip = next(shop, FindJIFenTipAty.class);
        WebView web = (WebView) tip.findViewById(R.id.web);
        // The rules arrive as HTML passed to loadDataWithBaseURL rather than as a URL, so the
        // shadow's last data is what gets checked.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("积分可在积分商城兑换礼品"));
        assertEquals("积分问题", tip.getSupportActionBar().getTitle());
    }
}
