/*
 * Carries one int count in a public field set by the constructor.
 */
package com.dw.bossreport.app.eventbean;

public class NoticeOrderNumEvent {
    public int num;

    public NoticeOrderNumEvent(int num) {
        this.num = num;
    }
}
