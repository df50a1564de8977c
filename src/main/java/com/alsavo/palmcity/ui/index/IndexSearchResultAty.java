/*
 * Shows search results in two sections, breakfast items and merchants, fetched with the
 * searchResult call. The first query uses the "key" extra through requestData. Later queries use
 * the edit field through Enter or the search button, which also update the stored HoistorySearch
 * history before calling the server again. Every reply reaches onSuccess with id 1, which refills
 * both adapters and decides which sections and the empty panel are shown. Tapping a breakfast row
 * opens BreakfaseDetailAty; tapping a merchant opens ServerDetailAty with its merchant id.
 */
package com.alsavo.palmcity.ui.index;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.listview.ListViewForScrollView;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.IndexBreakFastAdapter;
import com.alsavo.palmcity.adapter.GoodAdpter;
import com.alsavo.palmcity.bean.BreakfastInfo;
import com.alsavo.palmcity.bean.GoodInfo;
import com.alsavo.palmcity.bean.HoistorySearch;
import com.alsavo.palmcity.http.Index;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Response;

public class IndexSearchResultAty extends BaseAty {

    /**
     * 早餐列表
     */
    @Bind(R.id.lv_breakfast)
    ListViewForScrollView mLvBreakfast;
    /**
     * 搜索关键字
     */
    @Bind(R.id.et_search)
    EditText mEtSearch;
    /**
     * 无搜索结果
     */
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Wraps the breakfast list and is hidden when a reply has no breakfast items.
     */
    @Bind(R.id.ll_breakfast)
    LinearLayout mLlBreakfast;
    @Bind(R.id.lv_service)
    ListViewForScrollView mLvService;
    /**
     * Wraps the merchant list and is hidden when a reply has no merchants.
     */
    @Bind(R.id.ll_service)
    LinearLayout mLlService;

    /**
     * Search text from the starting intent, used only by requestData; later searches read the edit
     * field instead.
     */
    private String key;
    /**
     * Both adapters are created by the first reply, then emptied and refilled by later replies.
     */
    private IndexBreakFastAdapter mFastAdapter;
    private GoodAdpter mGoodAdpter;

    @Override
    public int getLayoutId() {
        return R.layout.index_search_result_layout;
    }

