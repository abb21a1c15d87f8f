/*
 * Recycler adapter that lists innings, one per row. Each row shows the inning's title beside a
 * medium-size team image that TeamImageManager2 loads from the inning's team id. Rows use the
 * innings spinner layout with a holder whose two views ButterKnife binds on construction.
 */
package cricket.live.ui.match;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseRecyclerAdapter;

import cricket.live.data.MatchDetails;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

public class MatchTimelineInnigsAdapter extends RecyclerView.Adapter<MatchTimelineInnigsAdapter.ViewHolder> implements BaseRecyclerAdapter<MatchDetails.Inning> {
    /**
     * getItemCount and getItem read this list with no null check, so it starts out empty rather
     * than null.
     */
    private List<MatchDetails.Inning> data = new ArrayList<>();


    @Override
    public int getItemCount() {
        // The list starts empty, so a new adapter reports zero rows.
        return data.size();
    }

    @Override
    public MatchDetails.Inning getItem(int position) {
        // A position outside 0..size-1 makes List.get throw IndexOutOfBoundsException.
        return data.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflator = LayoutInflater.from(parent.getContext());
        View view = inflator.inflate(R.layout.match_innings_spinner_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This local variable shadows the list field of the same name, so from here on data means
        // the single inning at this position.
        MatchDetails.Inning data = getItem(position);
        holder.teamName.setText(data.getTitle());
        // The image is loaded into the bound holder's flag view on every bind, so a recycled row
        // shows the current inning's team rather than the previous one.
        TeamImageManager2.getInstance().loadMedium(holder.teamFlag, Integer.valueOf(data.getTeamId()));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_team) ImageView teamFlag;
        @BindView(R.id.txt_inning) TextView teamName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
