/*
 * Lets the user score and comment each item of a breakfast order, attach photos, and submit
 * everything in one multipart request. initData reads the order id and the goods list from the
 * Intent and shows that list through BFCommentAdapter. IntoActivty receives the BFCommentItem
 * being edited and stores it in item; the photo callbacks and the confirm button all write to that
 * stored row. Code 0 opens the photo chooser, and code 1 slides up the comment panel, whose
 * confirm button copies the text back and slides it away. A successful publish (code 1) returns
 * RESULT_OK and closes the screen.
 */
package com.alsavo.palmcity.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.and.yzy.frame.crop.CropHelper;
import com.and.yzy.frame.crop.CropParams;
import com.and.yzy.frame.util.RetrofitUtils;
import com.and.yzy.frame.view.dialog.FormBotomDialogBuilder;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.adapter.BFCommentAdapter;
import com.alsavo.palmcity.bean.BFCommentCommtiItem;
import com.alsavo.palmcity.bean.BFCommentItem;
import com.alsavo.palmcity.config.UserManger;
import com.alsavo.palmcity.http.BreakfastOrder;
import com.alsavo.palmcity.ui.BasePhotoCropActivity;
import com.alsavo.palmcity.util.AppJsonUtil;
import com.alsavo.palmcity.util.HttpParameterBuilder;

