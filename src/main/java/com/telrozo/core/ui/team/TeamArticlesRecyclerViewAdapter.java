/*
 * Shows NewsItem articles as rows with a headline, a relative time, an optional play badge and an
 * image. The caller's list is kept by reference, so getItemCount and each bind read its current
 * contents. getItem exposes entries to BaseRecyclerAdapter users.
 */
package com.telrozo.core.ui.team;

import android.content.Context;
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
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.ImageUtils;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;

import telrozo.cricket.live.R;

public class TeamArticlesRecyclerViewAdapter extends RecyclerView.Adapter implements BaseRecyclerAdapter
{
	private List<NewsItem> articles;
	
	
	public TeamArticlesRecyclerViewAdapter(List<NewsItem> articles)
	{
		// A null list is rejected up front, so getItem and getItemCount need no null check.
		if (articles == null)
		{
			throw new RuntimeException("Articles list can't be null");
		}
		
		this.articles = articles;
	}


	@Override
	public NewsItem getItem(int pos)
	{
		return articles.get(pos);
	}

	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type)
	{
	    ArticlesViewHolder vh = new ArticlesViewHolder(LayoutInflater
	        .from(parent.getContext())
	        .inflate(R.layout.team_article_item, parent, false));
	    return vh;
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		// The word "ago" is stripped from the relative time, so "3 hours ago" becomes "3 hours "
		// with its space kept. The play badge shows only for YouTube items.
		NewsItem item = articles.get(position);
		
		((ArticlesViewHolder)holder).txtArticleTitle.setText(item.getHeadline());
		((ArticlesViewHolder)holder).txtArticleTime.setText( DateUtils.getTimeSince(new Date(item.getDateTime())).replace("ago","") );
		((ArticlesViewHolder)holder).imgYoutubePlay.setVisibility(item.isYouTube() ? View.VISIBLE : View.GONE);
		// Any exception while building or starting an image load leaves the bundled placeholder
		// drawable in the view.
		try
		{
			// With no image URL, the item's own placeholder image is loaded in the 704x656
			// version.
			if (TextUtils.isEmpty(item.getImageUrl()))
			{
				Context context = ((ArticlesViewHolder)holder).imageView.getContext();
				Picasso.with(context).load(ImageUtils.createVersionedImageUrl(context, item.getImagePlaceholder(), "704x656")).placeholder(R.drawable.news_article_placeholder_bak).into(((ArticlesViewHolder)holder).imageView);
			}
			else
			{
				loadImage(((ArticlesViewHolder)holder).imageView, item.getImageUrl(), R.drawable.news_article_placeholder_bak);
			}
		}
		catch(Exception ex)
		{
			((ArticlesViewHolder)holder).imageView.setImageResource(R.drawable.news_article_placeholder_bak);
		}
	}


	/**
	 * Rewrites url with the 800x360 size template and loads it through Picasso. An empty url shows
	 * the placeholder resource directly.
	 */
	@SuppressWarnings({"SameParameterValue"})
	private void loadImage(final ImageView imageView, final String url, int placeHolderResource) throws Exception
	{
		if (!TextUtils.isEmpty(url))
		{
			Picasso.with(imageView.getContext()).load(ImageUtils.createUrlByTemplate(url, "800x360")).placeholder(placeHolderResource).into(imageView);
		}
		else
		{
			imageView.setImageResource(placeHolderResource);
		}
	}



	@Override
	public int getItemCount()
	{
	    return articles.size();
	}


	public static class ArticlesViewHolder extends RecyclerView.ViewHolder
	{
        @BindView(R.id.news_article_image)   ImageView imageView;
        @BindView(R.id.youtube_play_button)  ImageView imgYoutubePlay;
        @BindView(R.id.txt_article_title)    TextView  txtArticleTitle;
        @BindView(R.id.txt_article_time)     TextView  txtArticleTime;
		    
        public ArticlesViewHolder(View v)
        {
            super(v);
	        ButterKnife.bind(this, v);
        }
    }
	
}
