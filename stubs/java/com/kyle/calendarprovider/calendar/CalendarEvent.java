/*
 * Stand-in for CalendarProviderManager's CalendarEvent (com.kyle.calendarprovider.calendar): one
 * event of the system calendar, with a reminder a number of minutes before it starts. Getter
 * names as the callers use them: b() the description, e() the event id in the provider.
 */
package com.kyle.calendarprovider.calendar;

public class CalendarEvent {
    long id;
    long calId;
    final String title;
    final String description;
    final String eventLocation;
    final long start;
    final long end;
    /** Minutes before the start at which the reminder goes off. */
    final int advanceTime;
    /** Repeat rule (RFC 5545 RRULE), or null for a single event. */
    final String rRule;

    public CalendarEvent(String title, String description, String eventLocation,
                         long start, long end, int advanceTime, String rRule) {
        this.title = title;
        this.description = description;
        this.eventLocation = eventLocation;
        this.start = start;
        this.end = end;
        this.advanceTime = advanceTime;
        this.rRule = rRule;
    }

    /** The description. */
    public String b() {
        return description;
    }

    /** The event's id in the calendar provider (0 for an event not yet written). */
    public long e() {
        return id;
    }
}
