/*
 * Builds an activity with a title bar. init installs activity_base through the delegate and looks
 * up the title bar views. It then sends every later setContentView into the rootContent frame and
 * binds ButterKnife there, and findViewById searches only that frame. The title setters show and
 * fill the left, center and right slots. init must run before any setContentView, because
 * rootContent is set there.
 */
package com.dw.bossreport.app.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.bossreport.R;
import com.dw.bossreport.listener.EventClickListener;

/**
 * 带标题栏的P层基类Activity, 继承自BasePActivity
 */

public abstract class BaseTPActivity<V, P extends BasePresenter<V>> extends BasePActivity<V, P> {
     RelativeLayout layoutTitleBar;

    RelativeLayout leftContent, rightContent1;//title parent button

    ImageView ivBack, ivRight1;//title icons

    TextView tvLeft, tvRight1;     //title texts

    public TextView centetTitle;//title text

    public FrameLayout rootContent;

    @Override
    protected void init() {
        super.init();
        // This goes through the delegate, so the overrides below, which target rootContent, are
        // bypassed for the base layout.
        getDelegate().setContentView(R.layout.activity_base);
        layoutTitleBar = (RelativeLayout) getWindow().findViewById(R.id.rl_base_title);
        // The views of a hidden bar are still looked up, so the title setters keep working.
        if (!needTitleBar()) {
            layoutTitleBar.setVisibility(View.GONE);
        }
        leftContent = (RelativeLayout) layoutTitleBar.findViewById(R.id.left_con);
        ivBack = (ImageView) layoutTitleBar.findViewById(R.id.iv_back);
        tvLeft = (TextView) layoutTitleBar.findViewById(R.id.tv_left);

        centetTitle = (TextView) layoutTitleBar.findViewById(R.id.tv_center_title);

        rightContent1 = (RelativeLayout) layoutTitleBar.findViewById(R.id.right_con);
        tvRight1 = (TextView) layoutTitleBar.findViewById(R.id.tv_right1);
        ivRight1 = (ImageView) layoutTitleBar.findViewById(R.id.iv_right1);

        // The window is searched here because the overridden findViewById only searches
        // rootContent.
        rootContent = (FrameLayout) getWindow().findViewById(R.id.content);
        // The back button is on by default.
        setTitleBack(true);
    }

    @Override
    public View findViewById(int id) {
        // Title bar views are outside rootContent and cannot be reached this way; use the fields.
        return rootContent.findViewById(id);
    }

    @Override
    public void setContentView(View view) {
        // Each call replaces the earlier content instead of stacking on it.
        clearContentView();
        rootContent.addView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        clearContentView();
        // Inflating with attachToRoot set to true returns rootContent, so binding runs against the
        // whole frame.
        ButterKnife.bind(this, getLayoutInflater().inflate(layoutResID, rootContent, true));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        clearContentView();
        rootContent.addView(view, params);
        // This overload binds only against the added view.
        ButterKnife.bind(this, view);
    }

    private void clearContentView() {
        if (rootContent != null) {
            rootContent.removeAllViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This repeats BasePActivity's detach. It has no effect then, because mViewRef is already
        // null and dispose returns early.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
    public void setTitle(String tittle){
        // Does nothing before init has found the view.
        if (centetTitle != null){
            centetTitle.setVisibility(View.VISIBLE);
            centetTitle.setText(tittle);
        }
    }

    /**
     * 设置返回键
     */
    public void setTitleBack(boolean show) {
        if (ivBack == null) return;
        if (show) {
            ivBack.setVisibility(View.VISIBLE);
            if (leftContent != null) {
                leftContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only finishes while the back icon is visible. After setTitleLeftText
                        // hides it, tapping the left area does nothing unless another listener
                        // replaced this one.
                        if (ivBack.isShown()) {
                            finish();
                        }
                    }
                });
            }

        } else {
            ivBack.setVisibility(View.GONE);
        }
    }

    public void setTitleBackListener(EventClickListener listener) {
    }

    /**
     * 设置标题栏背景色
     *
     * @param color
     */
    public void setTitleBg(int color) {
        // color is a resource id, not an ARGB value.
        layoutTitleBar.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * 左键1的图片
     */
    public void setTitleLeftIcon1(int icon) {
        if (ivBack == null) return;

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(icon);
    }


    /**
     * 左键1的文字
     */
    public void setTitleLeftText(String text) {
        // The text takes the place of the back icon, so the existing back listener no longer
        // finishes the activity.
        if (tvLeft == null) return;
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(text);
        if (ivBack != null) {
            ivBack.setVisibility(View.GONE);
        }
    }

    /**
     * 左键1的文字
     */
    public void setTitleLeftText(String text, View.OnClickListener onClickListener) {
        if (tvLeft != null) {
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(text);
            // A non-null listener replaces the back listener from setTitleBack.
            if (leftContent != null && onClickListener != null) {
                leftContent.setOnClickListener(onClickListener);
            }
            if (ivBack != null) {
                ivBack.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 右键1的图片
     */
    public void setTitleRightIcon1(int icon) {
        if (ivRight1 == null) return;

        // Only sets the icon; any click listener already set stays.
        ivRight1.setVisibility(View.VISIBLE);
        ivRight1.setImageResource(icon);
    }

    /**
     * 右键1的图片及监听
     */
    public void setTitleRightIcon1(int icon, View.OnClickListener onClickListener) {
        if (ivRight1 != null) {
            ivRight1.setVisibility(View.VISIBLE);
            ivRight1.setImageResource(icon);
            if (rightContent1 != null && onClickListener != null) {
                rightContent1.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * 右键1的文字
     */
    public void setTitleRightText1(String text) {
        if (tvRight1 == null) return;

        tvRight1.setVisibility(View.VISIBLE);
        tvRight1.setText(text);
    }

    /**
     * 右键1的文字
     */
    public void setTitleRightText1(String text, View.OnClickListener onClickListener) {
        if (tvRight1 != null) {
            tvRight1.setVisibility(View.VISIBLE);
            tvRight1.setText(text);
            if (rightContent1 != null && onClickListener != null) {
                rightContent1.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * 默认显示标题栏, 重写此方法可隐藏标题栏
     */
    protected boolean needTitleBar() {
        // Return false to hide the bar.
        return true;
    }
}
