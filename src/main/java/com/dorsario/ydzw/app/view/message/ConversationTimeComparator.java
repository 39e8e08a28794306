/*
 * Orders pairs of last-message time and conversation so that the newest come first, by comparing
 * their Long time keys.
 */
package com.dorsario.ydzw.app.view.message;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class ConversationTimeComparator implements Comparator{
    
    final ListView owner;
    
    ConversationTimeComparator(ListView owner) {
        this.owner = owner;
    }
    
    /**
     * Sorts in descending order: for times 5 and 9, con2 is later, so the result is 1 and con1
     * sorts after it; equal Long values give 0 through equals.
     */
    public int compareByTime(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {
        if(con1.first.equals(con2.first)) {
            return 0;
        } else if(con2.first > con1.first) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareByTime((Pair<Long, EMConversation>) obj1, (Pair<Long, EMConversation>) obj2);
    }

}
