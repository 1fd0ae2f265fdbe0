// Stand-in for RongCloud IMKit's conversation list (IM service, served by no registry): the
// conversations that the in-memory RongIM holds, one row each with the summary of its last
// message as its registered provider gives it; a tap opens that conversation.
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * Keeps targetIds and rows in step, both rebuilt on each resume from RongIM's in-memory store, so
 * a tapped row's position picks its target; a target with no cached user info is shown, and its
 * chat titled, by its id.
 */
public class ConversationListFragment extends Fragment {

    private ListView listView;
    private final List<String> targetIds = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        listView = new ListView(getContext());
        TextView empty = new TextView(getContext());
        empty.setText("暂无会话");
        empty.setPadding(40, 40, 40, 40);
        root.addView(listView);
        root.addView(empty);
        listView.setEmptyView(empty);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserInfo info = RongIM.getInstance().getUserInfo(targetIds.get(position));
                RongIM.getInstance().startPrivateChat(getContext(), targetIds.get(position),
                        info == null ? targetIds.get(position) : info.getName());
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        targetIds.clear();
        rows.clear();
        for (String targetId : RongIM.getInstance().getConversationTargetIds()) {
            List<Message> messages = RongIM.getInstance().getMessages(targetId);
            MessageContent last = messages.get(messages.size() - 1).getContent();
            IContainerItemProvider.MessageProvider<MessageContent> provider = RongIM.getInstance().getMessageProvider(last.getClass());
            UserInfo info = RongIM.getInstance().getUserInfo(targetId);
            targetIds.add(targetId);
            rows.add((info == null ? targetId : info.getName()) + "：" + (provider == null ? "" : provider.getContentSummary(last)));
        }
        ((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
    }
}
