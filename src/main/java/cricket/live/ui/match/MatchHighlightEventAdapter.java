package cricket.live.ui.match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import telrozo.cricket.live.R;

/**
 * Spinner adapter of the highlight event names (R.array.live_match_highlights). It reuses the
 * innings spinner row with the flag hidden, so the text lines up with the innings spinner.
 */
public class MatchHighlightEventAdapter extends ArrayAdapter<String> {

    public MatchHighlightEventAdapter(Context context) {
        super(context, R.layout.match_innings_spinner_item, R.id.txt_inning);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return hideFlag(super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return hideFlag(super.getDropDownView(position, convertView, parent));
    }

    private View hideFlag(View view) {
        view.findViewById(R.id.img_team).setVisibility(View.INVISIBLE);
        return view;
    }
}
