/*
 * Four single-character boxes together make up a verification code, alongside a resend link held
 * back by a two-minute countdown. A text watcher on each box moves focus forward and, when the
 * boxes' combined text reaches four characters, reports the upper-cased code to the Listener.
 * Tapping resend restarts the countdown, then notifies the listener. The countdown runs on a
 * java.util.Timer background thread and posts every view change back to the views' own thread,
 * keeping resend disabled until the wait time reaches zero.
 */
package com.solrolor.views;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.utils.Utils;
import com.solrolor.view.newswipe.R;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class VerifySmsView extends LinearLayout {

    private MyEditText code1EditText;
    private MyEditText code2EditText;
    private MyEditText code3EditText;
    private MyEditText code4EditText;
    private TextView resendCodeView;
    /**
     * The order of the boxes here is the entry order, which each watcher uses to find the next box
     * to focus.
     */
    private MyEditText[] codeEditTexts;
    private Listener listener;

    private TextView waitTimeTextView;
    private long waitTime;
    private Timer timer;
    private String timerString;

    public VerifySmsView(Context context) {
        super(context);
        init(context);
    }

    public VerifySmsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerifySmsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_verify, this);

        // This is a format pattern filled with the formatted remaining time on every countdown
        // tick.
        timerString = context.getString(R.string.pin_timer);
        code1EditText = findViewById(R.id.code_1);
        code2EditText = findViewById(R.id.code_2);
        code3EditText = findViewById(R.id.code_3);
        code4EditText = findViewById(R.id.code_4);
        waitTimeTextView = findViewById(R.id.wait_timer);
        resendCodeView = findViewById(R.id.resend_code);

        resendCodeView.setText(Html.fromHtml(context.getString(R.string.resend_code_html)));
        resendCodeView.setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The countdown is restarted before the listener hears of the tap.
                        startTimer();

                        if(listener != null){
                            listener.onResendButtonClicked();
                        }
                    }
                }
        );

        codeEditTexts = new MyEditText[]{code1EditText, code2EditText, code3EditText, code4EditText};
        for (int i = 0; i < 4; i++) {
            // A final copy of the loop index is taken so that each anonymous watcher keeps its own
            // box position.
            final int index = i;
            codeEditTexts[index].addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // move focus to the next box once a digit is entered
                            if (index < 3 && s.length() == 1) {
                                codeEditTexts[index + 1].requestFocus();
                            }

                            // For example, boxes holding "a","b","c","d" report "ABCD". This check
                            // runs on every change, so any later edit that leaves four characters
                            // reports the code again.
                            if (getCode().length() == 4) {
                                if (listener != null) {
                                    listener.onVerifyCode(getCode().toUpperCase());
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    }
            );
        }
    }

    /**
     * Resets the wait to 120000 ms, which is two minutes, and cancels any running timer. On the
     * first call the timer is still null, and the resulting exception is swallowed. Nothing
     * happens if the wait label was not found.
     */
    public void startTimer(){
        if(waitTimeTextView != null){
            waitTime = 120000L;
            try {
                timer.cancel();
            } catch (Exception e) {

            }

            setWaitTimer();
        }
    }

    /**
     * Exceptions are ignored, including the one from a null timer before any start.
     */
    public void cancelTimer(){
        try {
            timer.cancel();
        } catch (Exception e) {

        }
    }
    /**
     * The task runs at once and then every 1000 ms, subtracting 1000 each run. The first run shows
     * 119000 and the 120th, about 119 s after start, reaches 0 and ends the countdown.
     */
    private void setWaitTimer() {
        if (waitTime > 0) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    waitTime -= 1000;
                    // run() executes on the Timer thread, so view updates are posted to the view's
                    // thread.
                    waitTimeTextView.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    String time = Utils.getTimeString(waitTime, true);
                                    waitTimeTextView.setText(String.format(Locale.US, timerString, time));

                                    resendCodeView.setEnabled(false);
                                    resendCodeView.setTextColor(getResources().getColor(R.color.new_header_text_color));
                                }
                            }
                    );

                    // At zero, resend is re-enabled through a post, and the timer cancels itself
                    // from inside its own task, so no further runs occur.
                    if (waitTime <= 0) {
                        resendCodeView.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        resendCodeView.setEnabled(true);
                                        resendCodeView.setTextColor(getResources().getColor(R.color.selector_white_to_black));
                                    }
                                }
                        );

                        timer.cancel();
                    }
                }
            }, 0, 1000);
        }
    }

    private String getCode() {
        // The boxes are joined in order, with empty boxes adding nothing, so the length is the
        // total number of characters typed.
        return code1EditText.getText().toString() + code2EditText.getText().toString() + code3EditText.getText().toString() + code4EditText.getText().toString();
    }

    public interface Listener{
        void onResendButtonClicked();
        void onVerifyCode(String code);
    }
}
