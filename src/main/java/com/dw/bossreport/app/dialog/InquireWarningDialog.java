/*
 * Base dialog that sets its content layout and, for gravity code 1 or 2, places the window at the
 * centre or bottom with a dimmed background and no cancelling on outside touch.
 */
package com.dw.bossreport.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class InquireWarningDialog extends Dialog {

    private static final float DIM_AMOUNT = 0.7f;

    public InquireWarningDialog(Context context, int themeId, int layoutId, int gravity) {
        super(context, themeId);
        super.setContentView(layoutId);
        // 1: 居中, 2: 底部
        switch (gravity) {
            // Any other code skips init, so position, dimming and outside-touch behaviour keep the
            // Dialog defaults.
            case 2:
                init(Gravity.BOTTOM);
                break;
            case 1:
                init(Gravity.CENTER);
                break;
            default:
                break;
        }

    }

    private void init(int gravity) {
        //点击空白区域不可取消
        setCanceledOnTouchOutside(false);
        // getWindow() is null-checked; without a window only the outside-touch setting applies.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = DIM_AMOUNT;
            window.setAttributes(params);
        }
    }


}
