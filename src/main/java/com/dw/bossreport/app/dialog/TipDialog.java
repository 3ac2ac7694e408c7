/*
 * Shows a titled message with cancel and sure buttons in a centred dialog and forwards button taps
 * to OnTipListener. Three showDialog variants fill in the title, message and button labels. Each
 * keeps a view's current text when its argument fails StringUtil.isNotNull. The agreement variant
 * instead builds a fixed notice with two clickable ranges that open UserProtocolDetailActivity
 * with type 1 or 2.
 */
package com.dw.bossreport.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.login.UserProtocolDetailActivity;
import com.dw.bossreport.util.StringUtil;

/**
 * @ClassName: TipDialog <BR>
 * @Description: 提示信息弹窗<BR>
 */
public class TipDialog extends InquireWarningDialog {
	
	private static final String TAG = "TipDialog";
	
	private TextView tvTipTitle; //标题

	private TextView tvTip;

	private TextView dialogCancel;

	private TextView dialogSure;

	private OnTipListener onTipListener;

	/**
	 * Holds the most recently built notice text; it is rebuilt only when isAgreement is true.
	 */
	private SpannableString privacySpan = null;
	
	public TipDialog(Context context, OnTipListener onTipListener) {
		super(context, R.style.DefaultDialog, R.layout.dialog_tip, 1);
		this.onTipListener = onTipListener;
		initViews();
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		// Views are found before the listener check, so showDialog can fill them even when no
		// listener is given.
		tvTipTitle = findViewById(R.id.tvTipTitle);
		tvTip = findViewById(R.id.tvTip);
		dialogCancel = findViewById(R.id.tvCancel);
		dialogSure = findViewById(R.id.tvSure);
		// Without a listener, neither button is wired.
		if (onTipListener == null) {
			return;
		}
		
		dialogCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Neither button dismisses the dialog here; the listener decides when to close it.
				onTipListener.onCancel();
			}
		});
		dialogSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onTipListener != null) {
					onTipListener.onSure();
				}
			}
		});
	}
	
	/**
	 * 提示信息
	 */
	public void showDialog(String title, String tipMsg) {
		if (StringUtil.isNotNull(title)) {
			tvTipTitle.setText(title);
		}
		if(StringUtil.isNotNull(tipMsg)){
			tvTip.setText(tipMsg);
		}
		show();
	}

	/**
	 * 提示信息
	 */
	public void showDialog(String title, String content, String leftMsg, String rightMsg) {
		if (StringUtil.isNotNull(title)) {
			tvTipTitle.setText(title);
		}
		if(StringUtil.isNotNull(content)){
			tvTip.setText(content);
		}
		if(StringUtil.isNotNull(leftMsg)){
			dialogCancel.setText(leftMsg);
		}
		if(StringUtil.isNotNull(rightMsg)){
			dialogSure.setText(rightMsg);
		}
		show();
	}

	/**
	 * 提示信息
	 */
	public void showDialog(String title, String leftMsg, String rightMsg, boolean isAgreement) {
		if (StringUtil.isNotNull(title)) {
			tvTipTitle.setText(title);
		}

		if(isAgreement){
			privacySpan = new SpannableString("感谢您选择星河美食Acme宝,我们非常重视您的个人信息和隐私保护，" +
					"为了更好的保障您的个人权益，在您使用产品和服务前，请您审慎阅读《用户协议》与《隐私政策》" +
					"，以帮助您了解我们收集与处理信息的情况、您所享有的权利以及可能需要承担的义务。" +
					"未经您的授权同意，我们不会主动向任何第三方共享您的个人信息。\n" +
					"请您务必在使用本软件前仔细阅读以下法律文件，如您同意文件内容，请点击同意并继续，" +
					"开始使用我们的产品和服务");
			ClickableSpan userAgreement = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					Intent intent = new Intent(getContext(), UserProtocolDetailActivity.class);
					intent.putExtra("type", 1);
					getContext().startActivity(intent);
				}
			};
			// 64 to 70 and 71 to 77 are fixed character offsets into the text above, with the end
			// excluded, so rewording the text means moving both ranges.
			privacySpan.setSpan(userAgreement, 64, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// A colour span over the same range marks the clickable text.
			ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.blue1));
			privacySpan.setSpan(agreementColorSpan, 64, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			ClickableSpan privacyPolicy = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					Intent intent = new Intent(getContext(), UserProtocolDetailActivity.class);
					intent.putExtra("type", 2);
					getContext().startActivity(intent);
				}
			};
			privacySpan.setSpan(privacyPolicy, 71, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ForegroundColorSpan policyColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.blue1));
			privacySpan.setSpan(policyColorSpan, 71, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		//使文本中的链接可点击
		tvTip.setMovementMethod(LinkMovementMethod.getInstance());
		// If isAgreement is false the span was not rebuilt, so this sets the one from an earlier
		// call, or null on first use, which leaves the message empty.
		tvTip.setText(privacySpan);
		// Button labels follow the same rule as the other variants: a failing argument keeps the
		// current label.
		if(StringUtil.isNotNull(leftMsg)){
			dialogCancel.setText(leftMsg);
		}
		if(StringUtil.isNotNull(rightMsg)){
			dialogSure.setText(rightMsg);
		}
		show();
	}

	@Override
	public void show() {
		super.show();

	}
	
	@Override
	public void dismiss() {
		super.dismiss();
	}

	public interface OnTipListener {
		void onSure();
		
		void onCancel();
	}
	
}
