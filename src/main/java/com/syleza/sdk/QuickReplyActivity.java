/*
 * Shows a small screen that asks for a phone number as a notification's quick reply. The options
 * bundle supplies the title, message, hint and required digit count, and the text field is capped
 * at that count. Two overlaid send buttons swap visibility so that only the one matching the
 * entry's length shows. The dark button logs the number as profile value qgPhoneNumber, cancels
 * notification 281739 and finishes, while the light one only shows a toast naming the required
 * length.
 */
package com.syleza.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class QuickReplyActivity extends Activity {

    /**
     * These are the defaults used when no options bundle arrives, and both are replaced when one
     * does.
     */
    private int maxDigits = 10;
    private String hintText = "Enter your 10 digit mobile number";

    private int getResourceId(String elementId,String type){
        return getResources().getIdentifier(elementId,type,getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResourceId("activity_quick_reply", "layout"));
        final ImageButton whiteButton = findViewById(getResourceId("send_btn_white", "id"));
        final ImageButton blackButton = findViewById(getResourceId("send_btn_black", "id"));
        // The field starts empty, so the light button is the one shown first.
        blackButton.setVisibility(View.INVISIBLE);
        final EditText text = findViewById(getResourceId("edit_text", "id"));
        Intent intent = getIntent();
        Bundle options = intent.getBundleExtra(Constants2.EXTRA_OPTIONS);
        if(options!=null){
            ((TextView)findViewById(getResourceId("title", "id"))).setText(options.getString("title"));
            ((TextView)findViewById(getResourceId("message", "id"))).setText(options.getString("message"));
            // If the bundle lacks qgHint, hintText becomes null and the field shows no hint, while
            // qgNumDigits falls back to 10.
            hintText = options.getString("qgHint");
            maxDigits = options.getInt("qgNumDigits",10);
        }

        text.setHint(hintText);
        text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxDigits)});
        text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    new Handler(getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        }
                    },100);
                }
            }
        });
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exact equality is enough because the length filter blocks input beyond
                // maxDigits. With maxDigits 10, nine characters show the light button and ten show
                // the dark one.
                if(s.length()==maxDigits){
                    whiteButton.setVisibility(View.INVISIBLE);
                    blackButton.setVisibility(View.VISIBLE);
                }else{
                    whiteButton.setVisibility(View.VISIBLE);
                    blackButton.setVisibility(View.INVISIBLE);
                }
            }
        });
        text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action goes to whichever button matches the current length,
                // so it acts like tapping the visible one. Returning true marks the action as
                // handled.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if(text.getText().length()==maxDigits){
                        blackButton.performClick();
                    }else{
                        whiteButton.performClick();
                    }
                    return true;
                }
                return false;
            }
        });

        final QG instance = QG.getInstance(QuickReplyActivity.this);
        blackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputText = text.getText().toString();
                // parseLong throws NumberFormatException for text that is not a plain decimal
                // number or is too large for a long.
                instance.logProfile("qgPhoneNumber",Long.parseLong(inputText));
                NotificationIntentProcessor.cancelNotification(QuickReplyActivity.this,
                        281739);
                finish();
            }
        });

        whiteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(QuickReplyActivity.this, "Number must be " + maxDigits + " digits long", Toast.LENGTH_LONG).show();
            }
        });

        // A transparent window background lets whatever lies behind show around the layout.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
