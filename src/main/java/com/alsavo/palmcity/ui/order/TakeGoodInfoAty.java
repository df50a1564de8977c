/*
 * Edits the pickup contact for an order: name, phone, sex and address arrive as intent extras, are
 * shown in the form, and go back to the caller as extras on a RESULT_OK result. Tapping the
 * address row opens ChooseLocationAty with request code 100, and onActivityResult copies the
 * chosen address into both the labels and the fields that confirm later returns. The address
 * fields are filled only from those two sources, so confirm returns null for them when neither
 * supplied a value.
 */
package com.alsavo.palmcity.ui.order;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.util.MatchStingUtil;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.ui.BaseAty;

import info.hoang8f.widget.FButton;

public class TakeGoodInfoAty extends BaseAty {

    @Bind(R.id.tv_user_name) EditText mTvUserName;
    @Bind(R.id.tv_phone) EditText mTvPhone;
    @Bind(R.id.tv_address_name) TextView mTvAddressName;
    @Bind(R.id.tv_address) TextView mTvAddress;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.radobtn_man)
    RadioButton radobtnMan;
    @Bind(R.id.radobtn_girl)
    RadioButton radobtnGirl;
    @Bind(R.id.radogroup_sex)
    RadioGroup radogroupSex;
    @Bind(R.id.linerly_address)
    LinearLayout linerlyAddress;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;
    /**
     * These hold the address shown on screen so confirm can return it; name and phone are instead
     * re-read from the edit texts at confirm time.
     */
    private String address_name;
    private String address;
    private String address_id;
    private String name;
    private String phone;
    private String sex;

    @Override
    public int getLayoutId() {
        return R.layout.take_goodinfo_aty;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData() {
        initToolbar(toolbar, "修改取货信息");


        // The presence of address_id decides whether there is existing info to prefill; without it
        // the form starts empty and no radio button is checked.
        if (getIntent().getStringExtra("address_id")!=null){

            address_name = getIntent().getStringExtra("address_name");
            address = getIntent().getStringExtra("address");
            address_id = getIntent().getStringExtra("address_id");
            name = getIntent().getStringExtra("name");
            phone = getIntent().getStringExtra("phone");

            // The incoming sex is the code. Anything other than "1" selects the second button and
            // code "2".
            if (getIntent().getStringExtra("sex").equals("1")){
                sex = "1";
                radobtnMan.setChecked(true);
            }else{
                sex = "2";
                radobtnGirl.setChecked(true);
            }

            mTvUserName.setText(name);
            mTvPhone.setText(phone);
            mTvAddressName.setText(address_name);
            mTvAddress.setText(address);


        }




    }


    @Override
    @OnClick({R.id.linerly_address, R.id.fbtn_confirm})
    public void btnClick(View view){
        super.btnClick(view);
        switch (view.getId()){
            case R.id.linerly_address:

                startActivityForResult(ChooseLocationAty.class,null,100);

                break;

            case R.id.fbtn_confirm://确认





                // Checks run in order and each failure breaks out of the switch, so only the first
                // problem is reported and focused, and no result is set.
                if (mTvUserName.getText().toString().length()==0){
                    showToast("请填写姓名");
                    mTvUserName.requestFocus();
                    break;
                }

                if(!MatchStingUtil.isMobile(mTvPhone.getText().toString())){
                    showToast("手机格式不对");
                    mTvPhone.requestFocus();
                    break;
                }


                // Sex comes from the radio state at confirm time, not from the value read in
                // initData: a checked second button gives "2", anything else, including neither
                // button checked, gives "1".
                if (radobtnGirl.isChecked()){
                    sex = "2";
                }else{
                    sex = "1";
                }


                // The launching intent is reused, so any extras it already carried stay in the
                // result alongside the ones overwritten here.
                Intent intent = getIntent();

                intent.putExtra("address_id",address_id);
                intent.putExtra("name",mTvUserName.getText().toString());
                intent.putExtra("phone",mTvPhone.getText().toString());
                intent.putExtra("sex",sex);
                intent.putExtra("address_name",address_name);
                intent.putExtra("address",address);

                setResult(RESULT_OK,intent);
                finish();


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both checks are needed: request code 100 is the location picker, and data is read only
        // on RESULT_OK, when the picker returned a choice.
        if (resultCode==RESULT_OK && requestCode==100){
            mTvAddressName.setText(data.getStringExtra("address_name"));
            mTvAddress.setText(data.getStringExtra("address"));

            address_name =  data.getStringExtra("address_name");
            address =data.getStringExtra("address");
            address_id = data.getStringExtra("address_id");
        }


        super.onActivityResult(requestCode, resultCode, data);
    }
}
