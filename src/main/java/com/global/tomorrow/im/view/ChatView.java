/*
 * Declares the callbacks a chat screen implements under MvpView: showing one or several TIMMessage
 * objects, starting text, image, file, voice and video sends, showing a draft, and reporting send
 * success or failure.
 */
package com.global.tomorrow.im.view;

import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;

import java.util.List;

public interface ChatView extends MvpView {

    void showMessage(TIMMessage message);

    void showMessage(List<TIMMessage> messageList);

    void sendText();
    void sendImage();
    void sendPhoto();
    void sendFile();
    void cancelSendVoice();
    void sendVideo(String path);
    void sending();
    void startSendVoice();
    void endSendVoice();
    void clearAllMessage();
    void showDraft(TIMMessageDraft draft);
    void onSendMessageSuccess(TIMMessage message);
    void onSendMessageFail(int code, String desc, TIMMessage message);

}
