package com.dw.bossreport.app.pojo;

/**
 * One FRM group of the member analysis: its title and member count.
 */
public class MemberFRMModel {
    private String title;
    private int member_num;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMember_num() {
        return member_num;
    }

    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }
}
