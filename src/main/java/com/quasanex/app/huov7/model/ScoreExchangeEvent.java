/*
 * Carries no data; the event type alone is the signal.
 */
package com.quasanex.app.huov7.model;

public class ScoreExchangeEvent {
    public ScoreExchangeEvent() {
    }
}
