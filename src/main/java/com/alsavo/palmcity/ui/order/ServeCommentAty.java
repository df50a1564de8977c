/*
 * Lets the user rate an order twice with star bars, write text, attach photos and submit
 * everything in one request. initData reads order_id and good_pic from the launching intent,
 * starts both bars at 5 stars and keeps the two score strings in step through rating listeners.
 * When IntoActivty receives what 0, choosePhoto opens a camera or gallery picker; each returned
 * image Uri lands in onPhotoCropped or onCompressed and is appended to list, which the adapter
 * displays. btnClick packs the scores, text and every photo file into parameters and sends them
 * with request code 1. onSuccess handles that code by showing the server's message and closing the
 * screen.
 */
package com.alsavo.palmcity.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.and.yzy.frame.crop.CropHelper;
import com.and.yzy.frame.crop.CropParams;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDialogBuilder;
import com.and.yzy.frame.view.linearlistview.LinearListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hedgehog.ratingbar.RatingBar;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.ServerCommentPicAdapter;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.BreakfastOrder;
import com.alsavo.palmcity.ui.BasePhotoCropActivity;
import com.alsavo.palmcity.util.AppJsonUtil;
import com.alsavo.palmcity.util.HttpParameterBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @Description=订单评论
 */
public class ServeCommentAty extends BasePhotoCropActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ratingbar_merchent)
    RatingBar ratingbarMerchent;
    @Bind(R.id.imgv_head)
    SimpleDraweeView imgvHead;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.listview)
    LinearListView listview;
    @Bind(R.id.ratingbar_good)
    RatingBar ratingbarGood;


    private ServerCommentPicAdapter adapter;
    /**
     * Shared by the adapter for display and by btnClick for upload; insertion order decides the
     * comment_picN numbering.
     */
    private List<Uri> list;

    private String order_id;
    /**
     * Defaults match setStar(5) in initData, so submitting without touching either bar sends "5"
     * for both scores.
     */
    private String score = "5";
    private String merchant_score = "5";
    /**
     * Shared by choosePhoto, the crop callbacks and getCropParams; initData sets its output size
     * to 300 by 300.
     */
    private CropParams cropParams;
    private String good_pic;

    @Override
    public int getLayoutId() {
        return R.layout.serve_comment_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "评价");

        ratingbarMerchent.setStar(5);
        ratingbarGood.setStar(5);

        order_id = getIntent().getStringExtra("order_id");

        good_pic = getIntent().getStringExtra("good_pic");
        imgvHead.setImageURI(Uri.parse(good_pic));

        list = new ArrayList<>();
        // The adapter is given this same list instance, so appending to list and calling
        // notifyDataSetChanged is enough to refresh the pictures.
        adapter = new ServerCommentPicAdapter(this, list);
        listview.setAdapter(adapter);


        cropParams = new CropParams(this);
        cropParams.outputX = 300;
        cropParams.outputY = 300;

        ratingbarGood.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The cast truncates any fraction, so a rating of 3.5 is stored as "3"; score
                // follows ratingbarGood, not the merchant bar.
                score = (int) RatingCount + "";
            }
        });


        ratingbarMerchent.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // merchant_score follows ratingbarMerchent and is truncated the same way.
                merchant_score = (int) RatingCount + "";
            }
        });


    }


    @Override
    public void requestData() {

    }

    @OnClick(R.id.fbtn_confirm)
    @Override
    public void btnClick(View view) {
        // The base class handles the click first; this screen then acts only on the confirm
        // button.
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.fbtn_confirm:
                String content = editContent.getText().toString();


                HttpParameterBuilder params = new HttpParameterBuilder();
                params.addParameter("order_id", order_id);
                params.addParameter("m_id", UserManger.getM_id());
                params.addParameter("content", content);
                params.addParameter("score", score);
                params.addParameter("type", "2");
                params.addParameter("merchant_score", merchant_score);
                // Keys are numbered from 1, so two photos go out as comment_pic1 and comment_pic2,
                // and with no photos no picture parameter is sent. Each Uri's path must point at a
                // local file.
                for (int i = 0; i < list.size(); i++) {
                    params.addParameter("comment_pic" + (i + 1), new File(list.get(i).getPath()));
                }

                // Request code 1 here is the same code onSuccess checks before showing the message
                // and finishing.
                showLoadingDialog("");
                doHttp(RetrofitUtils.createApi(BreakfastOrder.class).addComment(params.bulider()), 1);
                break;
        }
    }


    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {

        // Only request 1 is handled. super.onSuccess still runs afterwards, even after finish()
        // has been called.
        switch (what) {
            case 1:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                finish();
                break;
        }


        super.onSuccess(result, call, response, what);
    }


    @Override
    public void IntoActivty(Object data, int what) {
        super.IntoActivty(data, what);
        switch (what) {
            case 0:
                choosePhoto();
                break;
        }


    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // Every cropped image is appended; nothing in this class limits how many photos are added.
        list.add(uri);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCompressed(Uri uri) {
        // Compressed images are appended the same way as cropped ones, so both paths feed the same
        // upload list.
        list.add(uri);
        adapter.notifyDataSetChanged();
    }

    @Override
    public CropParams getCropParams() {
        return cropParams;
    }


    /**
     * 选择上传图片
     */
    private void choosePhoto() {
        final FormBotomDialogBuilder builder = new FormBotomDialogBuilder(this);
        View v = getLayoutInflater().inflate(R.layout.choose_photo_layout, null);
        builder.setFB_AddCustomView(v);

        // Called once each time the dialog is built, before either the camera or the gallery
        // intent is created from cropParams.
        cropParams.refreshUri();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.fbtn_one:
                        // Cropping and compression are switched on before each launch, so both the
                        // camera and gallery choices use the same settings.
                        cropParams.enable = true;
                        cropParams.compress = true;
                        Intent intent1 = CropHelper.buildCameraIntent(cropParams);
                        startActivityForResult(intent1, 128);


                        // The dialog is closed right after the picker starts; the chosen image
                        // comes back later through the crop callbacks.
                        builder.dismiss();
                        break;
                    case R.id.fbtn_two:
                        cropParams.enable = true;
                        cropParams.compress = true;
                        Intent intent2 = CropHelper.buildGalleryIntent(cropParams);
                        startActivityForResult(intent2, 127);

                        builder.dismiss();
                        break;
                    case R.id.fbtn_three:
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

}
