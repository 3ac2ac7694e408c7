/*
 * A base fragment that inflates a container layout, fills its content stub with the layout id from
 * getContentView, and adds a shared title bar above it. onCreateView stores the inflater and root
 * view first, because findBaseViews, findViewById and initTitleView all read those fields.
 * ButterKnife binding and initView run only after the base views exist. initTitleView caches the
 * title bar's child views in fields, and the setTitle* helpers change their visibility, text,
 * images and click listeners, each doing nothing when its view is null. Subclasses can override
 * getContainerLayoutId, needTitleBar and initTitleView to change the layout.
 */
package com.dw.bossreport.app.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.bossreport.R;
import com.dw.bossreport.listener.EventClickListener;

public abstract class BaseTPFragment<V,P extends BasePresenter<V>> extends BasePFragment<V,P>{
    protected LayoutInflater inflater;
    protected View view;

    protected RelativeLayout titleContentView;
    protected View subContentView;

    protected RelativeLayout layoutTitleBar;
    protected RelativeLayout leftContent;
    protected ImageView ivBack;
    protected TextView tvLeft;
    public TextView centetTitle;

    protected RelativeLayout rightContent;
    protected TextView tvRight1;
    protected ImageView ivRight1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved before inflating, because initTitleView, reached later through findBaseViews,
        // inflates the title layout with this field.
        this.inflater = inflater;
        View view = inflater.inflate(getContainerLayoutId(), container, false);
        // The root must be stored before findBaseViews runs, since findViewById reads this.view
        // and would throw on null.
        setView(view);
        findBaseViews();
        // Binding comes after the stub is inflated, so ButterKnife can reach views that live in
        // the subclass content layout.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private void setView(View view) {
        this.view = view;
    }

    private void findBaseViews() {
        // rl_Title is the holder that the title view gets added to below.
        titleContentView = (RelativeLayout) findViewById(R.id.rl_Title);

        final int contentLayoutId = getContentView();
        ViewStub contentStub = (ViewStub) findViewById(R.id.content_stub);
        contentStub.setLayoutResource(contentLayoutId);
        // inflate swaps the stub for the content layout and returns that layout's root; a fresh
        // container is inflated on each onCreateView, so each stub is inflated once.
        subContentView = contentStub.inflate();

        // An override that returns null adds nothing here, and the setter helpers then skip any
        // title field it left null.
        View title = initTitleView();
        if(title !=null){
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//필요길이, 필요너비설정
            // The title fills the holder's width, and its height wraps its content.
            titleContentView.addView(title, lp);
        }

        if(!needTitleBar()){
            // GONE makes the holder take no space; the title views still exist, so the setters
            // still run but show nothing.
            titleContentView.setVisibility(View.GONE);
        }
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }
    /**
     * Returns null when no view has this id; kType only picks K for the caller, and the cast is
     * not checked here.
     */
    protected <K> K findViewById(int id, Class<K> kType) {
        View temp = null;
        temp = view.findViewById(id);
        if (temp == null) {
            return null;
        }
        return (K) temp;
    }
    protected View initTitleView() {
        // Inflated with no parent; findBaseViews supplies its layout params when adding it to the
        // holder.
        View Title = inflater.inflate(R.layout.layout_title, null);

        layoutTitleBar = Title.findViewById(R.id.rl_base_title);
        leftContent = Title.findViewById(R.id.left_con);
        ivBack = Title.findViewById(R.id.iv_back);
        tvLeft = Title.findViewById(R.id.tv_left);
        centetTitle = Title.findViewById(R.id.tv_center_title);
        rightContent = Title.findViewById(R.id.right_con);
        tvRight1 = Title.findViewById(R.id.tv_right1);
        ivRight1 = Title.findViewById(R.id.iv_right1);
        return Title;
    }


    public void setTitle(String title) {
        // Forces the title visible in case the layout starts it hidden.
        if(centetTitle!=null){
            centetTitle.setVisibility(View.VISIBLE);
            centetTitle.setText(title);
        }
    }
    public final void setTitle(int title) {
        // The string is resolved through the activity, so the fragment must be attached when this
        // is called.
        Resources res = getActivity().getResources();
        setTitle(res.getString(title));
    }

    /**
     * 设置标题栏返回按钮 的显示隐藏
     */
    public void setTitleBack(boolean isShowBack) {
        if(ivBack!=null){
            if(isShowBack){
                ivBack.setVisibility(View.VISIBLE);
                if(leftContent!=null){
                    // The listener goes on the whole left area, not just the icon; the isShown
                    // check means a tap after setTitleLeftText has hidden the icon does not go
                    // back.
                    leftContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(ivBack.isShown()) getActivity().onBackPressed();
                        }
                    });
                }
            }else{
                // The earlier listener stays on leftContent, but the isShown check turns its taps
                // into no-ops.
                ivBack.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 标题栏 左边图标
     */
    public void  setTitleLeftIcon1(int rid){
        if(ivBack!=null){
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setImageResource(rid);
        }
    }
    public void  setTitleLeftIcon1(int rid,View.OnClickListener listener){
        if(ivBack!=null){
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setImageResource(rid);
            if(leftContent!=null){
                // A null listener leaves any earlier listener on leftContent in place.
                if(listener!=null){
                    leftContent.setOnClickListener(listener);
                }
            }
        }
    }

    /**
     * 设置标题栏 左侧文字  默认隐藏标题栏返回按钮
     */
    public void setTitleLeftText(String text) {
        // Text and back icon share the left area, so showing text hides the icon.
        if(tvLeft!=null){
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(text);
            if(ivBack!=null){
                ivBack.setVisibility(View.GONE);
            }
        }
    }
    public void setTitleLeftText(String text,View.OnClickListener listener) {
        if(tvLeft!=null){
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText(text);
            if(leftContent!=null){
                if(listener!=null){
                    leftContent.setOnClickListener(listener);
                }
            }
            if(ivBack!=null){
                ivBack.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置标题栏右侧图标可见
     */
    public void setTitleRightIcon1(int rid) {
        if(ivRight1!=null){
            ivRight1.setVisibility(View.VISIBLE);
            ivRight1.setImageResource(rid);
        }
    }
    public void setTitleRightIcon1(int rid,View.OnClickListener listener) {
        if(ivRight1!=null){
            ivRight1.setVisibility(View.VISIBLE);
            ivRight1.setImageResource(rid);
            if(rightContent!=null){
                // Icon and text variants share rightContent, so the last non-null listener passed
                // to either one handles taps.
                if(listener!=null){
                    rightContent.setOnClickListener(listener);
                }
            }
        }
    }

    /**
     * 设置标题栏 右侧文字
     */
    public void setTitleRightText1(String text) {
        if(tvRight1!=null){
            tvRight1.setVisibility(View.VISIBLE);
            tvRight1.setText(text);
        }
    }
    public void setTitleRightText1(String text,View.OnClickListener listener) {
        if(tvRight1!=null){
            tvRight1.setVisibility(View.VISIBLE);
            tvRight1.setText(text);
            if(rightContent!=null){
                if(listener!=null){
                    rightContent.setOnClickListener(listener);
                }
            }
        }
    }

    public void setTitleBackListener(EventClickListener titleBackListener){

    }

    /**
     * Override point for a different root layout; it must still contain rl_Title and content_stub,
     * which findBaseViews looks up.
     */
    protected int getContainerLayoutId() {
        return R.layout.fragment_base_container;
    }
    protected boolean needTitleBar() {
        return true;
    }

    public void setTitleBg(int colorId){
        // colorId is a color resource id, not a color value; layoutTitleBar has no null guard, so
        // the default title view must have been created.
        layoutTitleBar.setBackgroundColor(getResources().getColor(colorId));
    }
}
