/*
 * Walks the home and browsing flows against the test server: the home page and its announcement,
 * the banner, search with history, the breakfast and service lists with their type and sort tabs
 * and paging, merchant, goods and breakfast detail, the shared cart, reviews, collecting, sharing,
 * calling and route maps. A test starts either from the home tab through home(), which also sets
 * main for later started and next checks, or by building a screen directly with open and string
 * extras. Where a list needs more rows than the seed data, copies clones a seed row into a server
 * table before the screen loads. The row helpers build each row view afresh through the adapter,
 * so they read the data rather than views on screen.
 */
package com.alsavo.palmcity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alsavo.palmcity.bean.BreakfastInfo;
import com.alsavo.palmcity.bean.CommitOrder;
import com.alsavo.palmcity.ui.MainAty;
import com.alsavo.palmcity.ui.index.*;
import com.alsavo.palmcity.ui.login.LoginAty;
import com.alsavo.palmcity.ui.mine.MineCollectAty;
import com.alsavo.palmcity.ui.order.BreakfastCommitOrderAty;
import com.alsavo.palmcity.ui.order.BreakfastOrderDeatilsAty;
import com.alsavo.palmcity.ui.order.ServeOrderDeatilsAty;
import com.alsavo.palmcity.ui.order.ServiceCommitOrderAty;
import com.and.yzy.frame.view.linearlistview.LinearListView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: home and browsing, jobs 8–22, from MainAty's home tab. */
public class HomeJobsTest extends AppTest {

    /**
     * Set by home(); tests that begin elsewhere leave it null, so only home-based tests pass it to
     * started or next.
     */
    private MainAty main;

