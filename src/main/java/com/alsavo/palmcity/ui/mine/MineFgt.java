/*
 * Shows the signed-in member's profile summary (avatar, nickname, masked account, balance, points
 * and an unread-message icon) and opens related screens when these are tapped. When the user is
 * logged in, initData fills the views from the user info cached in UserManger. requestData and
 * onUserVisible both fetch the member center with request code 0. onSuccess parses that reply,
 * stores it back through UserManger.setUserInfo and refreshes the views with setUserInfo. btnClick
 * maps each tapped id to the activity it opens.
 */
package com.alsavo.palmcity.ui.mine;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.bean.UserInfo;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Member;
import com.alsavo.palmcity.ui.BaseFgt;
import com.alsavo.palmcity.ui.find.FindShopAty;
import com.alsavo.palmcity.ui.message.MessageCenterAty;
import com.alsavo.palmcity.ui.mine.wallet.MineBankAty;
import com.alsavo.palmcity.ui.mine.wallet.MineWalletAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的页面
 */
public class MineFgt extends BaseFgt {
    @Bind(R.id.imgv_message)
    ImageView imgvMessage;
    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.relatly_mine_data)
    RelativeLayout relatlyMineData;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_core)
    TextView tvCore;
    @Bind(R.id.tv_mine_wallet)
    TextView tvMineWallet;
    @Bind(R.id.tv_core_shop)
    TextView tvCoreShop;
    @Bind(R.id.tv_mine_bank)
    TextView tvMineBank;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.tv_mine_comment)
    TextView tvMineComment;
    @Bind(R.id.tv_setting)
    TextView tvSetting;
    /**
     * Holds the latest user info shown on screen, set from the cache in setUserInfo and from the
     * parsed reply in onSuccess.
     */
    private UserInfo userinfo;

    @Override
    public int getLayoutId()
    {
        return R.layout.mine_fgt;
    }

    @Override
    public void initData()
    {
        if (UserManger.isLogin())
        {
            setUserInfo();
        }
    }


    private void setUserInfo()
    {
        // Reads the user from UserManger rather than trusting the field, so onSuccess has to store
        // the parsed user before calling this method.
        userinfo = UserManger.getUserInfo();
        imgvHead.setImageURI(Uri.parse(userinfo.getHead_pic()));
        tvName.setText(userinfo.getNickname());
        // Masks the middle of the account, which needs at least 11 characters or substring throws.
        // For example, abcdefghijk shows as abc****hijk, and any characters from index 11 onward
        // are dropped.
        tvAccount.setText(userinfo.getAccount().substring(0, 3) + "****" + userinfo.getAccount()
                .substring(7, 11));
        // Balance and points are shown with a unit suffix appended, so a balance of 12.5 shows as
        // 12.5元.
        tvBalance.setText(userinfo.getBalance() + "元");
        tvCore.setText(userinfo.getIntegral() + "分");
        // A not-read value of exactly "0" shows the plain message icon; any other value shows the
        // icon that marks unread messages.
        if (userinfo.getNot_read().equals("0"))
        {
            imgvMessage.setImageResource(R.drawable.imgv_message);
        } else
        {
            imgvMessage.setImageResource(R.drawable.ic_message_true);
        }
    }

    @Override
    public void requestData()
    {
        Member api = RetrofitUtils.createApi(Member.class);
        // Request code 0 ties the reply to the parsing branch in onSuccess.
        doHttp(api.memberCenter(UserManger.getM_id()), 0);
    }

    @Override
    public void onUserVisible()
    {
        super.onUserVisible();
        // Refreshes each time the fragment becomes visible again, but only for a logged-in user,
        // so a signed-out visit keeps whatever the views last showed.
        if (UserManger.isLogin())
        {
            Member api = RetrofitUtils.createApi(Member.class);
            doHttp(api.memberCenter(UserManger.getM_id()), 0);
        }
    }

    @OnClick({R.id.imgv_message, R.id.relatly_mine_data, R.id.linerly_balance, R.id.linerly_core,
            R.id.tv_mine_wallet, R.id.tv_core_shop, R.id.tv_mine_bank, R.id.tv_collect, R.id
            .tv_mine_comment, R.id.tv_setting})
    @Override
    public void btnClick(View view)
    {
        // The superclass handler runs first, then the view id picks the screen to open.
        // linerly_balance and tv_mine_wallet both open the wallet, and no extras are passed to any
        // screen.
        super.btnClick(view);
        switch (view.getId())
        {
            case R.id.imgv_message:
                startActivity(MessageCenterAty.class, null);
                break;
            case R.id.relatly_mine_data:
                startActivity(MineDataAty.class, null);
                break;
            case R.id.linerly_balance:
                startActivity(MineWalletAty.class, null);
                break;
            case R.id.linerly_core:
                startActivity(CoreMingxiAty.class, null);
                break;
            case R.id.tv_mine_wallet:
                startActivity(MineWalletAty.class, null);
                break;
            case R.id.tv_core_shop://积分商城
                startActivity(FindShopAty.class, null);
                break;
            case R.id.tv_mine_bank:
                startActivity(MineBankAty.class, null);
                break;
            case R.id.tv_collect://我的收藏
                startActivity(MineCollectAty.class, null);
                break;
            case R.id.tv_mine_comment:
                startActivity(MineCommentAty.class, null);
                break;
            case R.id.tv_setting:
                startActivity(SettingAty.class, null);
                break;
        }
    }

    @Override
    public void onSuccess(String json, Call<ResponseBody> call, Response<ResponseBody>
            response, int requstCode)
    {
        // Only request code 0 is the member-center reply. Any other code goes straight to the
        // superclass handler, which runs last in every case.
        if (requstCode == 0)
        {
            userinfo = AppJsonUtil.getObject(json, UserInfo.class);
            UserManger.setUserInfo(userinfo);
            setUserInfo();
        }
        super.onSuccess(json, call, response, requstCode);
    }
}
