/*
 * Shows a grid of teams with one cell per entry in data, each inflated from the same cell layout
 * with a name and an image. Position 0 is always drawn as an "All" cell with the app icon,
 * whatever team sits there. Every other position shows its team's name and loads its image by
 * numeric id.
 */
package cricket.live.ui.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.Team;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Team}.
 */
public class FavouritesTeamRecyclerViewAdapter extends RecyclerView.Adapter<FavouritesTeamRecyclerViewAdapter.ViewHolder> implements BaseRecyclerAdapter<Team> {

    /**
     * The entry at index 0 is displayed as "All", so teams that show their own names start at
     * index 1.
     */
    private List<Team> data = new ArrayList<>();

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Team getItem(int position) {
        // Positions at or past the end throw a RuntimeException here; negative positions reach
        // List.get and throw there.
        if (position >= data.size())
            throw new RuntimeException("Index out of range");
        return data.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favourites_team_grid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Team item = getItem(position);
        holder.favTeamName.setText(position == 0 ? "All" : item.getName());

        if (position == 0) {
            holder.favTeamImage.setImageResource(R.mipmap.app_icon);
        } else {
            // The team id must be a decimal string, because Integer.parseInt throws otherwise.
            TeamImageManager2.getInstance().loadMedium(holder.favTeamImage, Integer.parseInt(item.getId()));
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.favourites_team_image)
        ImageView favTeamImage;

        @BindView(R.id.favourites_team_name)
        TextView favTeamName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
