/*
 * Marker view for a member growth screen; it adds nothing to BaseView.
 */
package com.dw.bossreport.app.view.member;

import com.dw.bossreport.app.view.BaseView;

public interface MemberGrowthAtyView extends BaseView {
}
