/*
 * Base dialog fragment that gives subclasses a title-less, transparent, non-cancelable dialog,
 * width sizing relative to the screen, and show and dismiss calls that tolerate the activity's
 * lifecycle state. Navigation hiding runs in two steps. In onViewCreated the window is made not
 * focusable and copies the activity's system UI flags. When the dialog is shown, onShow sets the
 * hide-navigation immersive flags and makes the window focusable again.
 */
package com.dw.bossreport.app.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.dw.bossreport.R;

/**
 * DialogFragment基类 包层隐藏底部导航栏
 */

public class BaseDialogFragment extends AppCompatDialogFragment implements DialogInterface.OnShowListener {
    /**
     * Only takes effect when set through setHideNav before onViewCreated runs.
     */
    private boolean mHideNav = true;                    // 是否隐藏导航栏
    protected Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialogStyle);
        mContext = getContext();
        // Neither the back key nor an outside touch closes the dialog; only code can.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mHideNav) {
            hideNav();
        }
    }

    /**
     * 设置dialog的宽度
     *
     * @param percent 占屏幕宽度的比例
     */
    protected void setWidth(double percent) {
        Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getDialog().getWindow().getAttributes(); //获取对话框当前的参数值
        // For example, 0.65 on a 1080-pixel-wide display gives 702 pixels, with height left to
        // wrap content. This must run after the dialog exists, since getDialog is used.
        p.width = (int) (d.getWidth() * percent);
        getDialog().getWindow().setAttributes(p);
        getDialog().getWindow().setLayout(p.width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 设置dialog的宽度
     */
    protected void setWidth() {
        setWidth(0.65);
    }

    /**
     * hide navigation
     */
    protected void hideNav() {
        // The focus flag stays on only until onShow clears it.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        getDialog().getWindow().getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());

        // The fragment is its own show listener, so onShow runs only when hideNav has run.
        getDialog().setOnShowListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        try {
            // Any exception is printed and the dialog stays shown without the flags applied.
            getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否隐藏导航栏
     */
    public void setHideNav(boolean hideNav) {
        mHideNav = hideNav;
    }

    @Override
    public void dismiss() {
        // With no activity, or one that is finishing, dismiss does nothing. Otherwise it uses the
        // state-loss variant so that it does not throw after the state is saved.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager == null) {
            return;
        }
        // An IllegalStateException from showing at the wrong lifecycle point is swallowed, and the
        // dialog is simply not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // 忽略状态异常
        }
    }

    public void hideSoftInput() {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Hides the keyboard for the activity's window, using its decor view's token.
                imm.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView().getWindowToken(), 0);
            }
        }
    }
}
