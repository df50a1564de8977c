/*
 * Shows a message centre with three rows: customer-service chat, system messages and order
 * notices. It refreshes their badges, latest titles and times from the server. Each onResume sends
 * request 0 through doHttp. onSuccess fills the rows, stores the service account in userId and
 * registers an EaseUI avatar provider used when chat messages are drawn. Tapping a row opens
 * ChatAty with that userId, or SystemMessageAty, or OrderMessageAty. userId stays null until the
 * first response has arrived.
 */
package com.alsavo.palmcity.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.controller.EaseUI;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Message;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.util.AppJsonUtil;
import com.alsavo.palmcity.view.GlideCircleTransform;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MessageCenterAty extends BaseAty {
    @Bind(R.id.iv_finish)
    ImageView ivFinish;
    @Bind(R.id.tv_kefu_title)
    TextView tvKefuTitle;
    @Bind(R.id.tv_kefu_info)
    TextView tvKefuInfo;
    @Bind(R.id.linerly_kefu)
    LinearLayout linerlyKefu;
    @Bind(R.id.imgv_system)
    ImageView imgvSystem;
    @Bind(R.id.tv_system_num)
    TextView tvSystemNum;
    @Bind(R.id.tv_system_title)
    TextView tvSystemTitle;
    @Bind(R.id.tv_system_info)
    TextView tvSystemInfo;
    @Bind(R.id.tv_system_time)
    TextView tvSystemTime;
    @Bind(R.id.linerly_system)
    LinearLayout linerlySystem;
    @Bind(R.id.imgv_order)
    ImageView imgvOrder;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_order_title)
    TextView tvOrderTitle;
    @Bind(R.id.tv_order_info)
    TextView tvOrderInfo;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.linerly_order)
    LinearLayout linerlyOrder;

    /**
     * Holds the service chat account from the latest index response, which is passed to ChatAty
     * under the key "userId".
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.message_center_aty;
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {
        // This only shows the loading dialog; the matching request is sent from onResume.
        showLoadingContentDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        doHttp(RetrofitUtils.createApi(Message.class).messageIndex(UserManger.getM_id()), 0);
    }

    @OnClick({R.id.iv_finish, R.id.linerly_kefu, R.id.linerly_system, R.id.linerly_order})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.linerly_kefu:
                // The key "userId" matches the extra that ChatAty reads in initData.
                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                startActivity(ChatAty.class, bundle);
                break;
            case R.id.linerly_system:
                startActivity(SystemMessageAty.class, null);
                break;
            case R.id.linerly_order:
                startActivity(OrderMessageAty.class, null);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if (what == 0) {
            // Counts arrive as strings and go through Integer.parseInt, which throws
            // NumberFormatException for a non-numeric string.
            int s_num = Integer.parseInt(AppJsonUtil.getString(result, "system_count"));
            // Badge rule: 0 hides the badge, 1 to 9 shows the number, and anything above 9 is
            // capped at "9". For example, 4 shows "4" and 15 shows "9". A negative count falls
            // into the last branch and is shown as it is, such as "-2".
            if (s_num == 0) {
                tvSystemNum.setVisibility(View.GONE);
            } else if (s_num > 9) {
                tvSystemNum.setVisibility(View.VISIBLE);
                tvSystemNum.setText("9");
            } else {
                tvSystemNum.setVisibility(View.VISIBLE);
                tvSystemNum.setText(s_num + "");
            }
            tvSystemInfo.setText(AppJsonUtil.getString(result, "system_title"));
            tvSystemTime.setText(AppJsonUtil.getString(result, "system_time"));

            userId = AppJsonUtil.getString(result, "service_account");
            // notice_count drives the order row's badge with the same hiding and capping as the
            // system row.
            int o_num = Integer.parseInt(AppJsonUtil.getString(result, "notice_count"));
            if (o_num == 0) {
                tvOrderNum.setVisibility(View.GONE);
            } else if (o_num > 9) {
                tvOrderNum.setVisibility(View.VISIBLE);
                tvOrderNum.setText("9");
            } else {
                tvOrderNum.setVisibility(View.VISIBLE);
                tvOrderNum.setText(o_num + "");
            }
            tvOrderInfo.setText(AppJsonUtil.getString(result, "notice_title"));
            tvOrderTime.setText(AppJsonUtil.getString(result, "notice_time"));

            // service_pic is the image string for the service side's avatar, and the provider
            // below captures it as toName.
            setImageHead(AppJsonUtil.getString(result, "service_pic"));
        }
        // The base class's onSuccess runs for every tag, after this screen's own handling.
        super.onSuccess(result, call, response, what);
    }

    /**设置聊天头像*/
    private void setImageHead(final String toName) {
        // This replaces the provider on the shared EaseUI instance, so it affects every later chat
        // rendering, not just this screen. Each new response installs a fresh provider holding the
        // latest toName.
        EaseUI.getInstance().setEaseUserInfoProvider(new EaseUI.EaseUserInfoProvider() {
            @Override
            public void setNickAndAvatar(final Context context, EMMessage message, ImageView userAvatarView,final  TextView usernickView) {
                // Messages sent by this user get the head_pic from the stored UserInfo. All other
                // messages get the service avatar and a fixed nickname. Both cases fall back to
                // the default avatar drawable when the image string is empty, and each avatar is
                // cropped round by GlideCircleTransform.
                if (message.direct == EMMessage.Direct.SEND) {
                    if (!TextUtils.isEmpty(UserManger.getUserInfo().getHead_pic())) {
                        // Remote avatars are cached on disk in both source and transformed form,
                        // and the default avatar shows until the image loads.
                        Glide.with(context).load(UserManger.getUserInfo().getHead_pic())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideCircleTransform(context))
                                .placeholder(R.drawable.ease_default_avatar)
                                .into(userAvatarView);
                    }else {
                        Glide.with(context).load(R.drawable.ease_default_avatar)
                                .transform(new GlideCircleTransform(context))
                                .into(userAvatarView);
                    }
                } else {
                    usernickView.setText("金城客服");
                    if (!TextUtils.isEmpty(toName)) {
                        Glide.with(context).load(toName)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new GlideCircleTransform(context))
                                .placeholder(R.drawable.ease_default_avatar)
                                .into(userAvatarView);
                    }else {
                        Glide.with(context).load(R.drawable.ease_default_avatar)
                                .transform(new GlideCircleTransform(context))
                                .into(userAvatarView);
                    }
                }
            }
        });
    }
}
