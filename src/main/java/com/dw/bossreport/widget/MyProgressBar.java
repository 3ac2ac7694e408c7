/*
 * A ProgressBar that writes a white percentage label near the end of its filled part.
 * setMyProgress(int, float) stores the float as the label text and sets the progress. onDraw then
 * places the label at the fill's end, shifted left by an amount chosen by progress range.
 */
package com.dw.bossreport.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.dw.bossreport.R;

public class MyProgressBar extends ProgressBar {

	Paint mPaint;
	/**
	 * Stays empty until the two-argument setMyProgress runs, so no label shows before that.
	 */
	String text = "";
	public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initText();
	}

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initText();
	}
	
	public MyProgressBar(Context context) {
		super(context);
		initText();
	}
	@Override
	 public synchronized void setProgress(int progress) {
		super.setProgress(progress);                            
	 }
	
	public synchronized void setMyProgress(int progress, float num){
		setText(num);
	    super.setProgress(progress);  
	}
	
	public synchronized void setMyProgress(int progress, float num, boolean flag){
	    super.setProgress(progress);  
	}
	
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Rect rect = new Rect();
		mPaint.getTextBounds(this.text, 0, this.text.length(), rect);
		int x = 0 ;
		// Centers the text vertically: rect.centerY() is negative for glyphs above the baseline,
		// so subtracting it moves the baseline down.
		int y = getHeight() / 2 - rect.centerY();
		// Below 12 there is no shift. From 13 to 15 the shift is two thirds of centerX. Above 80
		// it is twice centerX. Otherwise, including exactly 12 and 16 to 80, it is centerX. For
		// example, width 300, max 100 and progress 50 give x = 150 - rect.centerX().
		if(getProgress() < 12 ){
			x = getWidth() * getProgress() / getMax();
		}else if(getProgress() > 12 && getProgress() < 16 ){
			x = getWidth() * getProgress() / getMax() - rect.centerX()*2/3;
		}else if(getProgress() > 80){
			x = getWidth() * getProgress() / getMax() - rect.centerX()*2;
		}else{
			x = getWidth() * getProgress() / getMax() - rect.centerX();
		}
		
		canvas.drawText(this.text, x , y , mPaint);
	}
	
	private void initText() {
		this.mPaint = new Paint();
		this.mPaint.setColor(Color.WHITE);
		this.mPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp13));
	}
	
	private void setText(int num) {
		this.text = String.valueOf(num * 1 / getMax()) + "%";
	}
	
	private void setText(float num) {
		// The float is printed as given, so 45 shows as "45.0%".
		this.text = String.valueOf(num) + "%";
	}

}