    /** MainAty's home tab once its first answer shows. */
    private View home() {
        main = start(MainAty.class);
        View root = null;
        // The home tab is the attached IndexFgt; if none is attached, root stays null and
        // findViewById throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFgt) {
                root = f.getView();
            }
        }
        AdapterView<?> list = (AdapterView<?>) root.findViewById(R.id.lv_data);
        waitFor(() -> list.getAdapter() != null);
        return root;
    }

    /**
     * Extras are taken as key/value string pairs, so an odd count throws
     * ArrayIndexOutOfBoundsException on the missing value.
     */
    private static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent i = new Intent();
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static int count(AdapterView<?> view) {
        // Returns -1 while items(view) is null, so a wait on a count of 0 or more cannot pass
        // before the list has data.
        return items(view) == null ? -1 : items(view).getCount();
    }

    /** The text of view id (0: all texts) of every row, each followed by "/". */
    private static String rows(AdapterView<?> view, int id) {
        // With id 0, a row contributes all its texts through texts(row), which the assertions show
        // joined with "|" (for example "b|/"). Otherwise it contributes one child's text. Every
        // row ends with "/", so three rows give "a/b/c/", and a list with no items gives "".
        StringBuilder s = new StringBuilder();
        for (int i = 0; items(view) != null && i < items(view).getCount(); i++) {
            View row = items(view).getView(i, null, view);
            s.append(id == 0 ? texts(row) : ((TextView) row.findViewById(id)).getText()).append('/');
        }
        return s.toString();
    }

    private static String dialog() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static int image(Activity a, int id) {
        // Drawables are compared by the resource id Robolectric recorded them as created from.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static ListView popupMenu() {
        // The sort tabs open their menus in a popup window; this reads lv_menu from the latest
        // popup the application shadow recorded.
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_menu);
    }

    private static void pick(ListView menu, int position) {
        // Clicks ll_data in a freshly built menu row; the handler acts on that position's data.
        items(menu).getView(position, null, menu).findViewById(R.id.ll_data).performClick();
    }

    /**
     * In the number stepper, child 2 raises the count; child 0, used in job17, lowers it.
     */
    private static void plus(View stepper) {
        ((ViewGroup) stepper).getChildAt(2).performClick();
    }

    private static void search(Activity a, String key) {
        ((EditText) a.findViewById(R.id.et_search)).setText(key);
        tap(a, R.id.tv_search);
    }

    /** The list's load-more footer. */
    private static View footer(AdapterView<?> list) {
        // The load-more footer is the adapter's last position, so after the last page its text
        // reports that all data is loaded.
        ListAdapter a = (ListAdapter) list.getAdapter();
        return a.getView(a.getCount() - 1, null, list);
    }

    /** Taps the list's load-more footer. */
    private static void loadMore(AdapterView<?> list) {
        waitFor(() -> true);
        footer(list).performClick();
    }


    private static String html(Activity a) {
        WebView web = (WebView) a.findViewById(R.id.webview);
        // Gives "" when nothing was loaded with loadDataWithBaseURL, so contains() checks inside
        // waitFor keep failing instead of throwing.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static String title(Activity a) {
        return ((AppCompatActivity) a).getSupportActionBar().getTitle().toString();
    }

    private ServerDetailAty merchant(String id) {
        ServerDetailAty d = open(ServerDetailAty.class, "merchant_id", id);
        // Waiting on the name means the merchant's detail answer has been bound before any other
        // field is read.
        waitFor(() -> !text(d, R.id.tv_name).isEmpty());
        return d;
    }

    /** Copies of seed row {@code from} of a table, with key set to each of ids and the other pairs. */
    private void copies(String table, int from, String key, int first, int last, String... pairs) {
        // For example, copies("merchants", 2, "merchant_id", 4, 12, ...) appends nine clones of
        // row 2 with ids "4" to "12" and the given overrides. Puts act on each clone, leaving row
        // 2 as it was. It must run before the screen asks for the rows.
        JSONArray t = server.table(table);
        for (int i = first; i <= last; i++) {
            JSONObject row = (JSONObject) t.getJSONObject(from).clone();
            row.put(key, "" + i);
            for (int k = 0; k < pairs.length; k += 2) {
                row.put(pairs[k], pairs[k + 1]);
            }
            t.add(row);
        }
    }

    @Test
    public void job08HomePage() {
        loginSeedMember();
        View home = home();
        // Once logged in, the platform announcement dialog is already showing by the time the
        // tab's list has data.
        assertTrue(dialog().startsWith("平台公告|早餐取餐点新增文化中心站，欢迎使用。|"));
        assertEquals(R.drawable.ic_message_true, shadowOf(((ImageView) home.findViewById(R.id.imgv_message)).getDrawable()).getCreatedFromResId());
        AdapterView<?> grid = (AdapterView<?>) home.findViewById(R.id.gv_data);
        AdapterView<?> list = (AdapterView<?>) home.findViewById(R.id.lv_data);
        // Seed data gives four categories in the grid and two recommended merchants in the list.
        assertEquals("坐标一餐/家政服务/洗衣洗鞋/汽车服务/", rows(grid, R.id.tv_sort));
        assertEquals("安心家政/洁净洗衣/", rows(list, R.id.tv_name));
        assertEquals("河西区友谊路12号", ((TextView) items(list).getView(1, null, list).findViewById(R.id.tv_address)).getText());

        // The fourth category is not open yet: a dialog appears and no screen starts.
        grid.performItemClick(null, 3, 3);
        assertTrue(dialog().contains("暂未开通，敬请期待"));
        assertNull(shadowOf(main).getNextStartedActivity());
        grid.performItemClick(null, 0, 0);
        started(main, BreakfastSortAty.class);
        grid.performItemClick(null, 1, 1);
        // The second category passes its type id "2" and its name to ServiceSortAty.
        Intent sort = started(main, ServiceSortAty.class);
        assertEquals("2", sort.getStringExtra("merchant_type_id"));
        assertEquals("家政服务", sort.getStringExtra("merchant_type_name"));
        list.performItemClick(null, 1, 1);
        assertEquals("2", started(main, ServerDetailAty.class).getStringExtra("merchant_id"));
        home.findViewById(R.id.ll_search).performClick();
        started(main, IndexSearchAllAty.class);

        // Marking the third merchant recommended and pulling to refresh grows the list to 3. A
        // zero close duration keeps the header from holding up the reload. The dialog count taken
        // before proves the announcement is not shown again on refresh.
        server.table("merchants").getJSONObject(2).put("recommend", "1");
        int dialogs = ShadowDialog.getShownDialogs().size();
        PtrFrameLayout pull = (PtrFrameLayout) home.findViewById(R.id.ptr_frame);
        pull.setDurationToCloseHeader(0);
        pull.autoRefresh(true, 0);
        waitFor(() -> count(list) == 3);
        assertEquals("快修家电", ((TextView) items(list).getView(2, null, list).findViewById(R.id.tv_name)).getText());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void job09BannerOpensPageOrMerchant() {
        ViewPager pager = find(home().findViewById(R.id.ban_index_title), ViewPager.class);
        ((View) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).performClick();
        // The first banner page opens IndexWebAty, which loads the test server's /page/activity
        // URL.
        IndexWebAty web = next(main, IndexWebAty.class);
        assertEquals(server.url() + "/page/activity", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // After five idle seconds the current item leads to merchant 安心家政 instead, so the banner
        // has moved on during the idle.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        ((View) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).performClick();
        ServerDetailAty d = next(main, ServerDetailAty.class);
        waitFor(() -> text(d, R.id.tv_name).equals("安心家政"));
    }

    @Test
    public void job10Search() {
        home().findViewById(R.id.ll_search).performClick();
        IndexSearchAllAty all = next(main, IndexSearchAllAty.class);
        AdapterView<?> hot = (AdapterView<?>) all.findViewById(R.id.gv_hot);
        waitFor(() -> hot.getAdapter() != null);
        // Four hot words; tapping the third starts a search result for 保洁.
        assertEquals("包子/豆浆/保洁/洗衣/", rows(hot, R.id.tv_name));
        hot.performItemClick(null, 2, 2);
        assertEquals("保洁", started(all, IndexSearchResultAty.class).getStringExtra("key"));

        search(all, "粥");
        IndexSearchResultAty res = next(all, IndexSearchResultAty.class);
        AdapterView<?> bre = (AdapterView<?>) res.findViewById(R.id.lv_breakfast);
        AdapterView<?> mer = (AdapterView<?>) res.findViewById(R.id.lv_service);
        // 粥 matches two breakfasts and no merchant, so the service section is hidden; the second
        // breakfast carries bre_id "4".
        waitFor(() -> count(bre) == 2);
        assertEquals("小米粥/皮蛋瘦肉粥/", rows(bre, R.id.tv_name));
        assertFalse(shown(res, R.id.ll_service));
        bre.performItemClick(null, 1, 1);
        assertEquals("4", ((BreakfastInfo) started(res, BreakfaseDetailAty.class).getParcelableExtra("info")).getBre_id());

        // Searching again from the result screen reloads it in place: 保洁 matches only a merchant,
        // so the breakfast section hides.
        search(res, "保洁");
        waitFor(() -> !shown(res, R.id.ll_breakfast));
        assertEquals("安心家政/", rows(mer, R.id.tv_name));
        mer.performItemClick(null, 0, 0);
        assertEquals("1", started(res, ServerDetailAty.class).getStringExtra("merchant_id"));
        search(res, "火锅");
        // 火锅 matches nothing, so the empty view shows and the service section stays hidden; an
        // empty key then gives only a toast.
        waitFor(() -> shown(res, R.id.ll_empty));
        assertFalse(shown(res, R.id.ll_service));
        search(res, "");
        waitForToast("请输入关键字");
    }

    @Test
    public void job10HistoryNewestFirstAtMostFiveAndCleared() {
        IndexSearchAllAty all = start(IndexSearchAllAty.class);
        search(all, "");
        waitForToast("请输入关键字");
        // An empty key starts nothing and, as the history below shows, is not saved either.
        assertNull(shadowOf(all).getNextStartedActivity());
        EditText field = (EditText) all.findViewById(R.id.et_search);
        field.setText("g");
        // Enter is sent as a down and an up event; exactly one result screen must start, checked
        // by the null that follows.
        shadowOf(all).setCurrentFocus(field);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("g", started(all, IndexSearchResultAty.class).getStringExtra("key"));
        assertNull(shadowOf(all).getNextStartedActivity());
        // The searches so far are g, a, b, c, d, e, f, b. History keeps each key once, at its
        // latest use, newest first, and shows five: b, f, e, d, c, dropping a and g, followed by
        // the clear row.
        for (String k : "a,b,c,d,e,f,b".split(",")) {
            search(all, k);
        }
        IndexSearchAllAty again = start(IndexSearchAllAty.class);
        ListView history = (ListView) again.findViewById(R.id.lv_history);
        assertEquals("b|/f|/e|/d|/c|/清空历史记录|/", rows(history, 0));
        history.performItemClick(null, 1, 1);
        assertEquals("f", started(again, IndexSearchResultAty.class).getStringExtra("key"));
        // The clear row at position 5 empties the history. The list hides here and on a freshly
        // started screen, so the clearing is stored.
        items(history).getView(5, null, history).performClick();
        assertFalse(shown(again, R.id.lv_history));
        assertFalse(shown(start(IndexSearchAllAty.class), R.id.lv_history));
    }

    @Test
    public void job11BreakfastsByTypeAndSortToCheckout() {
        ((AdapterView<?>) home().findViewById(R.id.gv_data)).performItemClick(null, 0, 0);
        BreakfastSortAty sort = next(main, BreakfastSortAty.class);
        AdapterView<?> list = (AdapterView<?>) sort.findViewById(R.id.lv_data);
        // The first unfiltered load holds six breakfasts; the sales tab then orders them by sales,
        // highest first.
        waitFor(() -> count(list) == 6);
        tap(sort, R.id.ll_tab_02);
        waitFor(() -> rows(list, R.id.tv_name).startsWith("鲜肉包/豆浆/素菜包/"));
        assertEquals("销量↓", text(sort, R.id.tv_tab_02));
        tap(sort, R.id.ll_tab_01);
        assertEquals("全部/包子/粥品/饮品/", rows(popupMenu(), R.id.tv_name));
        // Picking the third type, 粥品, leaves two porridges; the price tab then reorders them
        // cheapest first.
        pick(popupMenu(), 2);
        waitFor(() -> rows(list, R.id.tv_name).equals("皮蛋瘦肉粥/小米粥/"));
        assertEquals("粥品", text(sort, R.id.tv_tab_01));
        tap(sort, R.id.ll_tab_03);
        waitFor(() -> rows(list, R.id.tv_name).equals("小米粥/皮蛋瘦肉粥/"));
        assertEquals("价格↑", text(sort, R.id.tv_tab_03));

        // Two taps on newly built views of row 0 still give 2, so the count lives in the row's
        // data, not its view; 2 × 3.0 gives ￥6.0 in the bottom bar.
        plus(items(list).getView(0, null, list).findViewById(R.id.btn_number));
        plus(items(list).getView(0, null, list).findViewById(R.id.btn_number));
        View bar = sort.findViewById(R.id.ll_bottom);
        assertEquals("2", ((TextView) bar.findViewById(R.id.tv_number)).getText());
        assertEquals("￥6.0", ((TextView) bar.findViewById(R.id.tv_price)).getText());
        // Checkout needs login; once logged in, the order carries one CommitOrder with bre_id "3"
        // and buy_number "2".
        tap(sort, R.id.tv_commit);
        started(sort, LoginAty.class);
        loginSeedMember();
        tap(sort, R.id.tv_commit);
        ArrayList<CommitOrder> order = started(sort, BreakfastCommitOrderAty.class).getParcelableArrayListExtra("list");
        assertEquals(1, order.size());
        assertEquals("3", order.get(0).getBre_id());
        assertEquals("2", order.get(0).getBuy_number());
    }

    @Test
    public void job12BreakfastRules() {
        BreakfastSortAty sort = start(BreakfastSortAty.class);
        shadowOf(sort).clickMenuItem(R.id.menu_rule);
        BreakfastRuleAty rule = next(sort, BreakfastRuleAty.class);
        // The rules page gets HTML through loadDataWithBaseURL, and its action bar carries the
        // rules title.
        waitFor(() -> html(rule).contains("每日20:00前下单"));
        assertEquals("早餐订单规则", title(rule));
    }

    @Test
    public void job13ServiceMerchantsTypeSortAndPaging() {
        // Nine copies of the third merchant, ids 4 to 12, named 小店 with score 4.9 and sales 100,
        // give eleven merchants of type 2: one more than a page.
        copies("merchants", 2, "merchant_id", 4, 12, "merchant_name", "小店", "score", "4.9", "sales", "100");
        ((AdapterView<?>) home().findViewById(R.id.gv_data)).performItemClick(null, 1, 1);
        // Going offline right after the tap makes the first ServiceSortAty load fail with a toast.
        // Back online, its tabs must still respond and keep the type name it was given.
        offline();
        ServiceSortAty early = next(main, ServiceSortAty.class);
        waitForToast("网络连接失败");
        online();
        tap(early, R.id.ll_tab_01);
        tap(early, R.id.ll_tab_02);
        assertEquals("家政服务", text(early, R.id.tv_tab_01));
        ServiceSortAty s = open(ServiceSortAty.class, "merchant_type_id", "2", "merchant_type_name", "家政服务");
        AdapterView<?> list = (AdapterView<?>) s.findViewById(R.id.lv_data);
        // A fresh screen gets the first page of 10; one load more adds the last merchant, and the
        // next finds nothing, so the footer reports the end.
        waitFor(() -> count(list) == 10);
        assertEquals("家政服务", text(s, R.id.tv_tab_01));
        assertTrue(rows(list, R.id.tv_name).startsWith("安心家政/快修家电/小店/"));
        loadMore(list);
        waitFor(() -> count(list) == 11);
        loadMore(list);
        waitFor(() -> texts(footer(list)).equals("All the data has been loaded|"));
        assertEquals(11, count(list));
        // Pull to refresh returns to the first page of 10, and paging works again afterwards.
        PtrFrameLayout pull = (PtrFrameLayout) s.findViewById(R.id.ptr_frame);
        pull.setDurationToCloseHeader(0);
        pull.autoRefresh(true, 0);
        waitFor(() -> count(list) == 10);
        loadMore(list);
        waitFor(() -> count(list) == 11);

        // Changing the third tab reloads from page one: 10 rows again, starting 安心家政 then 小店.
        tap(s, R.id.ll_tab_03);
        waitFor(() -> rows(list, R.id.tv_name).startsWith("安心家政/小店/"));
        assertEquals(10, count(list));
        tap(s, R.id.ll_tab_02);
        assertEquals("智能排序/评价最好/离我最近/", rows(popupMenu(), R.id.tv_name));
        pick(popupMenu(), 1);
        // 评价最好 puts a 4.9-score 小店 first.
        waitFor(() -> rows(list, R.id.tv_name).startsWith("小店/"));
        assertEquals("评价最好", text(s, R.id.tv_tab_02));
        tap(s, R.id.ll_tab_01);
        assertEquals("全部/家政服务/洗衣洗鞋/", rows(popupMenu(), R.id.tv_name));
        pick(popupMenu(), 2);
        // Filtering to the third type leaves only 洁净洗衣, which opens merchant "2".
        waitFor(() -> rows(list, R.id.tv_name).equals("洁净洗衣/"));
        assertEquals("洗衣洗鞋", text(s, R.id.tv_tab_01));
        list.performItemClick(null, 0, 0);
        assertEquals("2", started(s, ServerDetailAty.class).getStringExtra("merchant_id"));
    }

    @Test
    public void job14ServiceRules() {
        ServiceSortAty s = open(ServiceSortAty.class, "merchant_type_id", "2", "merchant_type_name", "家政服务");
        shadowOf(s).clickMenuItem(R.id.menu_rule);
        ServerRuleAty rule = next(s, ServerRuleAty.class);
        waitFor(() -> html(rule).contains("购买后凭券码到店消费"));
        assertEquals("服务订单规则", title(rule));
    }

    @Test
    public void job15MerchantDetail() {
        // Two copies of goods row 0, ids 6 and 7, give merchant 1 four goods. Three show at first;
        // ll_more_good shows all four and hides itself.
        copies("goods", 0, "goods_id", 6, 7);
        loginSeedMember();
        ((AdapterView<?>) home().findViewById(R.id.lv_data)).performItemClick(null, 0, 0);
        ServerDetailAty d = next(main, ServerDetailAty.class);
        waitFor(() -> text(d, R.id.tv_name).equals("安心家政"));
        assertEquals("销量120", text(d, R.id.tv_select_num));
        assertEquals("南开区卫津路88号", text(d, R.id.tv_address));
        assertEquals("2条评价", text(d, R.id.tv_pinjia_number));
        assertTrue(find(d.findViewById(R.id.ban_index_title), ViewPager.class).getAdapter().getCount() > 0);
        AdapterView<?> goods = (AdapterView<?>) d.findViewById(R.id.lv_info);
        assertEquals("日常保洁2小时/深度保洁4小时/日常保洁2小时/", rows(goods, R.id.tv_name));
        tap(d, R.id.ll_more_good);
        assertEquals(4, count(goods));
        assertFalse(shown(d, R.id.ll_more_good));
        // ll_data holds the merchant's two reviews.
        assertEquals(2, count((AdapterView<?>) d.findViewById(R.id.ll_data)));

        goods.performItemClick(null, 1, 1);
        Intent good = started(d, ServerGoodDetailAty.class);
        assertEquals("2", good.getStringExtra("goods_id"));
        assertEquals("安心家政", good.getStringExtra("name"));
        // The buy button on the second goods row skips goods detail and passes that row's price
        // and name to ServiceCommitOrderAty.
        items(goods).getView(1, null, goods).findViewById(R.id.tv_commit).performClick();
        Intent buy = started(d, ServiceCommitOrderAty.class);
        assertEquals("160.00", buy.getStringExtra("goods_price"));
        assertEquals("深度保洁4小时", buy.getStringExtra("goods_name"));

        // With no goods left for merchant 1, the goods list hides while the two reviews still
        // show.
        server.table("goods").removeIf(g -> ((JSONObject) g).getString("merchant_id").equals("1"));
        ServerDetailAty bare = merchant("1");
        assertFalse(shown(bare, R.id.lv_info));
        assertTrue(shown(bare, R.id.ll_data));
        assertEquals(2, count((AdapterView<?>) bare.findViewById(R.id.ll_data)));
    }

    @Test
    public void job16GoodsDetail() {
        ServerGoodDetailAty g = open(ServerGoodDetailAty.class, "goods_id", "1", "name", "安心家政");
        // Waiting on the price means the goods answer has been bound before the other fields are
        // read.
        waitFor(() -> text(g, R.id.tv_price).equals("80.00"));
        assertEquals("日常保洁2小时", text(g, R.id.tv_name));
        assertEquals("门市价: ￥100.00", text(g, R.id.tv_old_price));
        assertEquals("销量60份", text(g, R.id.tv_sale_number));
        assertEquals("南开区卫津路88号", text(g, R.id.tv_address));
        assertTrue(html(g).contains("专业保洁员上门"));
        // Buying needs login first; afterwards the same tap passes goods id and price on to
        // ServiceCommitOrderAty.
        tap(g, R.id.fb_add_car);
        started(g, LoginAty.class);
        loginSeedMember();
        tap(g, R.id.fb_add_car);
        Intent buy = started(g, ServiceCommitOrderAty.class);
        assertEquals("1", buy.getStringExtra("goods_id"));
        assertEquals("80.00", buy.getStringExtra("goods_price"));
    }

    @Test
    public void job17BreakfastDetailAndCart() {
        BreakfastSortAty sort = start(BreakfastSortAty.class);
        AdapterView<?> list = (AdapterView<?>) sort.findViewById(R.id.lv_data);
        waitFor(() -> count(list) == 6);
        list.performItemClick(null, 0, 0);
        BreakfaseDetailAty d = next(sort, BreakfaseDetailAty.class);
        waitFor(() -> text(d, R.id.tv_price).equals("2.00"));
        assertEquals("鲜肉包", text(d, R.id.tv_name));
        assertEquals("销量320份", text(d, R.id.tv_select_num));
        // fb_add_car puts one in the cart and plus makes two, so 2 × 2.00 gives ￥4.0. The list
        // screen behind also shows 2, so both screens read the same cart.
        tap(d, R.id.fb_add_car);
        plus(d.findViewById(R.id.btn_number));
        assertEquals("2", text(d, R.id.tv_number));
        assertEquals("￥4.0", text(d, R.id.tv_order_price));
        assertEquals("2", text(sort, R.id.tv_number));
        tap(d, R.id.tv_commit);
        started(d, LoginAty.class);
        loginSeedMember();
        tap(d, R.id.tv_commit);
        ArrayList<CommitOrder> order = started(d, BreakfastCommitOrderAty.class).getParcelableArrayListExtra("list");
        assertEquals("1", order.get(0).getBre_id());
        assertEquals("2", order.get(0).getBuy_number());

        // Clearing from the cart sheet closes it and resets both screens: the add button returns,
        // the tip shows, and commit hides on the detail and on the list.
        tap(d, R.id.iv_car_state);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_clear).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(shown(d, R.id.fb_add_car));
        assertEquals("快来选择你喜爱的早餐吧~", text(d, R.id.tv_tip));
        assertFalse(shown(d, R.id.tv_commit));
        assertFalse(shown(sort, R.id.tv_commit));

        // one in the cart, taken back to none on the detail's stepper; the extras arrive parcelled, as the system sends them
        plus(items(list).getView(0, null, list).findViewById(R.id.btn_number));
        list.performItemClick(null, 0, 0);
        // Writing the started intent to a Parcel and reading it back gives the detail unmarshalled
        // copies of its extras, not the objects the list screen holds.
        Parcel parcel = Parcel.obtain();
        started(sort, BreakfaseDetailAty.class).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BreakfaseDetailAty one = Robolectric.buildActivity(BreakfaseDetailAty.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        assertEquals("1", text(one, R.id.tv_number));
        ((ViewGroup) one.findViewById(R.id.btn_number)).getChildAt(0).performClick();
        // Child 0 lowers the count from 1 to 0, which hides commit and sets the price to ￥0.
        assertFalse(shown(one, R.id.tv_commit));
        assertEquals("￥0", text(one, R.id.tv_order_price));
    }

    @Test
    public void job18ReviewsPagingAndPictures() {
        // Eleven copies of comment row 4, ids 6 to 16, give merchant 1 thirteen reviews: 10 on the
        // first page, 13 after one load more, and then the footer reports the end.
        copies("comments", 4, "comment_id", 6, 16);
        ServerDetailAty d = merchant("1");
        tap(d, R.id.ll_more_pinlun);
        PinJiaAty all = next(d, PinJiaAty.class);
        AdapterView<?> list = (AdapterView<?>) all.findViewById(R.id.lv_data);
        waitFor(() -> count(list) == 10);
        assertEquals("评价", title(all));
        loadMore(list);
        waitFor(() -> count(list) == 13);
        loadMore(list);
        waitFor(() -> texts(footer(list)).equals("All the data has been loaded|"));
        assertEquals(13, count(list));

        // merchant_id "0" with goods_id "1" lists the reviews of breakfast 1: two rows, one
        // carrying a merchant reply.
        PinJiaAty bre = open(PinJiaAty.class, "merchant_id", "0", "goods_id", "1");
        AdapterView<?> reviews = (AdapterView<?>) bre.findViewById(R.id.lv_data);
        waitFor(() -> count(reviews) == 2);
        assertTrue(rows(reviews, 0).contains("|包子皮薄馅大|商家回复：|感谢支持|/李四|"));
        assertTrue(rows(reviews, 0).endsWith("|味道不错|/"));
        // Only rows whose picture strip is visible are tapped, on the first picture.
        for (int i = 0; i < 2; i++) {
            LinearListView pics = (LinearListView) items(reviews).getView(i, null, reviews).findViewById(R.id.ll_pic);
            if (pics.getVisibility() == View.VISIBLE) {
                pics.getChildAt(0).performClick();
            }
        }
        ShowBigImageAty big = next(bre, ShowBigImageAty.class);
        // The big-image screen receives the picture URL built on the test server and pages through
        // one picture.
        assertEquals(server.url() + "/pic/cpic1.png", big.getIntent().getStringArrayListExtra("pics").get(0));
        assertEquals(1, ((ViewPager) big.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void job19CollectAndUncollect() {
        ServerDetailAty out = merchant("1");
        // While logged out, like opens LoginAty and writes nothing: collections keeps its one seed
        // row.
        tap(out, R.id.iv_like);
        started(out, LoginAty.class);
        assertEquals(1, server.table("collections").size());

        loginSeedMember();
        // Built by hand with only the extras the detail reads: info with bre_id "1" and number
        // "0", and an empty "data" list.
        BreakfastInfo info = new BreakfastInfo();
        info.setBre_id("1");
        info.setNumber("0");
        Intent bi = new Intent().putExtra("info", info).putParcelableArrayListExtra("data", new ArrayList<BreakfastInfo>());
        BreakfaseDetailAty bre = Robolectric.buildActivity(BreakfaseDetailAty.class, bi).setup().get();
        waitFor(() -> !text(bre, R.id.tv_name).isEmpty());
        ServerGoodDetailAty good = open(ServerGoodDetailAty.class, "goods_id", "1");
        waitFor(() -> !text(good, R.id.tv_name).isEmpty());
        Activity[] screens = {bre, merchant("1"), good};
        for (Activity a : screens) {
            assertEquals(R.drawable.ic_like_false, image(a, R.id.iv_like));
            // Resets recorded toasts so each wait must be met by this tap's toast, since all three
            // screens toast the same text.
            ShadowToast.reset();
            tap(a, R.id.iv_like);
            waitForToast("收藏成功");
            assertEquals(R.drawable.ic_like_true, image(a, R.id.iv_like));
        }
        // Each of the three collect tabs lists its own kind; the goods tab reads names from
        // tv_good_name.
        MineCollectAty mine = start(MineCollectAty.class);
        ViewPager pager = (ViewPager) mine.findViewById(R.id.viewpager);
        String[] lists = {"鲜肉包/素菜包/", "安心家政/", "日常保洁2小时/"};
        int[] names = {R.id.tv_name, R.id.tv_name, R.id.tv_good_name};
        for (int tab = 0; tab < 3; tab++) {
            Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
            AdapterView<?> list = (AdapterView<?>) f.getView().findViewById(R.id.listview);
            waitFor(() -> count(list) > 0);
            assertEquals(lists[tab], rows(list, names[tab]));
        }
        // Uncollecting on each screen restores ic_like_false and leaves only the seed collection.
        for (Activity a : screens) {
            ShadowToast.reset();
            tap(a, R.id.iv_like);
            waitForToast("取消收藏成功");
            assertEquals(R.drawable.ic_like_false, image(a, R.id.iv_like));
        }
        assertEquals(1, server.table("collections").size());
    }

    @Test
    public void job20ShareToFourTargets() {
        ServerDetailAty d = merchant("1");
        // Each target is tapped on a newly shown sheet, because the sheet closes after a pick.
        for (int target : new int[]{R.id.ll_weixin, R.id.ll_weixin_friend, R.id.ll_qq, R.id.ll_qq_zone}) {
            tap(d, R.id.iv_share);
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(target).performClick();
            assertFalse(sheet.isShowing());
            // Every target gives the same chooser around an ACTION_SEND, with the app name as
            // subject and the merchant's share link in the text.
            Intent chooser = shadowOf(d).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("掌上金城", send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals("掌上金城的分享 " + server.url() + "/share/merchant/1", send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void job21CallMerchantOrFromOrder() {
        ServerDetailAty d = merchant("1");
        tap(d, R.id.iv_phone);
        // Cancelling starts nothing and confirming dials the merchant. The order detail asks a
        // different question but dials the same number.
        assertEquals("提示|是否立即拨打客服电话?|取消|确定|", dialog());
        answer("取消");
        assertNull(shadowOf(d).getNextStartedActivity());
        tap(d, R.id.iv_phone);
        answer("确定");
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:022-60001111", dial.getDataString());

        loginSeedMember();
        ServeOrderDeatilsAty order = open(ServeOrderDeatilsAty.class, "order_id", "1");
        waitFor(() -> text(order, R.id.tv_order_num).startsWith("订单编号："));
        tap(order, R.id.imgv_call);
        assertEquals("提示|是否要拨打电话？|取消|确定|", dialog());
        answer("确定");
        assertEquals("tel:022-60001111", shadowOf(order).getNextStartedActivity().getDataString());
    }

    @Test
    public void job22RouteToMerchantOrPickupPoint() {
        ServerDetailAty d = merchant("1");
        tap(d, R.id.ll_address);
        marker(next(d, RoutePlanAty.class), 39.1001, 117.1650, "安心家政");

        loginSeedMember();
        // The test relies on seed order 8 having status "1"; with that, the location button is
        // expected to show once the order loads.
        assertEquals("1", server.breOrder("8").getString("status"));
        BreakfastOrderDeatilsAty order = open(BreakfastOrderDeatilsAty.class, "order_id", "8");
        waitFor(() -> shown(order, R.id.tv_btn_location));
        tap(order, R.id.tv_btn_location);
        marker(next(order, RoutePlanAty.class), 39.1032, 117.1701, "天塔取餐点");
    }

    /**
     * Expects exactly one marker within 1e-4 degrees of the given point, the map centred on that
     * point at zoom 18, and the screen title naming the place.
     */
    private static void marker(RoutePlanAty route, double lat, double lon, String name) {
        BaiduMap map = ((MapView) route.findViewById(R.id.mapview)).getMap();
        assertEquals(1, map.getMarkers().size());
        LatLng at = map.getMarkers().get(0).getPosition();
        assertEquals(lat, at.latitude, 1e-4);
        assertEquals(lon, at.longitude, 1e-4);
        assertEquals(lat, map.getMapStatus().target.latitude, 1e-4);
        assertEquals(18f, map.getMapStatus().zoom, 0);
        assertEquals(name, title(route));
    }
}
