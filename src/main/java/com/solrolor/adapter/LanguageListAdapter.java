/*
 * Shows a list of languages by name, with every row in one regular-weight font from app assets and
 * its flag icon hidden. Rows are recycled: a new row is inflated only when none is passed in, and
 * its two views are cached in the row's tag.
 */
package com.solrolor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolor.R;
import com.solrolor.model.Language;

import java.util.List;

public class LanguageListAdapter extends ArrayAdapter<Language> {

    private final Typeface noramlTypeface;

    public LanguageListAdapter(Context context, List<Language> languages) {
        // The base class's layout id goes unused, since getView inflates item_language itself.
        super(context, -1, languages);

        // Loading here reads the font asset once per adapter rather than once per row.
        noramlTypeface = Typeface.createFromAsset(context.getAssets(), "font/sf_pro/SFPRODISPLAYREGULAR.OTF");

    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_language, parent, false);
            holder = new ViewHolder();
            holder.txtLangName = convertView.findViewById(R.id.txt_lang_name);
            holder.iconFlag = convertView.findViewById(R.id.ic_country_flag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Language language = getItem(position);
        holder.txtLangName.setText(language.getName());

        holder.txtLangName.setTypeface(noramlTypeface);

        // Hidden on every bind, so no row shows a flag even if the layout makes it visible by
        // default.
        holder.iconFlag.setVisibility(View.GONE);
        return convertView;
    }

    private class ViewHolder {
        TextView txtLangName;
        ImageView iconFlag;
    }
}
