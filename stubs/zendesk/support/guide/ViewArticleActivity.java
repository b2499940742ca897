// Stand-in for the Zendesk SDK's Help Center article screen
// zendesk.support.guide.ViewArticleActivity (not served). There is no Help Center here: the
// screen closes at once.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ViewArticleActivity extends Activity {
    private static final String EXTRA_ARTICLE_ID = "article_id";

    public static Builder builder(long articleId) {
        return new Builder(articleId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public static class Builder {
        private final long articleId;
        private boolean contactUsButtonVisible = true;

        Builder(long articleId) {
            this.articleId = articleId;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        public void show(Context context) {
            context.startActivity(new Intent(context, ViewArticleActivity.class).putExtra(EXTRA_ARTICLE_ID, articleId));
        }
    }
}
