/*
 * Blurred popup that lets the user pick a birthday and a gender, then reports both to a listener
 * when OK is pressed. Callers may preset values with setSelectedDate and setGender before the
 * dialog is built. setupView then binds the views, shows the date (today if none was set) and
 * highlights one gender. Tapping the date opens a DatePickerDialog whose result arrives in
 * onDateSet and is written back into the label. selectMale and selectFemale both restyle the two
 * labels and set the gender field to "male" or "female".
 */
package com.solrolor.popup;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.solrolor.common.R;
import com.solrolor.utils.DatePickerUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PopupBirthdayGenderInput extends BlurDialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Created in setupView, so it is null until the view has been set up.
     */
    private SimpleDateFormat sdf;
    /**
     * Holds whatever setGender received, possibly null, until setup normalises it to "male" or
     * "female".
     */
    private String gender;
    private Date selectedDate;

    private Context context;

    private View layout;
    private TextView maleTextView;
    private TextView femaleTextView;
    private TextView birthdayTextView;
    private Button okButton;

    public interface OnBirthdayGenderSetListener {
        void onBirthdayGenderSet(Date birthday, String gender);
    }

    private OnBirthdayGenderSetListener onBirthdayGenderSetListener;

    public void setOnBirthdayGenderSetListener(OnBirthdayGenderSetListener onBirthdayGenderSetListener) {
        this.onBirthdayGenderSetListener = onBirthdayGenderSetListener;
    }

    @Override
    protected void setupView(View view) {
        this.layout = view;
        this.context = view.getContext();
        // Uses the default locale: in English, 5 March 2000 shows as "05 Mar, 2000".
        sdf = new SimpleDateFormat("dd MMM, yyyy");
        setListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_birthday_gender_input;
    }


    private void setListener() {
        maleTextView = layout.findViewById(R.id.btn_male);
        femaleTextView = layout.findViewById(R.id.btn_female);
        birthdayTextView = layout.findViewById(R.id.birthdayTextView);
        okButton = layout.findViewById(R.id.btnOk);

        // Falls back to the current date so that both the label and the picker's initial values
        // have a date to read.
        if (selectedDate == null) {
            selectedDate = new Date();
        }
        birthdayTextView.setText(sdf.format(selectedDate));
        birthdayTextView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(selectedDate);

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        context,
                        PopupBirthdayGenderInput.this,
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH));

                DatePickerUtils.setOpenSelctionFromYear(datePickerDialog);
                datePickerDialog.show();
            }
        });

        maleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMale();
            }
        });

        femaleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFemale();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and the dialog closes whether or not one is set.
                if (onBirthdayGenderSetListener != null) {
                    onBirthdayGenderSetListener.onBirthdayGenderSet(selectedDate, gender);
                }
                dismiss();
            }
        });

        // Any value other than "female" (ignoring case), including null or empty, falls back to
        // male. For example, "FEMALE" selects female and "other" selects male.
        if (gender == null || gender.equals("") || !gender.equalsIgnoreCase("female")) {
            gender = "male";
            selectMale();
        } else {
            selectFemale();
        }
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);

        selectedDate = cal.getTime();

        birthdayTextView.setText(sdf.format(selectedDate));

    }

    /**
     * Needs setupView to have run, because it touches both label views.
     */
    public void selectMale() {
        maleTextView.setTextColor(getResources().getColor(R.color.gc_chat_color_5));
        femaleTextView.setTextColor(getResources().getColor(com.solrolor.view.R.color.theme_black));

        // The underline covers the whole localized label, from 0 to its length.
        SpannableString selectedGender = new SpannableString(getResources().getString(R.string.male));
        selectedGender.setSpan(new UnderlineSpan(), 0, selectedGender.length(), 0);
        maleTextView.setText(selectedGender);

        femaleTextView.setText(R.string.female);

        gender = "male";
    }

    public void selectFemale() {
        femaleTextView.setTextColor(getResources().getColor(R.color.gc_chat_color_5));
        maleTextView.setTextColor(getResources().getColor(com.solrolor.view.R.color.theme_black));

        SpannableString selectedGender = new SpannableString(getResources().getString(R.string.female));
        selectedGender.setSpan(new UnderlineSpan(), 0, selectedGender.length(), 0);
        femaleTextView.setText(selectedGender);

        maleTextView.setText(R.string.male);

        gender = "female";
    }

    /**
     * Styling follows this value only if it is set before setupView. Set later, it changes what OK
     * reports but not the labels.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * A null set before setup is replaced by today's date when the view is built.
     */
    public void setSelectedDate(Date date) {
        selectedDate = date;
    }

}
