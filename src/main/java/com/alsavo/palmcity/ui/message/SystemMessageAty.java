/*
 * Shows a paged list of system messages for the id from UserManger.getM_id(), with pull-to-refresh
 * and load-more. initData sets up the pull frame, the load-more footer and an adapter over the
 * shared list. requestData, a pull and a load-more each call messageList, tagged 0 for page one
 * and 1 for the following page. onSuccess replaces or extends the rows and tracks the page in p,
 * and onFailure and onError close both indicators so neither stays in a loading state.
 */
package com.alsavo.palmcity.ui.message;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.MessageSystermAdapter;
import com.alsavo.palmcity.bean.SystemMessageInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Message;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;
import com.alsavo.palmcity.util.PtrInitHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SystemMessageAty extends BaseAty implements PtrHandler, LoadMoreHandler {

    @Bind(R.id.iv_finish)
    ImageView ivFinish;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    private MessageSystermAdapter adapter;
    private List<SystemMessageInfo> list;
    /**
     * The last page merged into list. It starts at 1, so a load-more before the first response
     * asks for page 2.
     */
    private int p = 1;

    @Override
    public int getLayoutId() {
        return R.layout.message_list_layout;
    }

    @Override
    public void initData() {
        tvTitle.setText("系统消息");
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);

        loadMoreListViewContainer.useDefaultFooter();
        //do not auto load more
        loadMoreListViewContainer.setLoadMoreHandler(this);
        // Arguments are (empty result, has more): has-more true lets the footer offer loading, and
        // with auto load off a page is fetched only on an explicit footer action, not when the
        // list is scrolled to its end.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setAutoLoadMore(false);

        list = new ArrayList<>();
        adapter = new MessageSystermAdapter(this, list, R.layout.sysytem_message_item);
        listview.setAdapter(adapter);
        // ListView shows llEmpty whenever the adapter has no rows, which is also the case before
        // the first response.
        listview.setEmptyView(llEmpty);
        // A ColorDrawable with no color paints nothing, which hides the dividers between rows.
        listview.setDivider(new ColorDrawable());
    }


    @Override
    public void requestData() {
        // The dialog appears only on this first load; a pull refresh sends the same tag-0 request
        // without it.
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Message.class).messageList(UserManger.getM_id(), "1"), 0);
    }


    @OnClick({R.id.iv_finish})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull can start only while listview is at its top, so dragging inside a scrolled list
        // just scrolls it.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        doHttp(RetrofitUtils.createApi(Message.class).messageList(UserManger.getM_id(), "1"), 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Requests the page after p, so with p = 2 it asks for "3". p itself moves only when that
        // page comes back with rows.
        doHttp(RetrofitUtils.createApi(Message.class).messageList(UserManger.getM_id(), (p + 1) + ""), 1);
    }

    @Override
    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        // For both list requests, isShowToast is false during super.onFailure and true again
        // afterwards. Both indicators stop, and load-more is marked as having no more pages.
        if (what == 0 || what == 1) {
            isShowToast = false;
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, false);
        }
        super.onFailure(result, call, response, what);
        isShowToast = true;
    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        // Whatever the tag, both widgets stop and has-more becomes false, so the footer stays
        // closed until a tag-0 success reopens it.
        ptrFrame.refreshComplete();
        loadMoreListViewContainer.loadMoreFinish(false, false);
        super.onError(call, t, what);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            // Tag 0 always means page one: p goes back to 1, the old rows are discarded, and
            // load-more is enabled again.
            p = 1;
            list.clear();
            list.addAll(AppJsonUtil.getArrayList(result, SystemMessageInfo.class));
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
            adapter.notifyDataSetChanged();
        } else if (what == 1) {
            List<SystemMessageInfo> datas = AppJsonUtil.getArrayList(result, SystemMessageInfo.class);
            // An empty page keeps p unchanged and closes load-more. For example, with p = 4, an
            // empty page 5 ends paging until the next refresh.
            if (datas.size() == 0) {
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, false);
            } else {
                // p advances only when rows arrive, so a page that failed is asked for again with
                // the same number.
                p++;
                list.addAll(datas);
                adapter.notifyDataSetChanged();
                ptrFrame.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);
            }
        }
        // The base handler is called for every tag, after the list and widgets are updated.
        super.onSuccess(result, call, response, what);
    }
}
