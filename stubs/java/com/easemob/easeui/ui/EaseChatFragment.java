// Stands in for EaseUI of the Easemob chat SDK (com.easemob.easeui): plain stand-in.
package com.easemob.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMMessage;
import com.easemob.chat.KefuChatManager;
import com.easemob.easeui.controller.EaseUI;

import java.util.List;

/** The conversation with the "userId" argument: its messages in a list, and a text box with 发送. */
public class EaseChatFragment extends Fragment {
    private List<EMMessage> messages;
    private BaseAdapter adapter;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            adapter.notifyDataSetChanged();
        }
    };

    private final EMEventListener listener = new EMEventListener() {
        @Override
        public void onEvent(EMNotifierEvent event) {
            getActivity().runOnUiThread(refresh);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = getActivity();
        final String toUser = getArguments().getString("userId");
        final boolean showNick = getArguments().getBoolean("showUserNick", false);
        final int avatarSize = (int) (40 * getResources().getDisplayMetrics().density);
        messages = KefuChatManager.getInstance().getConversation(toUser);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return messages.size();
            }

            @Override
            public Object getItem(int position) {
                return messages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EMMessage message = messages.get(position);
                LinearLayout row = new LinearLayout(context);
                row.setGravity(message.direct == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
                ImageView avatar = new ImageView(context);
                row.addView(avatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));
                LinearLayout body = new LinearLayout(context);
                body.setOrientation(LinearLayout.VERTICAL);
                TextView nick = new TextView(context);
                nick.setText(message.getFrom());
                nick.setVisibility(showNick ? View.VISIBLE : View.GONE);
                body.addView(nick);
                TextView text = new TextView(context);
                text.setText(message.getText());
                body.addView(text);
                row.addView(body);
                EaseUI.EaseUserInfoProvider provider = EaseUI.getInstance().getEaseUserInfoProvider();
                if (provider != null) {
                    provider.setNickAndAvatar(context, message, avatar, nick);
                }
                return row;
            }
        };

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        // Only plain text can be typed and sent; the EaseUI chat fragment's input menu also offers
        // voice, pictures and emoji.
        final EditText input = new EditText(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.length() > 0) {
                    KefuChatManager manager = KefuChatManager.getInstance();
                    // Sending only adds the message to toUser's in-memory conversation, where the
                    // SDK would deliver it through its service.
                    manager.sendMessage(new EMMessage(EMMessage.Direct.SEND, manager.getCurrentUser(), toUser, text));
                    input.setText("");
                    adapter.notifyDataSetChanged();
                }
            }
        });
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
        KefuChatManager.getInstance().registerEventListener(listener, EMNotifierEvent.Event.values());
    }

    @Override
    public void onPause() {
        super.onPause();
        KefuChatManager.getInstance().unregisterEventListener(listener);
    }

    public void onBackPressed() {
        getActivity().finish();
    }
}
