/*
 * Shows one private chat. The conversation id and title come from the launching URI, and onResume
 * reloads the messages from RongIM each time the screen comes back. Each row is drawn by the
 * provider RongIM holds for its message's content class, and taps on a row go to that same
 * provider. The messages list is shared by the adapter, the click listener and onResume. It holds
 * only messages that have a provider, so providerOf returns a provider for every listed row.
 */
package com.ellanor.caigou.ui.home;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.provider.GoodMessageProvider;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * The private chat with one user, opened by RongIM.startPrivateChat through
 * rong://&lt;package&gt;/conversation/private?targetId=..&amp;title=..: the conversation's messages,
 * each drawn by the provider registered for its content; a tap on one goes to that provider.
 */
public class ConversationActivity extends BaseLangActivity {

    @BindView(R.id.m_statusBar)
    View m_statusBar;

    private ListView lv_conversation;
    private String targetId;
    /**
     * This is filled only in onResume, and its indices match the list rows.
     */
    private final List<Message> messages = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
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
            Message message = messages.get(position);
            IContainerItemProvider.MessageProvider<MessageContent> provider = providerOf(message);
            View view = provider.newView(ConversationActivity.this, parent);
            // The provider receives the same position, content and UIMessage wrapper here as the
            // click path passes below.
            provider.bindView(view, position, message.getContent(), new UIMessage(message));
            return view;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    public void initView() {
        Uri uri = getIntent().getData();
        // With no URI, targetId stays null and the title is empty.
        targetId = uri == null ? null : uri.getQueryParameter("targetId");
        initTitleBar(true, uri == null ? "" : uri.getQueryParameter("title"));
        // A goods card opens the good from the context its provider was made with: this screen.
        RongIM.registerMessageTemplate(new GoodMessageProvider(this));
        lv_conversation = findViewById(R.id.lv_conversation);
        // The empty view shows while messages has no entries, for example before the first load or
        // when no message has a registered provider.
        lv_conversation.setEmptyView(findViewById(R.id.tv_conversation_empty));
        lv_conversation.setAdapter(adapter);
        lv_conversation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message message = messages.get(position);
                // The position can index messages directly because no header rows are added to
                // this list.
                providerOf(message).onItemClick(view, position, message.getContent(), new UIMessage(message));
            }
        });
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared first, so resuming again does not list a message twice.
        messages.clear();
        // Only the messages that a registered provider can draw are listed.
        for (Message message : RongIM.getInstance().getMessages(targetId)) {
            if (providerOf(message) != null) {
                messages.add(message);
            }
        }
        // Rows are redrawn from the refilled list. Without this call the ListView would keep its
        // old count.
        adapter.notifyDataSetChanged();
    }

    private IContainerItemProvider.MessageProvider<MessageContent> providerOf(Message message) {
        // The provider is looked up by the content's runtime class. onResume treats a null result
        // as "no provider" and leaves that message out.
        return RongIM.getInstance().getMessageProvider(message.getContent().getClass());
    }

    @Override
    public void update(Observable o, Object arg) {
    }
}
