/*
 * Renders one rating row. The rank, name, fact, badge image and rank-change indicator are filled
 * from the row, and the unlocked flag then overrides parts of that. A locked row shows a lock
 * icon, hides the rank change, passes true to the avatar view and dims the name. The builder-style
 * initTextColor and setOnItemClickListener must be called after create and before bind, because
 * bind uses the colours and invokes the listener on click.
 */
package com.solrolor.regionrating;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolor.R;
import com.solrolor.databinding.RegionRatingItemBinding;
import com.solrolor.sdk.v2.RegionRatingBadge;
import com.solrolor.sdk.v2.RegionRatingRow;

class RegionRatingListViewHolder extends RecyclerView.ViewHolder {

    private RegionRatingItemBinding binding;
    private View itemView;

    private int textColorActivated;
    private int textColorDeactivated;

    private OnItemClickListener listener;

    private RegionRatingListViewHolder(RegionRatingItemBinding binding) {
        super(binding.getRoot());
        this.itemView = binding.getRoot();
        this.binding = binding;
    }

    /**
     * The layout is inflated with attachToRoot false, because RecyclerView attaches item views
     * itself.
     */
    static RegionRatingListViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RegionRatingItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.region_rating_item, parent, false);
        return new RegionRatingListViewHolder(binding);
    }

    RegionRatingListViewHolder initTextColor(int activated, int deactivated) {
        this.textColorActivated = activated;
        this.textColorDeactivated = deactivated;

        return this;
    }

    RegionRatingListViewHolder setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;

        return this;
    }

    void bind(RegionRatingRow rankingRow, boolean unlocked) {
        Resources resources = itemView.getContext().getResources();

        // Concatenation turns the place into a string, so setText receives text rather than a
        // number.
        binding.tvRank.setText(rankingRow.profile.regionRatingPlace + "");
        binding.tvName.setText(rankingRow.profile.firstName);
        binding.tvFact.setText(rankingRow.text);

        // need to set to VISIBLE again
        binding.imgRatingBadge.setVisibility(View.VISIBLE);

        // Any other badge, including null, hides the image. This is why it was made visible again
        // first for recycled views.
        if (rankingRow.badge == RegionRatingBadge.SOCIALITE) {
            binding.imgRatingBadge.setImageResource(R.drawable.ic_socialit_badge);
        } else if (rankingRow.badge == RegionRatingBadge.STARLETTE) {
            binding.imgRatingBadge.setImageResource(R.drawable.ic_starlette_badge);
        } else if (rankingRow.badge == RegionRatingBadge.SUPERSTAR) {
            binding.imgRatingBadge.setImageResource(R.drawable.ic_superstar_badge);
        } else {
            binding.imgRatingBadge.setVisibility(View.GONE);
        }

        // change may be null. Null and zero both hide the indicator. A change of -3 shows the red
        // down arrow with the text 3, and a change of 5 shows the green up arrow with 5.
        if (rankingRow.change != null && rankingRow.change != 0) {
            if (rankingRow.change > 0) {
                binding.layoutRankChange.setVisibility(View.VISIBLE);
                binding.imgRankChange.setImageResource(R.drawable.ic_up_arrow_green);
                binding.tvRankChange.setText(String.valueOf(rankingRow.change));
                binding.tvRankChange.setTextColor(resources.getColor(R.color.rank_change_green));
            } else if (rankingRow.change < 0) {
                binding.layoutRankChange.setVisibility(View.VISIBLE);
                binding.imgRankChange.setImageResource(R.drawable.ic_down_arrow_red);
                binding.tvRankChange.setText(String.valueOf(Math.abs(rankingRow.change)));
                binding.tvRankChange.setTextColor(resources.getColor(R.color.rank_change_red));
            }
        } else {
            binding.layoutRankChange.setVisibility(View.GONE);
        }

        // Locked rows never show the rank change, even when it is nonzero. Unlocked rows show it
        // again for nonzero changes, because a recycled view may have been hidden by an earlier
        // locked bind.
        if (unlocked) {
            binding.imgProfileLocked.setVisibility(View.GONE);
            if (rankingRow.change != null && rankingRow.change != 0) {
                binding.layoutRankChange.setVisibility(View.VISIBLE);
            }
            binding.imgAvatar.setUrl(rankingRow.profile.getAvatar(), false);
            binding.tvName.setTextColor(textColorActivated);
        } else {
            binding.imgProfileLocked.setVisibility(View.VISIBLE);
            binding.layoutRankChange.setVisibility(View.GONE);
            binding.imgAvatar.setUrl(rankingRow.profile.getAvatar(), true);
            binding.tvName.setTextColor(textColorDeactivated);
        }

        // The listener is replaced on every bind, so a recycled view reports the row bound last. A
        // listener must have been set, otherwise the tap throws.
        binding.rootLayout.setOnClickListener(v -> listener.onItemClick(rankingRow, unlocked));
    }

}
