/*
 * Displays the user agreement and privacy policy text. initData reads it once from the bundled
 * asset "yszc.txt", decoding it as UTF-8, and places it in a single TextView.
 */
package com.dw.bossreport.app.activity.login;

import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 *
 * 用户使用协议 和 隐私政策
 *
 */
public class UserProtocolAndPrivacyActivity extends BaseActivity {

    private TextView mTvProtocol;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_useprotocol_privacy;
    }

    @Override
    public void initView() {
        super.initView();
        mTvProtocol = (TextView) findViewById(R.id.tv_userProtocolAndPrivacy);
    }

    @Override
    public void initData() {
        super.initData();

        String content = initAssets("yszc.txt");
        mTvProtocol.setText(content);
    }

    /**
     * try-with-resources closes the asset stream. If opening the asset throws IOException, null is
     * returned and passed on to setText.
     */
    public String initAssets(String fileName){
        String content = null;
        try (InputStream is = getAssets().open(fileName)) {
            content = getString(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }
    /**
     * readLine strips each line terminator and a newline is appended after every line, so "a",
     * CRLF, "b" becomes "a\nb\n". A read error stops the loop and returns the text gathered so
     * far. The stream is left open for the caller to close.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
