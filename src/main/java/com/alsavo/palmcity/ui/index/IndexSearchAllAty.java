/*
 * Screen where the user starts a search: it lists stored past searches, loads a grid of hot
 * keywords from the server, and opens IndexSearchResultAty with the chosen text under the "key"
 * extra. History is kept in LitePal as HoistorySearch rows. The Enter key and the search button
 * each remove an equal entry, save the new text and trim the first stored row, and onResume
 * reloads the rows into mList and the list adapter. The history adapter calls back through
 * adapterInfotoActiity to wipe all history, while the hot grid is filled from the reply to the
 * request that requestData starts.
 */
package com.alsavo.palmcity.ui.index;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.gradview.GridViewForScrolview;
import com.and.yzy.frame.view.listview.ListViewForScrollView;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.HotAdapter;
import com.alsavo.palmcity.adapter.IndexSearchHostoryAdapter;
import com.alsavo.palmcity.bean.HoistorySearch;
import com.alsavo.palmcity.bean.HotInfo;
import com.alsavo.palmcity.http.Index;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements AdapterCallback so the history adapter can report back; of its callbacks, only
 * adapterInfotoActiity does anything here.
 */
public class IndexSearchAllAty extends BaseAty implements AdapterCallback {

    /**
     * 热搜关键字列表
     */
    @Bind(R.id.gv_hot)
    GridViewForScrolview mGvHot;
    @Bind(R.id.et_search)
    EditText mEditText;
    /**
     * 历史搜索记录
     */
    @Bind(R.id.lv_history)
    ListViewForScrollView mLvHistory;

    /**
     * Created on the first resume that finds history, then reused and refilled through setData.
     */
    private IndexSearchHostoryAdapter mAdapter;
    /**
     * History rows as last loaded; onResume and both search handlers overwrite it, and
     * adapterInfotoActiity empties it.
     */
    private List<HoistorySearch> mList;

    @Override
    public int getLayoutId() {
        return R.layout.index_search_all_layout;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // History is reloaded on every resume, so entries saved while away on the result screen
        // appear when the user comes back.
        mList= DataSupport.findAll(HoistorySearch.class);
        if(mList!=null&&mList.size()>0){
            // Reversed to show rows in the opposite of stored order; since a new search is saved
            // last, it ends up on top.
            Collections.reverse(mList);
            mLvHistory.setVisibility(View.VISIBLE);
            if(mAdapter==null){
                mAdapter=new IndexSearchHostoryAdapter(this,mList,this);
                mLvHistory.setAdapter(mAdapter);
            }else{
                mAdapter.setData(mList);
            }
        }else{
            // With no rows the list is hidden rather than left empty.
            mLvHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        mLvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's own text is searched; the edit field is neither read nor
                // changed.
                HoistorySearch info = (HoistorySearch) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("key", info.getSearchString());
                startActivity(IndexSearchResultAty.class, bundle);
            }
        });

        mGvHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HotInfo hotInfo = (HotInfo) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("key", hotInfo.getSearch_phrases());
                startActivity(IndexSearchResultAty.class, bundle);
            }
        });
        mEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is acted on at its key-down only. Returning false below lets the EditText
                // handle the key as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The keyboard is closed first, whether or not the text turns out to be empty.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(IndexSearchAllAty.this.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (mEditText.getText().toString().equals("")) {
                        showToast("请输入关键字");
                    } else {
                        // A stored row equal to the typed text is deleted and a fresh one saved,
                        // so searching "tea" again moves it to the newest position instead of
                        // adding a duplicate.
                        if (DataSupport.findAll(HoistorySearch.class) != null) {
                            String edi = mEditText.getText().toString();
                            mList = DataSupport.findAll(HoistorySearch.class);
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).getSearchString().equals(edi)) {
                                    mList.get(i).delete();
                                }
                            }
                            HoistorySearch histroy = new HoistorySearch();
                            histroy.setSearchString(edi);
                            histroy.save();
                            // Trims history: with five rows stored, saving a new text makes six,
                            // so the first stored row is deleted and five remain.
                            if (DataSupport.findAll(HoistorySearch.class).size() == 6) {
                                DataSupport.findFirst(HoistorySearch.class).delete();
                            }
                        }
                        // The key is read from the field again, and it still holds the same text
                        // as edi.
                        Bundle bundle = new Bundle();
                        bundle.putString("key", mEditText.getText().toString());
                        startActivity(IndexSearchResultAty.class, bundle);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void setInputMode() {

    }

    @OnClick({R.id.iv_finish, R.id.tv_search})
    public void btnClick(View view) {
        // The base handler runs before the id switch.
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_search:
                // Same steps as the Enter-key path: an empty field only shows a toast, otherwise
                // history is updated and the result screen opened.
                if (mEditText.getText().toString().equals("")) {
                    showToast("请输入关键字");
                } else {
                    if (DataSupport.findAll(HoistorySearch.class) != null) {
                        String edi = mEditText.getText().toString();
                        mList = DataSupport.findAll(HoistorySearch.class);
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).getSearchString().equals(edi)) {
                                mList.get(i).delete();
                            }
                        }
                        HoistorySearch histroy = new HoistorySearch();
                        histroy.setSearchString(edi);
                        histroy.save();
                        if (DataSupport.findAll(HoistorySearch.class).size() == 6) {
                            DataSupport.findFirst(HoistorySearch.class).delete();
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("key", mEditText.getText().toString());
                    startActivity(IndexSearchResultAty.class, bundle);
                }
                break;
        }
    }

    /**
     * Left empty, so navigation requests from the adapter are not acted on.
     */
    @Override
    public void adapterstartActivity(Class<?> className, Bundle extras) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle extras, int requestCode) {

    }

    /**
     * Called by the history adapter with any object and code. It empties mList, refreshes the
     * adapter, hides the list and deletes every stored row, but does nothing before the adapter
     * exists.
     */
    @Override
    public void adapterInfotoActiity(Object object, int code) {
        if(mAdapter!=null){
            mList.clear();
            mAdapter.notifyDataSetChanged();
            mLvHistory.setVisibility(View.GONE);
            DataSupport.deleteAll(HoistorySearch.class);
        }
    }


    @Override
    public void requestData() {
        showLoadingContentDialog();
        // Request id 1 is passed, but onSuccess here ignores the id and treats every successful
        // reply as the hot-keyword list.
        doHttp(RetrofitUtils.createApi(Index.class).hotSearch(), 1);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        List<HotInfo> list = AppJsonUtil.getArrayList(result, HotInfo.class);
        // A new HotAdapter replaces the grid's adapter on each successful reply.
        HotAdapter adapter = new HotAdapter(this, list, R.layout.index_hot_search_item);
        mGvHot.setAdapter(adapter);
        // The base onSuccess runs only after the grid is filled.
        super.onSuccess(result, call, response, what);
    }


    @Override
    public boolean setIsInitRequestData() {
        return true;
    }
}
