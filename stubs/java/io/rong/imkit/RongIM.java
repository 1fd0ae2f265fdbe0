// Stand-in for RongCloud IMKit's RongIM (IM service, served by no registry): no server; it keeps
// the user info, the conversations and their messages in memory, and opens the app's conversation
// screen with the same implicit Intent the real kit uses.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    /** Messages per conversation target, conversations in the order of their first message. */
    private final Map<String, List<Message>> conversations = new LinkedHashMap<>();
    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider<?>> providers = new HashMap<>();

    private static String connectedToken;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Connects with the user's IM token; with no IM server there is nothing more to do. */
    public static void connect(String token) {
        connectedToken = token;
    }

    /** Opens rong://&lt;package&gt;/conversation/private?targetId=..&title=.. */
    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    public UserInfo getUserInfo(String userId) {
        return userInfoCache.get(userId);
    }

    /** Stores the message in its target's conversation; the send always succeeds. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        List<Message> messages = conversations.get(message.getTargetId());
        if (messages == null) {
            messages = new ArrayList<>();
            conversations.put(message.getTargetId(), messages);
        }
        messages.add(message);
        if (callback != null) {
            callback.onAttached(message);
            callback.onSuccess(message);
        }
    }

    /** The targets of the stored conversations. */
    public List<String> getConversationTargetIds() {
        return new ArrayList<>(conversations.keySet());
    }

    /** The stored messages of one conversation, oldest first. */
    public List<Message> getMessages(String targetId) {
        List<Message> messages = conversations.get(targetId);
        return messages == null ? new ArrayList<Message>() : new ArrayList<>(messages);
    }

    /** Registers the provider for the MessageContent class its @ProviderTag names. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        INSTANCE.providers.put(tag.messageContent(), provider);
    }

    /** The provider registered for this content class, or null. */
    @SuppressWarnings("unchecked")
    public IContainerItemProvider.MessageProvider<MessageContent> getMessageProvider(Class<? extends MessageContent> contentClass) {
        return (IContainerItemProvider.MessageProvider<MessageContent>) providers.get(contentClass);
    }
}
