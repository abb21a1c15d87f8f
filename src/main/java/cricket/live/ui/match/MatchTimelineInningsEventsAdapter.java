/*
 * Recycler adapter that shows innings first and plain event strings after them in one list.
 * Positions 0 to data.size()-1 map to innings, and the rest map to events shifted down by
 * data.size(). getItemViewType marks inning rows as 1 and event rows as 0, while both types share
 * one layout and holder. Inning rows show the title and a visible team image; event rows show the
 * text and hide the image.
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

public class MatchTimelineInningsEventsAdapter extends RecyclerView.Adapter<MatchTimelineInningsEventsAdapter.ViewHolder> implements BaseRecyclerAdapter{

    /**
     * Innings occupy the front of the combined list.
     */
    private List<MatchDetails.Inning> data = new ArrayList<>();
    /**
     * Both lists are read with no null check, so both start out empty rather than null.
     */
    private List<String> events = new ArrayList<>();

    @Override
    public int getItemCount() {
        // Example: 2 innings and 3 events give 5 rows.
        return data.size() + events.size();
    }

    @Override
    public Object getItem(int position) {
        // Example with 2 innings: position 1 returns data.get(1), and position 3 returns
        // events.get(3 - 2) = events.get(1).
        if(position>= 0 && position< data.size()){
            return data.get(position);
        }else {
            int eventPosition = position- data.size();
            return events.get(eventPosition);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflator = LayoutInflater.from(parent.getContext());
        View view = inflator.inflate(R.layout.match_innings_spinner_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the type number differs, not the layout, so onCreateViewHolder ignores viewType.
        return position < data.size() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object dataObj = getItem(position);
        // An inning row also passes the view-type check below, because both tests rest on position
        // < data.size().
        if (dataObj instanceof MatchDetails.Inning) {
            MatchDetails.Inning data = (MatchDetails.Inning) getItem(position);
            if (getItemViewType(position) == 1) {
                holder.teamName.setText(data.getTitle());
                holder.teamFlag.setVisibility(View.VISIBLE);
                TeamImageManager2.getInstance().loadMedium(holder.teamFlag, Integer.valueOf(data.getTeamId()));
            }
        } else {
            String data = (String) getItem(position);
            holder.teamName.setText(data);
            // INVISIBLE rather than GONE keeps the image's space, so event text sits where inning
            // titles do.
            holder.teamFlag.setVisibility(View.INVISIBLE);
        }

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
