/*
 * Lets the signed-in member view and edit their profile: avatar, nickname, sex and a masked phone
 * number. requestData loads the profile with what code 0, and onSuccess fills the views and the
 * sex field from it. Rows open an avatar picker, a sex dialog, or the phone and password screens;
 * a new avatar from the crop callbacks is kept in file. saveData sends the id, nickname, sex and
 * any avatar as a multipart map with code 1. On success it shows the server message and closes the
 * screen, and onDestroy deletes the avatar file.
 */
package com.alsavo.palmcity.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.crop.CropHelper;
import com.and.yzy.frame.crop.CropParams;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDialogBuilder;
import com.and.yzy.frame.view.dialog.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.Member;
import com.alsavo.palmcity.ui.BasePhotoCropActivity;
import com.alsavo.palmcity.util.AppJsonUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 个人资料
 * */
public class MineDataAty extends BasePhotoCropActivity{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.linerly_head)
    LinearLayout linerlyHead;
    @Bind(R.id.edit_nickname)
    EditText editNickname;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.rl_update_sex)
    RelativeLayout rlUpdateSex;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.rl_update_phone)
    RelativeLayout rlUpdatePhone;
    @Bind(R.id.rl_update_pwd)
    RelativeLayout rlUpdatePwd;
    @Bind(R.id.linerly_account_pwd)
    LinearLayout linerlyAccountPwd;

    /**
     * Crop settings shared by both picker options; the output is square, with both sides taken
     * from the x200 dimension.
     */
    private CropParams cropParams;
    /**
     * Latest cropped or compressed avatar; it is null until a photo is chosen, and an avatar part
     * is uploaded only when it is set.
     */
    private File file;
    /**
     * sex holds the code last read from the profile or chosen in the dialog, and saveData sends it
     * as is.
     */
    private String nickname,sex,account;
    private MaterialDialog sexDialog;

    @Override
    public int getLayoutId() {
        return R.layout.mine_data_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "个人资料");

        cropParams = new CropParams(this);
        cropParams.outputX = (int) getResources().getDimension(R.dimen.x200);
        cropParams.outputY = (int) getResources().getDimension(R.dimen.x200);
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // Both crop callbacks keep the result as the pending upload and preview it at once; a
        // later pick replaces the earlier file.
        file = new File(uri.getPath());
        imgvHead.setImageURI(uri);
    }

    @Override
    public void onCompressed(Uri uri) {
        file = new File(uri.getPath());
        imgvHead.setImageURI(uri);
    }

    @Override
    public CropParams getCropParams() {
        return cropParams;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The chosen avatar file is removed when the screen is destroyed, whether or not it was
        // uploaded.
        if(file!=null){
            if(file.exists()){
                file.delete();
            }
        }
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        doHttp(RetrofitUtils.createApi(Member.class).memberBaseData(UserManger.getM_id()), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 100 && resultCode == RESULT_OK){
            String phone =data.getStringExtra("phone");
            // Masks the new number by keeping characters 0–2 and 7–10, e.g. "12345678901" becomes
            // "123****8901".
            tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
        }
        // super is called after the check, so every result also reaches the base class, including
        // request codes 128 and 127 started by choosePhoto.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick({R.id.linerly_head,R.id.rl_update_sex,R.id.rl_update_phone,R.id.rl_update_pwd,
            R.id.fbtn_confirm})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.linerly_head:
                choosePhoto();
                break;
            case R.id.rl_update_sex:
                // The first tap builds the dialog, and initSexDialog shows it itself; later taps
                // show the same dialog again, with its listener still in place.
                if(sexDialog == null){
                    initSexDialog();
                }else{
                    sexDialog.show();
                }
                break;
            case R.id.rl_update_phone:
                // Request code 100 matches the check in onActivityResult, which masks and shows
                // the returned phone number.
                startActivityForResult(ChangePhoneOneAty.class, null, 100);
                break;
            case R.id.rl_update_pwd:
                startActivity(ChangePwdAty.class, null);
                break;
            case R.id.fbtn_confirm:
                saveData();
                break;
        }
    }

    /**
     * The nickname must be non-empty. sex is sent unchanged as text/plain along with m_id, or
     * empty while neither the profile nor the dialog has set it.
     */
    private void saveData() {
        String name = editNickname.getText().toString();
        if(TextUtils.isEmpty(name)){
            showToast("昵称不能为空");
        }else{
            showLoadingDialog("");
            Map<String, RequestBody> map = new HashMap<>();
            RequestBody m_id = RequestBody.create(MediaType.parse("text/plain"), UserManger.getM_id());
            RequestBody nickname = RequestBody.create(MediaType.parse("text/plain"), name);
            RequestBody sex_s = RequestBody.create(MediaType.parse("text/plain"), sex == null ? "" : sex);
            map.put("m_id", m_id);
            map.put("nickname", nickname);
            map.put("sex", sex_s);

            // The avatar part is added only when a new photo was chosen; otherwise the server gets
            // just the three text parts.
            if(file !=null){
                RequestBody head_pic = RequestBody.create(MediaType.parse("image/*"), file);
                map.put("head_pic\"; filename=\"" + file.getName(), head_pic);
            }
            // Code 1 routes the reply to the save branch of onSuccess.
            doHttp(RetrofitUtils.createApi(Member.class).modifyMemberBaseData(map), 1);
        }
    }

    private void initSexDialog(){
        sexDialog = new MaterialDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sex_layout, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option sets both the label and the code, using the same mapping onSuccess
                // reads from the server: 0 保密, 1 男, 2 女; the dialog is then dismissed.
                switch (v.getId()) {
                    case R.id.tv_sex_secret:
                        tvSex.setText("保密");
                        sex = "0";
                        break;
                    case R.id.tv_sex_boy:
                        tvSex.setText("男");
                        sex = "1";
                        break;
                    case R.id.tv_sex_girl:
                        tvSex.setText("女");
                        sex = "2";
                        break;
                }
                sexDialog.dismiss();
            }
        };
        view.findViewById(R.id.tv_sex_secret).setOnClickListener(listener);
        view.findViewById(R.id.tv_sex_boy).setOnClickListener(listener);
        view.findViewById(R.id.tv_sex_girl).setOnClickListener(listener);
        sexDialog.setMDCustomView(view);
        sexDialog.show();
        sexDialog.setMDNoTitle(true);
        sexDialog.setMDNoButton(true);
        sexDialog.setMDOnTouchOutside(true);
        sexDialog.show();
    }


    /**
     * 选择相片
     * */
    private void choosePhoto(){
        final FormBotomDialogBuilder builder = new FormBotomDialogBuilder(this);
        View v = getLayoutInflater().inflate(R.layout.choose_photo_layout, null);
        builder.setFB_AddCustomView(v);
        // The crop target is refreshed each time the chooser opens, before either intent is built
        // from cropParams.
        cropParams.refreshUri();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                switch (v.getId()) {
                    case R.id.fbtn_one://拍照
                        // Both options enable cropping and compression before building their
                        // intent; they differ only in the intent and its request code, 128 for the
                        // camera and 127 for the gallery.
                        cropParams.enable = true;
                        cropParams.compress = true;
                        intent = CropHelper.buildCameraIntent(cropParams);
                        startActivityForResult(intent, 128);
                        builder.dismiss();
                        break;
                    case R.id.fbtn_two://相册
                        cropParams.enable = true;
                        cropParams.compress = true;
                        intent = CropHelper.buildGalleryIntent(cropParams);
                        startActivityForResult(intent, 127);
                        builder.dismiss();
                        break;
                    case R.id.fbtn_three://取消
                        builder.dismiss();
                        break;
                }
            }
        };
        v.findViewById(R.id.fbtn_one).setOnClickListener(listener);
        v.findViewById(R.id.fbtn_two).setOnClickListener(listener);
        v.findViewById(R.id.fbtn_three).setOnClickListener(listener);
        builder.show();
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if(what ==0){
            // Loads the avatar from the head_pic string as a Uri, then sets sex, so a save made
            // without opening the dialog resends the stored value.
            imgvHead.setImageURI(Uri.parse(AppJsonUtil.getString(result, "head_pic")));
            sex = AppJsonUtil.getString(result, "sex");
            // Codes other than 0, 1 and 2 leave the sex label as it was.
            switch (sex) {
                case "0":
                    tvSex.setText("保密");
                    break;
                case "1":
                    tvSex.setText("男");
                    break;
                case "2":
                    tvSex.setText("女");
                    break;
            }
            editNickname.setText(AppJsonUtil.getString(result, "nickname"));//昵称

            String acount = AppJsonUtil.getString(result, "account");
            // The account is shown masked like a phone number, e.g. "12345678901" as
            // "123****8901".
            tvPhone.setText(acount.substring(0, 3) + "****" + acount.substring(7, 11));
        }else if(what ==1){
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // After a save, the server's message is shown and the screen closes, so the profile
            // shown here is not reloaded.
            finish();
        }
        super.onSuccess(result, call, response, what);
    }
}
