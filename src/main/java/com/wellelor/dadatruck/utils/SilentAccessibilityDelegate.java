/*
 * Accessibility delegate that AccessibilityUtils attaches to a view to strip or drop some events.
 * Click events keep their type but lose their text, both when the view fills them in and when a
 * child asks this view to forward them. One event type in sendAccessibilityEvent and one action in
 * sendAccessibilityEventUnchecked are dropped entirely. All other calls fall through to the
 * default behaviour.
 */
package com.wellelor.dadatruck.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

final class SilentAccessibilityDelegate extends View.AccessibilityDelegate {
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        // Every initialized event gets the same fixed event time.
        event.setEventTime(5000);
        // Clicks skip the default setup, so the host's text is never added, and any text already
        // present is cleared.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            event.getText().clear();
        } else {
            super.onInitializeAccessibilityEvent(host, event);
        }
    }

    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        boolean re = true;
        // Click events still return true, so they continue to the parent, but with empty text.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            event.getText().clear();
        } else {
            re = super.onRequestSendAccessibilityEvent(host, child, event);
        }
        return re;
    }

    public void sendAccessibilityEvent(View host, int eventType) {
        // Events of this type are dropped; every other type goes to the default delegate.
        if (0x00001000 == eventType) {
        } else {
            super.sendAccessibilityEvent(host, eventType);
        }
    }

    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        // Events whose action equals ACTION_SCROLL_FORWARD are not sent; all others are.
        if (event.getAction() == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
        } else {
            super.sendAccessibilityEventUnchecked(host, event);
        }

    }

    public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        return super.getAccessibilityNodeProvider(host);
    }

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
    }
}
