/*
 * Discovery tab. A single request, code 1, returns both recommended breakfasts and exchangeable
 * goods, which fill a vertical list and a grid. Tapping a recommendation opens the breakfast
 * detail screen with only its id. Tapping a goods item reaches adapterInfotoActiity through the
 * adapter callback; after a confirmation dialog it sends an exchange request, code 2, and on
 * success opens the exchange-success screen. The item field holds the last goods tapped, and the
 * success branch reads it when that response arrives.
 */
package com.alsavo.palmcity.ui.find;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.and.yzy.frame.adapter.AdapterCallback;
import com.and.yzy.frame.adapter.CommonAdapter;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.and.yzy.frame.view.gradview.GridViewForScrolview;
import com.and.yzy.frame.view.linearlistview.LinearListView;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.FindDuiHuanAdapter;
import com.alsavo.palmcity.adapter.FindTuiJianAdapter;
import com.alsavo.palmcity.bean.BreakfastInfo;
import com.alsavo.palmcity.bean.FindDuiHuan;
import com.alsavo.palmcity.bean.FindTuiJian;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.IntegralGoods;
import com.alsavo.palmcity.ui.BaseFgt;
import com.alsavo.palmcity.ui.index.BreakfaseDetailAty;
import com.alsavo.palmcity.ui.login.LoginAty;
import com.alsavo.palmcity.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 发现
 */
public class FindFgt extends BaseFgt implements AdapterCallback {


    @Bind(R.id.ll_data)
    LinearListView mLlData;
    @Bind(R.id.gv_data)
    GridViewForScrolview mGvData;
    @Bind(R.id.iv_pic)
    ImageView mIvPic;

    @Override
    public int getLayoutId() {
        return R.layout.find_index;
    }


    @Override
    public void initData() {

        mLlData.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // The adapter is read back from the list on each click, so it matches whichever
                // adapter the latest code-1 response installed.
                CommonAdapter<FindTuiJian> adapter = (CommonAdapter)parent.getAdapter();
                FindTuiJian tuiJian = adapter.findAll().get(position);
                // Only the id is set on a fresh BreakfastInfo, and an empty "data" list goes with
                // it to the detail screen.
                BreakfastInfo breakfastInfo = new BreakfastInfo();
                breakfastInfo.setBre_id(tuiJian.getBre_id());

                Bundle bundle = new Bundle();
                bundle.putParcelable("info",breakfastInfo);
                bundle.putParcelableArrayList("data",new ArrayList<Parcelable>());
                startActivity(BreakfaseDetailAty.class,bundle);

            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        showLoadingContentDialog();

    }

    @Override
    public void requestData() {
        // Request code 1 tells onSuccess to parse both lists from this one response.
        doHttp(RetrofitUtils.createApi(IntegralGoods.class).find(),1);
    }

    @Override
    @OnClick({R.id.iv_pic,R.id.ll_more,R.id.ll_more_})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()){
            case R.id.iv_pic:
            case R.id.ll_more:
            case R.id.ll_more_:
                // All three click sources have the same outcome: a signed-in user goes to the
                // shop, and anyone else goes to login with request code 1.
                if(UserManger.isLogin()){
                    startActivity(FindShopAty.class,null);
                }else{
                    startActivityForResult(LoginAty.class,null,1);}

                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        switch (what){
            case 1:{

                // Both lists come from the same JSON body, under "bre_list" and "integralGoods".
                // Each code-1 response builds new adapters instead of updating the old ones.
                List<FindTuiJian> tuijianInfos = AppJsonUtil.getArrayList(result,"bre_list",FindTuiJian.class);
                FindTuiJianAdapter tuiAdapter = new FindTuiJianAdapter(getActivity(),tuijianInfos,R.layout.find_tuijian_item);
                mLlData.setAdapter(tuiAdapter);

                List<FindDuiHuan> findDuiHuans = AppJsonUtil.getArrayList(result,"integralGoods",FindDuiHuan.class);
                // Passing this as the callback routes grid item taps back to adapterInfotoActiity.
                FindDuiHuanAdapter adapter = new FindDuiHuanAdapter(getActivity(),findDuiHuans,R.layout.find_duihuan_item,this);
                mGvData.setAdapter(adapter);

            }break;
            case 2:{
                showToast("兑换成功");
                Bundle bundle = new Bundle();
                // The name and pickup method come from item, the goods confirmed in the dialog,
                // read only now that the exchange has succeeded.
                bundle.putString("name",item.getGoods_name());
                bundle.putString("get",item.getGet_method());
                startActivity(DuiHuanSuccessAty.class,bundle);
            }break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void adapterstartActivity(Class<?> className, Bundle options) {

    }

    @Override
    public void adapterstartActivityForResult(Class<?> className, Bundle options, int requestcode) {

    }

    /**
     * The goods tapped most recently. It is set before the dialog opens and read later by the
     * code-2 success branch.
     */
    FindDuiHuan item;
    @Override
    public void adapterInfotoActiity(Object object, int id) {
        item = (FindDuiHuan)object;

        // Signed-out users are sent to login instead of seeing the dialog, so an exchange request
        // is only built while a member id exists.
        if(UserManger.isLogin()){
            MaterialDialog dialog = new MaterialDialog(getActivity());
            dialog.setMDMessage("是否立即兑换"+item.getGoods_name()+"?")
                    .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                        @Override
                        public void dialogBtnOnClick() {
                            showLoadingDialog(null);
                            // The exchange is sent only after the user confirms, with the member
                            // id and the goods id. Code 2 selects the success-screen branch in
                            // onSuccess.
                            doHttp(RetrofitUtils.createApi(IntegralGoods.class).exchangeGoods(UserManger.getM_id(),item.getId()),2);
                        }
                    });
            dialog.show();
        }else {
            startActivityForResult(LoginAty.class,null,1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root view that super inflated, so the generated binder finds its
        // views there, and onDestroyView unbinds to null them again.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


}
