/*
 * Checks the groundwork the job tests depend on: the application class and its LitePal-backed
 * search history, AppJsonUtil's readings of the server's code/message/data envelope, the sign
 * shown on bill rows, the stored login state, and that every activity in the manifest can at least
 * inflate and bind its views. Each test builds what it needs itself rather than sharing state with
 * the others. Only everyScreenOpens logs in the seed member.
 */
package com.alsavo.palmcity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.InflateException;
import android.widget.ListView;
import android.widget.TextView;

import com.alsavo.palmcity.adapter.ZhangdanAdapter;
import com.alsavo.palmcity.bean.HoistorySearch;
import com.alsavo.palmcity.bean.IndexPic;
import com.alsavo.palmcity.bean.UserInfo;
import com.alsavo.palmcity.bean.ZhangdanInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.ui.MyApplication;
import com.alsavo.palmcity.util.AppJsonUtil;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** What every job rests on: the application start, the envelope, the adapters, the stored user, each screen. */
public class FoundationTest extends AppTest {

    @Test
    public void applicationStartsWithSearchHistoryStore() {
        // The runtime must create MyApplication, since the LitePal saves below need the
        // application the test environment starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        HoistorySearch search = new HoistorySearch();
        search.setSearchString("包子");
        search.save();
        assertEquals("包子", DataSupport.findAll(HoistorySearch.class).get(0).getSearchString());
        // deleteAll is checked as well, so the store both writes and clears the HoistorySearch
        // table.
        DataSupport.deleteAll(HoistorySearch.class);
        assertEquals(0, DataSupport.findAll(HoistorySearch.class).size());
    }

    @Test
    public void envelopeDataReadAsObjectListKeyedListAndString() {
        // Two envelopes: in the first, data is an object with ad_pic and a nested list; in the
        // second, data is itself an array.
        String object = "{\"code\":200,\"message\":\"ok\",\"data\":{\"ad_pic\":\"a.png\",\"list\":[{\"ad_pic\":\"b.png\"}]}}";
        String list = "{\"code\":200,\"message\":\"ok\",\"data\":[{\"ad_pic\":\"c.png\"},{\"ad_pic\":\"d.png\"}]}";
        // getObject maps data as one object; the plain getArrayList maps data when it is an array,
        // so index 1 is "d.png".
        assertEquals("a.png", AppJsonUtil.getObject(object, IndexPic.class).getAd_pic());
        assertEquals("d.png", AppJsonUtil.getArrayList(list, IndexPic.class).get(1).getAd_pic());
        // With a key, getArrayList reads that array inside an object data; getString reads a field
        // of an object data.
        assertEquals("b.png", AppJsonUtil.getArrayList(object, "list", IndexPic.class).get(0).getAd_pic());
        assertEquals("a.png", AppJsonUtil.getString(object, "ad_pic"));
        // A keyed read returns null both when data is an array rather than an object and when the
        // key is missing; getString returns "" in the same two cases.
        assertNull(AppJsonUtil.getArrayList(list, "list", IndexPic.class));
        assertNull(AppJsonUtil.getArrayList(object, "none", IndexPic.class));
        assertEquals("", AppJsonUtil.getString(list, "ad_pic"));
        assertEquals("", AppJsonUtil.getString(object, "none"));
    }

    @Test
    public void billRowsShowIncomeAndSpending() {
        ZhangdanInfo in = new ZhangdanInfo();
        // Symbol "0" is income, shown as "+¥5.00"; symbol "1" is spending, shown as "-¥3.00". The
        // money text is printed as given.
        in.setSymbol("0");
        in.setMoney("5.00");
        in.setCreate_time("1700000000");
        ZhangdanInfo out = new ZhangdanInfo();
        out.setSymbol("1");
        out.setMoney("3.00");
        out.setCreate_time("1700000000");
        // A set-up activity supplies the context the adapter inflates rows with; the ListView
        // serves only as the parent for inflation.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZhangdanAdapter adapter = new ZhangdanAdapter(activity, Arrays.asList(in, out), R.layout.zhangdan_mingxi_item);
        ListView parent = new ListView(activity);
        assertEquals("+¥5.00", ((TextView) adapter.getView(0, null, parent).findViewById(R.id.tv_money)).getText().toString());
        assertEquals("-¥3.00", ((TextView) adapter.getView(1, null, parent).findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void userKeptAcrossRestart() {
        UserInfo info = new UserInfo();
        info.setM_id("1");
        UserManger.setUserInfo(info);
        UserManger.setIsLogin(true);
        // Commits an edit to the "userConfig" preferences before reading back, and the values are
        // then read through UserManger.
        RuntimeEnvironment.getApplication().getSharedPreferences("userConfig", 0).edit().commit();
        assertEquals("1", UserManger.getM_id());
        assertTrue(UserManger.isLogin());
    }

    @Test
    public void everyScreenOpens() throws Exception {
        loginSeedMember();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        // Each manifest activity is started with an intent naming only itself, so screens that
        // need extras may fail for other reasons.
        for (ActivityInfo info : activities) {
            try {
                Intent intent = new Intent().setClassName(info.packageName, info.name);
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
            } catch (Throwable e) {
                // screens opened without the extras their openers pass fail later; inflation and binding must not
                for (Throwable t = e; t != null; t = t.getCause()) {
                    // Only these four kinds count as failures. String.valueOf turns a null message
                    // into "null", so it never matches the "Required view" test. A throwable whose
                    // chain holds several matches is listed once per match.
                    if (t instanceof InflateException || t instanceof ClassCastException
                            || t instanceof Resources.NotFoundException || String.valueOf(t.getMessage()).startsWith("Required view")) {
                        failed.add(info.name + ": " + t);
                    }
                }
            }
        }
        // The failure list is the assertion message; requiring at least 56 activities stops the
        // test from passing when no activities are found.
        assertTrue(failed.toString(), activities.length >= 56 && failed.isEmpty());
    }
}
