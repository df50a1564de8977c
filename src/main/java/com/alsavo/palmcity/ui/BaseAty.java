package com.alsavo.palmcity.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.and.yzy.frame.base.BaseFrameAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of every screen: layout, view binding, first load, requests and their callbacks, toasts,
 * loading dialogs and toolbar.
 */
public abstract class BaseAty extends BaseFrameAty {

    /**
     * Off silences the toast of the base onFailure and onError.
     */
    public boolean isShowToast = true;
    private boolean hasAnimiation = true;
    private ProgressDialog loadingDialog;
    private LoadingPage loadingPage;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    public boolean setIsInitRequestData() {
        return true;
    }

    public void setInputMode() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public void btnClick(View v) {
    }

    /**
     * Adapters hand a row's item to the screen here.
     */
    public void IntoActivty(Object data, int what) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInputMode();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
        if (setIsInitRequestData()) {
            requestData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        // Posted, so it runs after the subclass's onDestroy, which may still release bound views.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ButterKnife.unbind(BaseAty.this);
            }
        });
    }

    public void doHttp(Call<ResponseBody> call, final int what) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isDestroyed()) {
                    return;
                }
                String result;
                String code;
                try {
                    result = response.body().string();
                    code = AppJsonUtil.getResultInfo(result).getCode();
                } catch (Exception e) {
                    BaseAty.this.onError(call, e, what);
                    return;
                }
                if ("200".equals(code)) {
                    BaseAty.this.onSuccess(result, call, response, what);
                } else {
                    BaseAty.this.onFailure(result, call, response, what);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isDestroyed()) {
                    BaseAty.this.onError(call, t, what);
                }
            }
        });
    }

    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        dismissLoadingDialog();
        dismissLoadingContentDialog();
        hideNetWorkErrorPage();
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
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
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

    /**
     * Covers the content below the toolbar until the answer comes.
     */
    public void showLoadingContentDialog() {
        int top = 0;
        if (getSupportActionBar() != null) {
            TypedValue value = new TypedValue();
            getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.actionBarSize, value, true);
            top = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        }
        showPage(top, 0);
    }

    /**
     * Leaves top and bottom (dp) uncovered, e.g. a tab strip.
     */
    public void showLoadingContentDialog(int top, int bottom) {
        float density = getResources().getDisplayMetrics().density;
        showPage((int) (top * density), (int) (bottom * density));
    }

    private void showPage(int top, int bottom) {
        if (loadingPage == null) {
            loadingPage = new LoadingPage(this, new Runnable() {
                @Override
                public void run() {
                    requestData();
                }
            });
        }
        loadingPage.show((ViewGroup) findViewById(android.R.id.content), top, bottom);
    }

    public void dismissLoadingContentDialog() {
        if (loadingPage != null) {
            loadingPage.hide(false);
        }
    }

    public void hideNetWorkErrorPage() {
        if (loadingPage != null) {
            loadingPage.hide(true);
        }
    }

    public void initToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        toolbar.setNavigationIcon(android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * False: the next screen changes and finish() run without the transition animation.
     */
    public void setHasAnimiation(boolean hasAnimiation) {
        this.hasAnimiation = hasAnimiation;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        if (!hasAnimiation) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (!hasAnimiation) {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * The content loading page laid over a FrameLayout. After a network error it shows the error
     * page instead, and a tap on it asks again.
     */
    static class LoadingPage extends FrameLayout implements View.OnClickListener {
        private final Runnable retry;
        private final View progress;
        private final TextView error;

        LoadingPage(Context context, Runnable retry) {
            super(context);
            this.retry = retry;
            setBackgroundColor(Color.WHITE);
            setOnClickListener(this);
            progress = new ProgressBar(context);
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            error = new TextView(context);
            error.setText("网络连接失败，点击重试");
            addView(error, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        void show(ViewGroup parent, int top, int bottom) {
            progress.setVisibility(VISIBLE);
            error.setVisibility(GONE);
            if (getParent() == null) {
                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                lp.setMargins(0, top, 0, bottom);
                parent.addView(this, lp);
            }
        }

        void showError() {
            progress.setVisibility(GONE);
            error.setVisibility(VISIBLE);
        }

        void hide(boolean onlyError) {
            if (getParent() != null && (!onlyError || error.getVisibility() == VISIBLE)) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (error.getVisibility() == VISIBLE) {
                progress.setVisibility(VISIBLE);
                error.setVisibility(GONE);
                retry.run();
            }
        }
    }
}
