/*
 * Hosts an EaseChatFragment for one chat partner, named by the "userId" intent extra, and binds
 * the Kefu chat manager to that partner while the page lives. The static activityInstance points
 * at the newest instance. onDestroy unbinds only when that field still points at itself.
 * onNewIntent closes and restarts the page when a different partner is requested.
 */
package com.alsavo.palmcity.ui.message;

import android.content.Intent;

import com.easemob.chat.KefuChatManager;
import com.easemob.easeui.ui.EaseChatFragment;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.ui.BaseAty;

public class ChatAty extends BaseAty {
	
	public static ChatAty activityInstance;
	
    private EaseChatFragment mChatFragment;

    private String mToChatUsername;
    
	@Override
	public int getLayoutId() {
		return R.layout.em_activity_chat;
	}
	
	@Override
	public void initData() {
		activityInstance = this;
		mToChatUsername = getIntent().getStringExtra("userId");
		
        mChatFragment = new EaseChatFragment();
        //set arguments
        Intent intent = getIntent();
        // The fragment receives all of the intent's extras, with userId rewritten and showUserNick
        // forced to false.
        intent.putExtra("userId", mToChatUsername);
        intent.putExtra("showUserNick", false);
        mChatFragment.setArguments(intent.getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, mChatFragment).commit();
         
       KefuChatManager.getInstance().bindChatUI(mToChatUsername);
	}
	
	@Override
	public void requestData() {
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A page finished for another user's chat is destroyed after the new page has started.
		if (activityInstance == this) {
			activityInstance = null;
			KefuChatManager.getInstance().unBind();
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
	    super.onNewIntent(intent);
	    setIntent(intent);
	    // 同一会话保留当前页面，否则重新打开聊天页面
	     String username = intent.getStringExtra("userId");
	     if (mToChatUsername.equals(username)) {
	    	 super.onNewIntent(intent);
	     }else {
	    	 finish();
	    	 startActivity(intent);
	     }
	}
	
	@Override
	public void onBackPressed() {
	      // Back presses are handed to the fragment instead of the default Activity handling.
	      mChatFragment.onBackPressed();
	}
}
