/*
 * Binds SettingActivity's ip, database name, check and port views to its fields by resource id and
 * type. unbind sets them back to null so the activity no longer holds the views.
 */
package com.dw.bossreport.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.bossreport.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the search root for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.etIp = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'etIp'", EditText.class);
        target.etDbName = Utils.findRequiredViewAsType(source, R.id.et_db_name, "field 'etDbName'", EditText.class);
        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
        target.etPort = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'etPort'", EditText.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Clearing the target first means a second unbind throws instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etIp = null;
        target.etDbName = null;
        target.tvCheck = null;
        target.etPort = null;
    }
}
