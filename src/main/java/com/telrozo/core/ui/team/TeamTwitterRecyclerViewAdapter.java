/*
 * Shows a list of NewsItem tweets as rows with a headline, sub-headline, abstract text and an
 * avatar loaded with Picasso. The adapter keeps the list reference it is given, so item count and
 * positions follow that list.
 */
package com.telrozo.core.ui.team;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.NewsItem;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import telrozo.cricket.live.R;

public class TeamTwitterRecyclerViewAdapter extends RecyclerView.Adapter {
    private List<NewsItem> tweets;

    public TeamTwitterRecyclerViewAdapter(List<NewsItem> tweets) {
        // Rejecting null here means getItemCount, getItem and binding never need a null check.
        if (tweets == null) {
            throw new RuntimeException("Tweets list can't be null");
        }
        this.tweets = tweets;
    }

    public NewsItem getItem(int position) {
        return tweets.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.team_twitter_item, parent, false);
        // On phones each row is fixed at 300dp, converted to pixels for the device density. On
        // tablets the layout's own width is kept.
        if (!parent.getContext().getResources().getBoolean(R.bool.tablet)) {
            view.getLayoutParams().width = UIUtils.getPixelsForDip(parent.getContext(), 300.0F);
        }

        return new TwitterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsItem item = tweets.get(position);
        TwitterViewHolder viewHolder = ((TwitterViewHolder) holder);
        viewHolder.txtHeadline.setText(item.getHeadline());
        viewHolder.txtSubHeadline.setText(item.getSubHeadline());
        viewHolder.txtText.setText(item.getAbstractText());

        // Each row shares the small news placeholder as its loading and fallback image.
        loadImage(viewHolder.imgAvatar, item.getImageUrl(), R.drawable.news_normal_small_placeholder);
    }

    /**
     * A non-empty URL is rewritten with the "800x360" template and loaded with the placeholder
     * shown until the image arrives. An empty or null URL, or an exception while starting the
     * request, shows the placeholder directly.
     */
    private void loadImage(ImageView imageView, String url, int placeholder) {
        try {
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(imageView.getContext()).load(ImageUtils.createUrlByTemplate(url, "800x360"))
                        .placeholder(placeholder).into(imageView);
            } else {
                imageView.setImageResource(placeholder);
            }
        } catch (Exception e) {
            imageView.setImageResource(placeholder);
        }
    }

    @Override
    public int getItemCount() {
        return tweets.size();
    }

    /**
     * Holds the four row views, which ButterKnife fills through the generated binding class.
     */
    public static class TwitterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_twitter_avatar)
        ImageView imgAvatar;
        @BindView(R.id.txt_twitter_headline)
        TextView txtHeadline;
        @BindView(R.id.txt_twitter_sub_headline)
        TextView txtSubHeadline;
        @BindView(R.id.txt_twitter_text)
        TextView txtText;

        public TwitterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
