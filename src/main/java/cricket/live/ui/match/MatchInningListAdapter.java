/*
 * Binds each innings to a spinner row and its dropdown row through one shared routine, so both
 * show the same title and flag. The rows come from the ArrayAdapter base, which inflates or reuses
 * the layout.
 */
package cricket.live.ui.match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrozo.core.image.TeamImageManager2;

import cricket.live.data.MatchDetails;

import telrozo.cricket.live.R;

/**
 * Spinner adapter of a match's innings: each row shows the innings title and the batting team's
 * flag (layout match_innings_spinner_item).
 */
public class MatchInningListAdapter extends ArrayAdapter<MatchDetails.Inning> {

    public MatchInningListAdapter(Context context) {
        super(context, R.layout.match_innings_spinner_item, R.id.txt_inning);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindInning(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindInning(position, super.getDropDownView(position, convertView, parent));
    }

    /**
     * Sets the title after the base class has filled the text view, so the innings title replaces
     * the text the base bound from the item.
     */
    private View bindInning(int position, View view) {
        MatchDetails.Inning inning = getItem(position);
        ((TextView) view.findViewById(R.id.txt_inning)).setText(inning.getTitle());
        TeamImageManager2.getInstance().loadMedium((ImageView) view.findViewById(R.id.img_team), Integer.valueOf(inning.getTeamId()));
        return view;
    }
}
