/*
 * Static builders for ChatData, one for each of five chat types. Each passes its type-specific
 * arguments positionally and nulls elsewhere, ending with a trailing int mask. Four builders share
 * a loop that maps message DTOs to ChatReceiveMessageUI through ChatMessageMapper; the
 * custom-scenario builder takes no messages.
 */
package com.rentavo.presentation.features.chat;

import com.rentavo.chat.model.ChatType;
import com.rentavo.domain.usecase.lesson.RolePlay$GenderType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ChatMessageDto;
import unnamed.ChatMessageMapper;
import unnamed.NullChecks;

public final class ChatDataFactory {
    public static ChatData createDailyData(String chatTitle, boolean isNew, boolean isChallenge, String lessonId, List messages) {
        // Only chatTitle is null-checked, so lessonId and messages may be null.
        chatTitle.getClass();
        List arrayList = null;
        // A null messages argument stays null rather than becoming an empty list, while an empty
        // input gives an empty list.
        if (messages != null) {
            List arrayList2 = new ArrayList();
            Iterator it = messages.iterator();
            while (it.hasNext()) {
                // DTOs the mapper returns null for are skipped, so the output can be shorter. For
                // example, three DTOs with one unmapped give two items.
                ChatReceiveMessageUI chatReceiveMessageUI = ChatMessageMapper.toUi((ChatMessageDto) it.next());
                if (chatReceiveMessageUI != null) {
                    arrayList2.add(chatReceiveMessageUI);
                }
            }
            arrayList = arrayList2;
        }
        // isChallenge fills the fourth slot and lessonId the fifth, and the read-mode flag is
        // always false.
        return new ChatData(ChatType.Daily, chatTitle, isNew, isChallenge, lessonId, arrayList, false, null, null, null, null, null, null, null, null, 262080);
    }

    public static ChatData createPracticeZoneData(String chatTitle, String channelId, List messages, boolean isNew) {
        chatTitle.getClass();
        // Both title and channelId must be non-null. channelId takes the fifth slot, where the
        // daily builder puts lessonId, and the fourth flag is always false.
        channelId.getClass();
        List arrayList = null;
        if (messages != null) {
            List arrayList2 = new ArrayList();
            Iterator it = messages.iterator();
            while (it.hasNext()) {
                ChatReceiveMessageUI chatReceiveMessageUI = ChatMessageMapper.toUi((ChatMessageDto) it.next());
                if (chatReceiveMessageUI != null) {
                    arrayList2.add(chatReceiveMessageUI);
                }
            }
            arrayList = arrayList2;
        }
        return new ChatData(ChatType.PracticeZone, chatTitle, isNew, false, channelId, arrayList, false, null, null, null, null, null, null, null, null, 262080);
    }

    public static ChatData createContentBasedData(String chatTitle, boolean isNew, String lessonId, List messages, String content) {
        // All three strings are checked in one call. content goes in the eighth slot, and the mask
        // differs from the daily and practice builders'.
        NullChecks.requireNonNull(chatTitle, lessonId, content);
        List arrayList = null;
        if (messages != null) {
            List arrayList2 = new ArrayList();
            Iterator it = messages.iterator();
            while (it.hasNext()) {
                ChatReceiveMessageUI chatReceiveMessageUI = ChatMessageMapper.toUi((ChatMessageDto) it.next());
                if (chatReceiveMessageUI != null) {
                    arrayList2.add(chatReceiveMessageUI);
                }
            }
            arrayList = arrayList2;
        }
        return new ChatData(ChatType.ContentBased, chatTitle, isNew, false, lessonId, arrayList, false, content, null, null, null, null, null, null, null, 261952);
    }

    public static ChatData createScenarioEndlessData(String chatTitle, boolean isNew, List messages, String scenario, RolePlay$GenderType genderType, String rentavoRole) {
        chatTitle.getClass();
        // Only title and scenario are checked, so genderType and rentavoRole may be null. The
        // fourth flag is always true and the fifth slot is null.
        scenario.getClass();
        List arrayList = null;
        if (messages != null) {
            List arrayList2 = new ArrayList();
            Iterator it = messages.iterator();
            while (it.hasNext()) {
                ChatReceiveMessageUI chatReceiveMessageUI = ChatMessageMapper.toUi((ChatMessageDto) it.next());
                if (chatReceiveMessageUI != null) {
                    arrayList2.add(chatReceiveMessageUI);
                }
            }
            arrayList = arrayList2;
        }
        return new ChatData(ChatType.ScenarioEndless, chatTitle, isNew, true, null, arrayList, false, null, scenario, null, null, null, genderType, rentavoRole, null, 249536);
    }

    /**
     * A custom scenario is always new and a challenge, and it has no messages. 254400 clears bits
     * 9 to 12 for scenarioId, scenario, rentavoRole and genderType.
     */
    public static ChatData createScenarioCustomData(String chatTitle, String scenarioId, String scenario, String rentavoRole, RolePlay$GenderType genderType) {
        chatTitle.getClass();
        scenarioId.getClass();
        scenario.getClass();
        rentavoRole.getClass();
        return new ChatData(ChatType.ScenarioCustom, chatTitle, true, true, null, null, false, null, null, scenarioId, scenario, rentavoRole, genderType, null, null, 254400);
    }
}
