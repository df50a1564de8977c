/*
 * Shows a bottom dialog with four share targets and, when one is tapped, opens the ShareSDK
 * one-key share for that platform with the stored title, text, link and a fixed local image path.
 * The constructor initialises the SDK, fills defaults and builds the dialog, so shareShow can be
 * called straight after construction. Every tap on the dialog's rows closes it afterwards.
 */
package com.alsavo.palmcity.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.and.yzy.frame.view.dialog.FormBotomDialogBuilder;
import com.alsavo.palmcity.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShareUtils implements View.OnClickListener
{
	private View shareView;
	private LinearLayout ly_weixin;// 微信
	private LinearLayout ly_pengyouquan;// 朋友圈
	private LinearLayout ly_qq;// qq
	private LinearLayout ly_qq_kongjian;// qq空间
	FormBotomDialogBuilder builder;// 自定义底部弹窗
	private Context mContext;
	private String customText = "";// 设置分享内容
	private String imageURL = null;
	private String url;
	private String title; // 标题
	
	public ShareUtils(Context context, String title, String customText, String url)
	{
		mContext = context;
		ShareSDK.initSDK(mContext);
		// A null or empty text or title is replaced by a built-in default, so the share never goes
		// out blank; url is kept as given, even when null.
		if (customText != null && !customText.equals("")) {
			this.customText = customText;
		} else {
			this.customText = "掌上金城的分享";
		}
		if (title != null && !title.equals("")) {
			this.title = title;
		} else {
			this.title = "掌上金城";
		}

		this.url = url;
		// The image path is fixed on external storage; showShare attaches it only when
		// SaveDrawale.isSaveLogo() reports true.
		this.imageURL = "/sdcard/plimcity/sharelogo/share_logo";
		init();
	}

	/**
	 * 初始化数据
	 */
	private void init()
	{
		// Inflated with no parent because the view is handed to the bottom dialog builder, which
		// hosts it.
		shareView = LayoutInflater.from(mContext).inflate(
				R.layout.window_share_layout, null,false);

		ly_weixin = (LinearLayout) shareView.findViewById(R.id.ll_weixin);
		ly_pengyouquan = (LinearLayout) shareView
				.findViewById(R.id.ll_weixin_friend);
		ly_qq = (LinearLayout) shareView.findViewById(R.id.ll_qq);
		ly_qq_kongjian = (LinearLayout) shareView.findViewById(R.id.ll_qq_zone);
		builder = new FormBotomDialogBuilder(mContext);
		builder.setFB_AddCustomView(shareView);
		ly_weixin.setOnClickListener(this);
		ly_pengyouquan.setOnClickListener(this);
		ly_qq.setOnClickListener(this);
		ly_qq_kongjian.setOnClickListener(this);
	}

	

	public void shareShow()
	{
		builder.show();
	}

	public void shareDismiss()
	{
		builder.dismiss();
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		// Each row maps to one platform name; all four calls pass the same stored content with
		// silent set to false. Any other id shares nothing but still dismisses the dialog below.
		case R.id.ll_weixin:// 微信
			showShare(false, true, Wechat.NAME, imageURL, customText, title,
					url);
			break;
		case R.id.ll_weixin_friend:// 朋友圈
			showShare(false, true, WechatMoments.NAME, imageURL, customText,
					title, url);
			break;
		case R.id.ll_qq:// QQ好友
			showShare(false, true, QQ.NAME, imageURL, customText, title, url);
			break;
		case R.id.ll_qq_zone:// QQ空间
			showShare(false, true, QZone.NAME, imageURL, customText,
					title, url);
			break;
		default:// 点击默认的
		}
		builder.dismiss(); // 关闭弹窗
	}
	
	/**
	 *  分享处理
	 * @param silent
	 * @param captureView
	 * @param platform
	 * @param imageURL
	 * @param customText_
	 * @param appName
	 * @param share_url
	 */
	private void showShare(boolean silent, boolean captureView,
			String platform, String imageURL, String customText_,
			String appName, String share_url)
	{
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle(appName);
		oks.setText(customText_);
		if (share_url != null && !share_url.equals(""))
		{
			oks.setUrl(share_url); // 地址
			oks.setTitleUrl(share_url);
			oks.setSiteUrl(share_url);
		}
		if (imageURL != null && !imageURL.equals("") && SaveDrawale.isSaveLogo())
		{
			// 本地保存的分享图标
			oks.setImagePath(imageURL);
		}
		oks.setSilent(silent);
		// With a platform name the share is sent to that one platform rather than through the
		// SDK's own chooser.
		if (platform != null)
		{
			oks.setPlatform(platform);
		}
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();
		oks.show(mContext);
	}

	/**
	 * 从流中获取字节
	 * 
	 * @param InputStream
	 *            is
	 * @return byte[]
	 */
	private byte[] InputStreamToByte(InputStream is)
	{
		byte[] bytes = null;
		ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
		int ch;
		try
		{
			// Copies one byte per read until -1 marks end of stream; if reading throws, the trace
			// is printed and null is returned because bytes is set only after the loop.
			while ((ch = is.read()) != -1)
			{
				bytestream.write(ch);
			}
			bytes = bytestream.toByteArray();
			bytestream.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return bytes;
	}

}
