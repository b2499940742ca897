// Stand-in for the Zendesk SDK's ticket screen zendesk.support.request.RequestActivity (not
// served): a plain form with a subject and a message. Send files a ticket with them and the
// builder's custom fields into the tickets the stand-in keeps (zendesk.support.Tickets) and closes
// with RESULT_OK; a form without a message is refused and stays open. Back closes it with
// RESULT_CANCELED.
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.CustomField;
import zendesk.support.Tickets;

public class RequestActivity extends Activity {

    private static final String EXTRA_FIELD_IDS = "zendesk.support.request.field_ids";
    private static final String EXTRA_FIELD_VALUES = "zendesk.support.request.field_values";

    private EditText subject;
    private EditText message;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        subject = new EditText(this);
        subject.setHint("Subject");
        message = new EditText(this);
        message.setHint("How can we help you?");
        message.setMinLines(4);
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> send());
        form.addView(subject);
        form.addView(message);
        form.addView(send);
        setContentView(form);
    }

    private void send() {
        String text = message.getText().toString().trim();
        if (text.isEmpty()) {
            message.setError("Please write your message");
            return;
        }
        // The Zendesk SDK's screen has no subject box and takes the subject from its builder; here
        // an empty subject becomes the message's first line, so "Hi\nmore" gives "Hi".
        String title = subject.getText().toString().trim();
        Tickets.file(title.isEmpty() ? text.split("\n")[0] : title, text, fields());
        // Unlike the Zendesk SDK, whose screen stays open on the conversation after sending, this
        // stub closes at once.
        setResult(RESULT_OK);
        finish();
    }

    private List<CustomField> fields() {
        long[] ids = getIntent().getLongArrayExtra(EXTRA_FIELD_IDS);
        String[] values = getIntent().getStringArrayExtra(EXTRA_FIELD_VALUES);
        List<CustomField> fields = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.length; i++) {
            fields.add(new CustomField(ids[i], values[i]));
        }
        return fields;
    }

    public static class Builder {
        private final List<CustomField> customFields = new ArrayList<>();

        public Builder withCustomFields(List<CustomField> fields) {
            customFields.addAll(fields);
            return this;
        }

        public Intent intent(Context context) {
            long[] ids = new long[customFields.size()];
            String[] values = new String[customFields.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = customFields.get(i).getId();
                values[i] = customFields.get(i).getValue();
            }
            return new Intent(context, RequestActivity.class)
                    .putExtra(EXTRA_FIELD_IDS, ids)
                    .putExtra(EXTRA_FIELD_VALUES, values);
        }
    }
}
