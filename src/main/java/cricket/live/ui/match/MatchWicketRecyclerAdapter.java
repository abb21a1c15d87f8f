/*
 * Recycler adapter for fall-of-wicket entries. Each row is a container into which one TextView is
 * inflated and added for each value string of its entry, in list order. The list is taken as given
 * by the constructor and is read on every count and bind.
 */
package cricket.live.ui.match;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cricket.live.data.MatchDetails;

import java.util.List;

import telrozo.cricket.live.R;

public class MatchWicketRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null, because getItemCount reads its size with no check.
     */
    private List<MatchDetails.Inning.Scorecard.FallOfWicket> fallOfWicket;

    public MatchWicketRecyclerAdapter(List<MatchDetails.Inning.Scorecard.FallOfWicket> fallOfWicket) {
        this.fallOfWicket = fallOfWicket;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.match_scorecard_wicket_row, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int i) {
        ItemViewHolder holder = (ItemViewHolder) holder1;
        // Clears the views left from the holder's previous use; without this, a recycled row would
        // keep its old values ahead of the new ones.
        holder.containerRows.removeAllViews();
        List<String> valueList = fallOfWicket.get(i).getValues();
        // Example: values [a, b, c] inflate match_wicket_value, then match_wicket_value_full, then
        // match_wicket_value.
        int j = 0;
        for (String value : valueList) {

            LayoutInflater layoutInflater = LayoutInflater.from(holder.containerRows.getContext());
            // The second value uses the full-width layout
            TextView view = (TextView) layoutInflater.inflate(j == 1 ? R.layout.match_wicket_value_full : R.layout.match_wicket_value, holder.containerRows, false);
            view.setText(value);
            j++;
            // The view is inflated with attachToRoot false and added here, so it takes the
            // container's layout params without being attached twice.
            holder.containerRows.addView(view);

        }
    }

    @Override
    public int getItemCount() {
        return fallOfWicket.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container_rows) ViewGroup containerRows;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
