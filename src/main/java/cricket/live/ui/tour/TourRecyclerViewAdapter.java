/*
 * Binds a tour stream's posts to list rows, one row per post in list order. Each row shows the
 * post image, the author avatar cropped to a circle, a bold underlined author name, the text, a
 * source icon, the elapsed time and an optional play marker. Tapping the author opens the author's
 * URL and the action button opens the post URL, both through an ACTION_VIEW intent. Images load
 * through Picasso, and clearImage resets any image slot whose source is absent.
 */
package cricket.live.ui.tour;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.util.CircleImageTransform;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.ImageUtils;
import com.squareup.picasso.Picasso;

import cricket.live.data.response.TourResponse;

import java.util.List;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class TourRecyclerViewAdapter extends RecyclerView.Adapter {

	/**
	 * Holds the list reference the fragment passed in, so the row count follows that list.
	 */
	private final List<TourResponse.TourFeedContent.Stream.Post> posts;

	public TourRecyclerViewAdapter(List<TourResponse.TourFeedContent.Stream.Post> posts) {
		this.posts = posts;
	}

	@Override
	public int getItemCount() {
		return posts.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tour_web_item, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {

		bindItemViewHolder((ItemViewHolder) holder, pos);

	}

	private void bindItemViewHolder(final ItemViewHolder holder, int pos) {
		// Any exception while binding is logged. The row keeps whatever its recycled views last
		// showed.
		try {
			final TourResponse.TourFeedContent.Stream.Post post = posts.get(pos);

			final Context ctx = holder.image.getContext();

			if (!TextUtils.isEmpty(post.getImage())) {
				Picasso.with(ctx)
						.load(post.getImage())
						.into(holder.image);
			} else {
				// A recycled row still holds the previous post's image and may have a load pending
				// for it; both are cleared so the row never shows another post's picture.
				clearImage(ctx, holder.image);
			}

			if (post.getAuthor() != null) {
				Picasso.with(ctx)
						.load(post.getAuthor().getImage())
						.transform(new CircleImageTransform())
						.into(holder.imgAuthor);
			} else {
				clearImage(ctx, holder.imgAuthor);
			}

			holder.text.setText(post.getText());

			// With no author the name is empty, and both spans cover zero characters, from 0 to 0.
			final SpannableString spannedName = new SpannableString(post.getAuthor() != null ? post.getAuthor().getName() : "");
			spannedName.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spannedName.length(), 0);
			spannedName.setSpan(new UnderlineSpan(), 0, spannedName.length(), 0);
			holder.txtAuthor.setText(spannedName);

			if (post.getSource() != null) {
				// The source icon URL is built for the 105x105 size passed to ImageUtils.
				Picasso.with(ctx)
						.load(ImageUtils.createVersionedImageUrl(ctx, post.getSource().getImage(), "105x105"))
						.into(holder.imgSource);
			} else {
				clearImage(ctx, holder.imgSource);
			}

			// If parsing or formatting throws, the catch below skips the remaining steps, so the
			// click handlers and play marker keep whatever the recycled row had.
			holder.txtDate.setText(DateUtils.getTimeSince(DateUtils.parseStringToDate(post.getDatetime())));

			// A null listener clears an author click handler left by a recycled row whose post had
			// an author.
			holder.author.setOnClickListener(post.getAuthor() == null ? null : new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(post.getAuthor().getUrl()));
					ctx.startActivity(intent);
				}
			});

			holder.imgPlay.setVisibility(post.getHasPlayButton() ? View.VISIBLE : View.GONE);

			holder.btnAction.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Checked at click time, so a post without a URL makes the button do nothing.
					if(TextUtils.isEmpty(post.getUrl())) {
						return;
					}
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(post.getUrl()));
					ctx.startActivity(intent);
				}
			});

		}
		catch (Exception ex) {
			Timber.e(ex, "Can't bind tour item");
		}
	}

	/**
	 * Cancelling first stops an earlier request for this view from filling it after it has been
	 * cleared.
	 */
	private static void clearImage(Context ctx, ImageView view) {
		Picasso.with(ctx).cancelRequest(view);
		view.setImageDrawable(null);
	}

	public static class ItemViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.author) View author;
		@BindView(com.smaato.soma.R.id.image) ImageView image;
		@BindView(butterknife.R.id.text) TextView text;
		@BindView(R.id.img_author) ImageView imgAuthor;
		@BindView(R.id.txt_author) TextView txtAuthor;
		@BindView(R.id.txt_date) TextView txtDate;
		@BindView(R.id.img_source) ImageView imgSource;
		@BindView(R.id.btn_action) View btnAction;
		@BindView(R.id.img_play) View imgPlay;

		public ItemViewHolder(View view) {
			super(view);

			ButterKnife.bind(this, view);

		}

	}

}
