/*
 * Defines the binding contract for one contact row in a RecyclerView. A full bind stores the
 * contact and two flags, then calls populate. A payload bind hands only the changes to update.
 * Subclasses read the stored contact through getItem.
 */
package com.solrolor.connect.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolor.connect.model.item.Contact;

import java.util.List;

public abstract class BaseContactViewHolder extends RecyclerView.ViewHolder {

    private Contact item;
    private boolean canLoadImage;
    private boolean isLast;

    protected BaseContactViewHolder(View itemView) {
        super(itemView);
    }

    abstract void populate(Contact item);

    abstract void update(Contact contact, List<Object> payloads);

    public void bind(@NonNull Contact contact, boolean canLoadImage, boolean isLast) {
        this.item = contact;
        this.canLoadImage = canLoadImage;
        this.isLast = isLast;
        populate(contact);
    }

    /**
     * Leaves the stored item unchanged, so getItem still returns the contact from the last full
     * bind.
     */
    public void bind(@NonNull Contact contact, @NonNull List<Object> payloads) {
        update(contact, payloads);
    }

    protected Contact getItem() {
        return item;
    }

    public abstract boolean canSacrifice();

    public abstract View getForegroundView();
}
