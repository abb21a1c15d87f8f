/*
 * Recycler adapter that shows plain event strings, one per row, using the innings spinner row
 * layout. Each bound row puts its string in teamName and hides the team flag.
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

import com.telrozo.core.ui.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

public class MatchTimelineEventsAdapter extends RecyclerView.Adapter<MatchTimelineEventsAdapter.ViewHolder> implements BaseRecyclerAdapter<String> {
    /**
     * getItemCount and getItem read this list with no null check, so it starts out empty rather
     * than null.
     */
    private List<String> events = new ArrayList<>();

    /**
     * Always equals the list size; the list starts empty, so a new adapter reports zero rows.
     */
    @Override
    public int getItemCount() {
        return events.size();
    }

    @Override
    public String getItem(int position) {
        // A position outside 0..size-1 makes List.get throw IndexOutOfBoundsException.
        return events.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflator = LayoutInflater.from(parent.getContext());
        View view = inflator.inflate(R.layout.match_innings_spinner_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String data = getItem(position);
        holder.teamName.setText(data);
        // INVISIBLE rather than GONE keeps the image's space in the row, so the text stays where
        // it would sit beside a flag.
        holder.teamFlag.setVisibility(View.INVISIBLE);
    }

    /**
     * Holds the flag and title views, which ButterKnife binds from img_team and txt_inning when
     * the holder is constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_team) ImageView teamFlag;
        @BindView(R.id.txt_inning) TextView teamName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
