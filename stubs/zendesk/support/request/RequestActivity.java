// Stand-in for the Zendesk SDK's ticket screen zendesk.support.request.RequestActivity (not
// served). There is no Zendesk service here: the screen closes at once, so the caller gets
// RESULT_CANCELED.
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.CustomField;

public class RequestActivity extends Activity {

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public static class Builder {
        private final List<CustomField> customFields = new ArrayList<>();

        public Builder withCustomFields(List<CustomField> fields) {
            customFields.addAll(fields);
            return this;
        }

        public Intent intent(Context context) {
            return new Intent(context, RequestActivity.class);
        }
    }
}
