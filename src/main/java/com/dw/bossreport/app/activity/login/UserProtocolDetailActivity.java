/*
 * Shows one of two bundled text documents, chosen by the integer "type" extra of the launching
 * intent. onCreate binds the title and body views before calling initData, which needs both.
 * initData picks the asset and the title, initAssets opens the asset, and getString turns the
 * stream into the body text.
 */
package com.dw.bossreport.app.activity.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dw.bossreport.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class UserProtocolDetailActivity extends AppCompatActivity {

    private TextView tvTitle;
    private TextView mTvProtocol;

    private int type = 1;  //1  用户协议   2  隐私政策

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_useprotocol_privacy_detail);
        tvTitle =findViewById(R.id.tvTitle);
        mTvProtocol = findViewById(R.id.tv_userProtocolAndPrivacy);

        initData();
    }

    public void initData(){
        String str = "";
        // A missing extra defaults to 1, and any value other than 1, not only 2, takes the else
        // branch and shows the second document.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1){
            str = initAssets("yhxy.txt");
            tvTitle.setText("用户协议");
        }else{
            str = initAssets("yszc.txt");
            tvTitle.setText("隐私政策");
        }
        mTvProtocol.setText(str);
    }
    /**
     * Returns the asset's text, or null when opening it throws IOException; the finally block
     * closes the stream whether or not reading succeeded.
     */
    public String initAssets(String filename){
        InputStream inputStream = null;

        try {
            inputStream = getAssets().open(filename);
            return getString(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    /**
     * Decodes as UTF-8 and rebuilds the text line by line, appending "\n" after every line, so
     * "a\r\nb" becomes "a\nb\n". A read error ends the loop and returns what was gathered so far.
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
