/*
 * Feeds a grid of photos chosen for a comment, up to three, plus a camera tile while fewer than
 * three are chosen. Each photo tile shows its image with a close button that deletes the file and
 * drops the entry. The camera tile forwards its position to the hosting BaseAty through
 * IntoActivty. The constructor stores the caller's list itself, so removals made here are seen by
 * the caller.
 */
package com.alsavo.palmcity.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.ui.BaseAty;

import java.io.File;
import java.util.List;

public class ServerCommentPicAdapter extends BaseAdapter {

    private List<Uri> list;
    private Context context;
    private BaseAty activity;

    public ServerCommentPicAdapter(Context context, List<Uri> list) {
        this.list = list;
        this.context = context;
        activity =(BaseAty) context;
    }



    @Override
    public int getCount() {
        // The extra cell is the camera tile: 2 photos give 3 cells with the camera at index 2,
        // while 3 photos give exactly 3 cells and no camera.
        return list.size()<3 ? (list.size() + 1) : list.size();
    }

    @Override
    public Uri getItem(int position) {
        // Valid only below list.size(); getView calls it only for photo tiles and never for the
        // camera cell.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored, so no listener or
        // hierarchy from another cell carries over.
        View view = LayoutInflater.from(context).inflate(
                R.layout.choose_photo_item, parent, false);
        final SimpleDraweeView imgv = (SimpleDraweeView) view.findViewById(R.id.imgv);
        final ImageView imgvClose = (ImageView) view.findViewById(R.id.imgv_close);
        if (position < list.size()) {
            imgv.setImageURI(getItem(position));
            imgvClose.setVisibility(View.VISIBLE);
            imgvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The photo's file is deleted first, then its entry is removed.
                    // notifyDataSetChanged then recounts, so the camera tile returns once fewer
                    // than three photos remain.
                    File file = new File(getItem(position).getPath());
                    file.delete();
                    list.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            // The placeholder and failure images are both the camera icon, so a tile with no image
            // set shows the camera.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                    .setFadeDuration(200) //渐变时间
                    .setPlaceholderImage(
                            context.getResources().getDrawable(R.drawable.ic_camera),
                            ScalingUtils.ScaleType.CENTER_CROP)
                    .setFailureImage(
                            context.getResources().getDrawable(R.drawable.ic_camera),
                            ScalingUtils.ScaleType.CENTER_CROP)
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();
            imgv.setHierarchy(hierarchy);
            imgvClose.setVisibility(View.GONE);
            imgv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tile's position together with 0; the activity decides what that
                    // triggers.
                    activity.IntoActivty(position,0);
                }
            });

        }
        return view;
    }
}