    @Override
    public void initData() {
        Bundle extras = this.getIntent().getExtras();
        // Without extras, key stays null and that null is what requestData passes to searchResult.
        if (extras != null) {
            key = extras.getString("key");
            mEtSearch.setText(extras.getString("key"));
        }
        mLvBreakfast.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter's own list by position rather than through the
                // parent view.
                BreakfastInfo info = mFastAdapter.findAll().get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("info", info);
                // An empty list is sent under "data" alongside the chosen item.
                bundle.putParcelableArrayList("data", new ArrayList<BreakfastInfo>());
                startActivity(BreakfaseDetailAty.class, bundle);
            }
        });

        mLvService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodInfo info = (GoodInfo) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("merchant_id", info.getMerchant_id());
                startActivity(ServerDetailAty.class, bundle);
            }
        });

        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is acted on at its key-down only. Returning false lets the EditText handle
                // the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(IndexSearchResultAty.this.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (mEtSearch.getText().toString().equals("")) {
                        showToast("请输入关键字");
                    } else {
                        // A stored row equal to the text is deleted and the text saved again, so a
                        // repeated search moves to the newest position. The loop re-reads the
                        // store for its size and for each row it checks.
                        if (DataSupport.findAll(HoistorySearch.class) != null) {
                            String s = mEtSearch.getText().toString();
                            for (int i = 0; i < DataSupport.findAll(HoistorySearch.class).size(); i++) {
                                if (DataSupport.findAll(HoistorySearch.class).get(i).getSearchString().equals(s)) {
                                    DataSupport.findAll(HoistorySearch.class).get(i).delete();
                                }
                            }

                            HoistorySearch histroy = new HoistorySearch();
                            histroy.setSearchString(s);
                            histroy.save();
                            // Trims history: with six rows stored, a new text makes seven, so the
                            // first stored row is deleted and six remain.
                            if (DataSupport.findAll(HoistorySearch.class).size() > 6) {
                                DataSupport.findFirst(HoistorySearch.class).delete();
                            }
                        }
                        // The server is queried with the field's current text, while the key field
                        // keeps the text from the intent.
                        showLoadingContentDialog();
                        doHttp(RetrofitUtils.createApi(Index.class).searchResult(mEtSearch.getText().toString()), 1);
                    }
                }
                return false;
            }
        });
    }


    @OnClick({R.id.iv_finish, R.id.tv_search})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_search:
                // Same flow as the Enter key: an empty field only shows a toast; otherwise history
                // is updated and a new query sent.
                if (mEtSearch.getText().toString().equals("")) {
                    showToast("请输入关键字");
                } else {
                    if (DataSupport.findAll(HoistorySearch.class) != null) {
                        String s = mEtSearch.getText().toString();
                        for (int i = 0; i < DataSupport.findAll(HoistorySearch.class).size(); i++) {
                            if (DataSupport.findAll(HoistorySearch.class).get(i).getSearchString().equals(s)) {
                                DataSupport.findAll(HoistorySearch.class).get(i).delete();
                            }
                        }

                        HoistorySearch histroy = new HoistorySearch();
                        histroy.setSearchString(s);
                        histroy.save();
                        if (DataSupport.findAll(HoistorySearch.class).size() > 6) {
                            DataSupport.findFirst(HoistorySearch.class).delete();
                        }
                    }

                    showLoadingContentDialog();
                    doHttp(RetrofitUtils.createApi(Index.class).searchResult(mEtSearch.getText().toString()), 1);
                }
                break;
        }
    }


    @Override
    public void requestData() {
        showLoadingContentDialog();
        // Request id 1 routes the reply into case 1 of onSuccess.
        doHttp(RetrofitUtils.createApi(Index.class).searchResult(key), 1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what) {
            case 1:
                // Both arrays come from the same reply, under "bre_list" and "merchant_list".
                List<BreakfastInfo> bList = AppJsonUtil.getArrayList(result, "bre_list", BreakfastInfo.class);
                if (mFastAdapter == null) {
                    mFastAdapter = new IndexBreakFastAdapter(this, bList, R.layout.index_search_breakfast_item);
                    mLvBreakfast.setAdapter(mFastAdapter);
                } else {
                    // A reused adapter has its old rows removed before the new ones are added, so
                    // results of an earlier search do not remain.
                    mFastAdapter.removeAll();
                    mFastAdapter.addAll(bList);
                }
                List<GoodInfo> goodInfos = AppJsonUtil.getArrayList(result, "merchant_list", GoodInfo.class);
                if (mGoodAdpter == null) {
                    mGoodAdpter = new GoodAdpter(this, goodInfos, R.layout.index_good_item);
                    mLvService.setAdapter(mGoodAdpter);
                } else {
                    mGoodAdpter.removeAll();
                    mGoodAdpter.addAll(goodInfos);
                }
                // Example: no breakfast items and three merchants hides the breakfast section,
                // shows the service section and hides the empty panel. The panel shows only when
                // both lists are empty.
                if (bList.size() == 0) {
                    mLlBreakfast.setVisibility(View.GONE);
                } else {
                    mLlBreakfast.setVisibility(View.VISIBLE);
                }

                if(goodInfos.size()==0){
                    mLlService.setVisibility(View.GONE);
                }else{
                    mLlService.setVisibility(View.VISIBLE);
                }

                if (bList.size() == 0&&goodInfos.size()==0) {
                    mLlEmpty.setVisibility(View.VISIBLE);
                } else {
                    mLlEmpty.setVisibility(View.GONE);
                }
                break;
        }
        // The base onSuccess runs after the lists and visibility are set.
        super.onSuccess(result, call, response, what);
    }
}
