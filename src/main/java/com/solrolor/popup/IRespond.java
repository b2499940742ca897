/*
 * Callbacks a popup uses to hand back a chosen image URI or report that it closed.
 */
package com.solrolor.popup;

import android.net.Uri;

public interface IRespond {
    void cropImage(Uri uriImageSelected);

    void afterDismiss();
}