import info.hoang8f.widget.FButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class BFCommentAty extends BasePhotoCropActivity{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.fbtn_publish)
    FButton fbtnPublish;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;
    @Bind(R.id.linerly_comment)
    LinearLayout linerlyComment;
    @Bind(R.id.edit_content)
    EditText editContent;
    /**
     * Taken from the "goods" extra. Each element also carries the score, the content and the photo
     * URIs the user adds here.
     */
    private ArrayList<BFCommentItem> list;
    private BFCommentAdapter adapter;
    private String bre_order_id;
    private CropParams cropParams;
    private FormBotomDialogBuilder photoDilog;
    /**
     * Row currently being edited, set by IntoActivty. onPhotoCropped, onCompressed and the confirm
     * branch dereference it, so one of those calls must come after a row was chosen.
     */
    private BFCommentItem item;

    @Override
    public int getLayoutId() {
        return R.layout.breakfast_comment_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "评价");

        bre_order_id = getIntent().getStringExtra("bre_order_id");
        list = getIntent().getParcelableArrayListExtra("goods");
        adapter = new BFCommentAdapter(BFCommentAty.this, list, R.layout.bforder_comment_item);
        listview.setAdapter(adapter);

        cropParams = new CropParams(this);
        // Cropped photos come out at 300 by 300 pixels.
        cropParams.outputX = 300;
        cropParams.outputY = 300;
        // Setting even a null listener makes the panel clickable, so taps on it are consumed
        // instead of reaching the list beneath.
        linerlyComment.setOnClickListener(null);
    }

    @Override
    public void requestData() {
    }

    @OnClick({R.id.fbtn_publish, R.id.fbtn_confirm})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.fbtn_publish://发布评论

                // Only bre_id, content and score go into the JSON. Photos are sent as separate
                // file parts.
                List<BFCommentCommtiItem> commtiItems = new ArrayList<>();
                for(BFCommentItem bfCommentItem : list){
                    BFCommentCommtiItem item = new BFCommentCommtiItem();
                    item.setBre_id(bfCommentItem.getBre_id());
                    item.setContent(bfCommentItem.getContent());
                    item.setScore(bfCommentItem.getScore());
                    commtiItems.add(item);
                }
                String comment_json = JSON.toJSONString(commtiItems);
                HttpParameterBuilder builder = new HttpParameterBuilder();
                builder.addParameter("m_id", UserManger.getM_id());
                builder.addParameter("bre_order_id", bre_order_id);
                builder.addParameter("comment_json", comment_json);
                for(int i = 0;i < list.size();i++){
                    for(int j = 0;j < list.get(i).getComment_pic().size();j++){
                        // Example: an item with bre_id 7 and two photos yields parts picture7[0]
                        // and picture7[1]. The index restarts at 0 for each item, and the bre_id
                        // keeps the names of different items apart.
                        builder.addParameter("picture"+list.get(i).getBre_id()+"["+j+"]",new File(list.get(i).getComment_pic().get(j).getPath()));
                    }
                }
                showLoadingDialog("");
                // Request code 1 is what onSuccess checks before closing the screen.
                doHttp(RetrofitUtils.createApi(BreakfastOrder.class).addBreComment(builder.bulider()), 1);

                break;
            case R.id.fbtn_confirm://完成

                // The panel must be visible for the slide-out to be drawn; the listener hides it
                // once the animation ends.
                linerlyComment.setVisibility(View.VISIBLE);
                // Y moves from 1 pixel to one full panel height (RELATIVE_TO_SELF 1), so the panel
                // slides down out of view over 300 ms while X stays fixed.
                TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 1, Animation.ABSOLUTE, 1,
                        Animation.ABSOLUTE, 1, Animation.RELATIVE_TO_SELF, 1);
                animation.setDuration(300);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        linerlyComment.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                linerlyComment.startAnimation(animation);
                // The text is saved into the row right away, not when the animation ends, so the
                // list refresh shows it at once.
                String content = editContent.getText().toString();
                item.setContent(content);
                adapter.notifyDataSetChanged();

                break;
        }
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        if(what == 1){
            // The toast shows the message field parsed from the server's result.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            setResult(RESULT_OK);
            finish();
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    public void IntoActivty(Object data, int what) {
        item = (BFCommentItem) data;
        // Code 0: the first time, the chooser dialog is built and shown; after that, the same
        // dialog is shown again.
        if(what == 0){
            if(photoDilog == null){
                //指向选择照片选择器
                choosePhoto();
            }else{
                photoDilog.show();
            }
        }else if(what == 1){

            // Runs only when the panel is hidden. Repeated taps while it is open therefore neither
            // restart the animation nor overwrite text being typed.
            if(linerlyComment.getVisibility() == View.GONE){
                linerlyComment.setVisibility(View.VISIBLE);
                editContent.setText(item.getContent());
                // The mirror of the confirm animation: Y starts one panel height below and ends at
                // 1 pixel, so the panel slides up into place.
                TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 1, Animation.ABSOLUTE, 1,
                        Animation.RELATIVE_TO_SELF, 1, Animation.ABSOLUTE, 1);
                animation.setDuration(300);
                linerlyComment.startAnimation(animation);
            }
        }
        super.IntoActivty(data, what);
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // Appends to the photos of the row stored by IntoActivty. That row must still be the one
        // the photo was picked for.
        item.getComment_pic().add(uri);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCompressed(Uri uri) {
        // Same as onPhotoCropped: the URI is added to the current row and the list is redrawn.
        item.getComment_pic().add(uri);
        adapter.notifyDataSetChanged();
    }

    @Override
    public CropParams getCropParams() {
        return cropParams;
    }

    /**
     * Builds the bottom dialog and stores it in photoDilog, so later requests reuse it. The three
     * buttons share one listener that switches on the clicked id.
     */
    private void choosePhoto() {
        photoDilog = new FormBotomDialogBuilder(this);
        View v = getLayoutInflater().inflate(R.layout.choose_photo_layout, null);
        photoDilog.setFB_AddCustomView(v);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.fbtn_one://拍照
                        // Crop and compress are switched on before each pick, and refreshUri runs
                        // before each intent is built from these params.
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        Intent intent2 = CropHelper.buildCameraIntent(cropParams);
                        // Request code 128 marks a camera result and 127 a gallery result. The
                        // dialog is dismissed once the intent is sent.
                        startActivityForResult(intent2, 128);
                        photoDilog.dismiss();
                        break;
                    case R.id.fbtn_two://选择本地照片
                        cropParams.enable = true;
                        cropParams.compress = true;
                        cropParams.refreshUri();
                        Intent intent = CropHelper.buildGalleryIntent(cropParams);
                        startActivityForResult(intent, 127);
                        photoDilog.dismiss();
                        break;
                    case R.id.fbtn_three://取消

                        photoDilog.dismiss();
                        break;
                }
            }
        };

        v.findViewById(R.id.fbtn_one).setOnClickListener(listener);
        v.findViewById(R.id.fbtn_two).setOnClickListener(listener);
        v.findViewById(R.id.fbtn_three).setOnClickListener(listener);
        photoDilog.show();
    }
}
