/*
 * Stand-in for Umeng analytics' MobclickAgent. It sends nothing anywhere: every event the app
 * reports is kept in memory, in order, so a test can read what was recorded.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    /** One reported event: its id and its attributes (empty when none were given). */
    public static class Event {
        public final String id;
        public final Map<String, String> attributes;

        Event(String id, Map<String, String> attributes) {
            this.id = id;
            this.attributes = attributes;
        }

        @Override
        public String toString() {
            return id + attributes;
        }
    }

    private static final List<Event> EVENTS = new ArrayList<>();

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null);
    }

    /**
     * The context is ignored here, while Umeng's agent uses it; the attributes are copied so later
     * edits to the caller's map leave the record unchanged.
     */
    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Map<String, String> copy = attributes == null
                ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(attributes));
        synchronized (EVENTS) {
            EVENTS.add(new Event(eventId, copy));
        }
    }

    /** The events recorded so far, oldest first. */
    public static List<Event> getRecordedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void clearRecordedEvents() {
        synchronized (EVENTS) {
            EVENTS.clear();
        }
    }
}
