package com.alsavo.palmcity.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alsavo.palmcity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of every page fragment, with the same contract as BaseAty. onUserVisible runs each time
 * the page becomes visible again after its first showing.
 */
public abstract class BaseFgt extends Fragment {

    /**
     * Off silences the toast of the base onFailure and onError.
     */
    public boolean isShowToast = true;
    private boolean isFirstResume = true;
    private ProgressDialog loadingDialog;
    private BaseAty.LoadingPage loadingPage;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    public boolean setIsInitRequestData() {
        return true;
    }

    public void btnClick(View v) {
    }

    public void onUserVisible() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wrapped, so the content loading page can lie over the layout.
        FrameLayout root = new FrameLayout(getActivity());
        root.addView(inflater.inflate(getLayoutId(), root, false));
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        if (setIsInitRequestData()) {
            requestData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstResume && getUserVisibleHint()) {
            onUserVisible();
        }
        isFirstResume = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isFirstResume && isResumed()) {
            onUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissLoadingDialog();
        loadingPage = null;
        ButterKnife.unbind(this);
    }

    public void doHttp(Call<ResponseBody> call, final int what) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) {
                    return;
                }
                String result;
                String code;
                try {
                    result = response.body().string();
                    code = AppJsonUtil.getResultInfo(result).getCode();
                } catch (Exception e) {
                    BaseFgt.this.onError(call, e, what);
                    return;
                }
                if ("200".equals(code)) {
                    BaseFgt.this.onSuccess(result, call, response, what);
                } else {
                    BaseFgt.this.onFailure(result, call, response, what);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() != null) {
                    BaseFgt.this.onError(call, t, what);
                }
            }
        });
    }

    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        dismissLoadingDialog();
        dismissLoadingContentDialog();
    }

    public void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        dismissLoadingDialog();
        dismissLoadingContentDialog();
        if (isShowToast) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
        }
    }

    public void onError(Call<ResponseBody> call, Throwable t, int what) {
        dismissLoadingDialog();
        if (loadingPage != null) {
            loadingPage.showError();
        }
        if (isShowToast) {
            showToast("网络连接失败");
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingContentDialog() {
        if (loadingPage == null) {
            loadingPage = new BaseAty.LoadingPage(getActivity(), new Runnable() {
                @Override
                public void run() {
                    requestData();
                }
            });
        }
        loadingPage.show((ViewGroup) getView(), 0, 0);
    }

    public void dismissLoadingContentDialog() {
        if (loadingPage != null) {
            loadingPage.hide(false);
        }
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(intent(cls, bundle));
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(intent(cls, bundle), requestCode);
    }

    private Intent intent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
