/*
 * Shows up to eight team icons in a grid. Each list entry is read as a numeric team id, and its
 * image is loaded into a cell whose size comes from the card width split across the span count,
 * with fixed dip-based padding. Holder views are bound through ButterKnife when each holder is
 * built.
 */
package cricket.live.ui.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.util.UIUtils;

import java.util.List;

import telrozo.cricket.live.R;

class TeamIconGridAdapter extends RecyclerView.Adapter<TeamIconGridAdapter.ItemViewHolder> {


    private int cardWidth;

    private int spanCount;

    private List<String> teams;
    private int padding;

    public TeamIconGridAdapter(Context context, List<String> teams, int itemWidth,int spanCount, int gutter) {
        this.teams = teams;
        this.cardWidth = itemWidth;

        this.spanCount = spanCount;
        // Converted from 3 dip to pixels once here, then reused for every bound cell.
        this.padding = UIUtils.getPixelsForDip(context, 3.0F);


    }

    @Override
    public int getItemCount() {
        int size = teams.size();
        // Caps the grid at eight cells: a list of 12 teams shows the first 8, while a list of 5
        // shows all 5.
        if (size >= 8) {
            return 8;
        }

        return size;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Context context = holder.image.getContext();
        Pair imageSize = getImageSize();
        // Surrounding whitespace is trimmed before parsing, and an entry that is not an integer
        // throws NumberFormatException.
        int teamId = Integer.valueOf(teams.get(position).trim());
        TeamImageManager2.getInstance().load(holder.image, teamId, (int) imageSize.first, (int) imageSize.second, true);

        holder.image.setPadding(padding, padding, padding, padding);

    }

    private Pair getImageSize() {
        // Worked example: cardWidth 300 with spanCount 4 gives width 75 and height 50 (75 / 1.5).
        // A spanCount of 0 throws ArithmeticException.
        int totalSpace = cardWidth / spanCount;
        Integer width = totalSpace;
        Integer height = (int) ((double) totalSpace / 1.5);
        return new Pair<>(width, height);
    }




    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.smaato.soma.R.id.image)
        ImageView image;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
