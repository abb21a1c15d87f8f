/*
 * Shows a series standings table as a list in which each group adds a title row followed by its
 * team rows, and one footer row ends the list. The constructor flattens the groups into items,
 * mixing String titles with Row objects. getItemViewType tells them apart by type and treats the
 * extra last position as the footer. Header rows show the shared column names, team rows show
 * position, team, legend colour and values, and the footer lists any legend entries.
 */
package cricket.live.ui.series;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.LadderLegend;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import cricket.live.data.response.SeriesProfileResponse;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

public class SeriesLadderRecyclerViewAdapter extends RecyclerView.Adapter {
  private final Context context;

  private SeriesProfileResponse.SeriesProfileFeedContent.Ladder data;
  /**
   * Example: groups A with two rows and B with one give [A, r1, r2, B, r3]; with the footer the
   * count is six and position five is the footer.
   */
  private List items = new ArrayList();
  /**
   * Adapter position whose separator is drawn in the highlighted colour; if several groups set a
   * positive separator index, the last one wins.
   */
  private int index;
  /**
   * Stays null when the ladder has no legend entries, which makes the footer an empty view.
   */
  private List<LadderLegend> legends;
  private final int dividerHighlightedColor;
  private final int dividerColor;

  public SeriesLadderRecyclerViewAdapter(Context context, SeriesProfileResponse.SeriesProfileFeedContent.Ladder data) {
    this.data = data;
    this.context = context;
    dividerHighlightedColor = context.getResources().getColor(R.color.divider_highlighted);
    dividerColor = context.getResources().getColor(R.color.divider);

    for (SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group group : data.getGroups()) {
      items.add(group.getTitle());
      if (group.getSeparatorIndex() > 0) {
        index = group.getSeparatorIndex();
      }
      items.addAll(group.getRows());
    }

    if (!Utils.isEmpty(data.getLegendList())) {
      legends = data.getLegendList();
    }
  }

  @Override
  public int getItemCount() {
    return items.size() + 1;
  }

  public Object getItem(int position) {
    if (position >= 0 && position < items.size()) {
      return items.get(position);
    }

    return null;
  }

  @Override
  public int getItemViewType(int position) {
    // getItem returns null for the footer position, so it fails the String check and is caught by
    // the last-position test.
    Object row = getItem(position);

    if (row instanceof String) {
      return 0;
    }

    if (position == getItemCount() - 1) {
      return 3;
    }

    return 2;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
    case 0: {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_ladder_header, parent, false);
      return new HeaderViewHolder(view);
    }

    // A switch may list default before another case: type 3 still reaches the footer branch, and
    // type 2 falls to default.
    default: {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.series_ladder_item, parent, false);
      return new ItemViewHolder(view);
    }

    case 3: {
      return createFooterViewHolder(parent);
    }
    }
  }

  private RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
    // Without legends a bare View fills the footer slot, so the last position still gets a holder.
    if (Utils.isEmpty(legends)) {
      return new FooterViewHolder(new View(parent.getContext()));
    }
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ladder_legenda_footer, parent, false);

    ViewGroup legendaContainer = view.findViewById(R.id.legenda_container);

    for (LadderLegend legend : legends) {
      View lView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ladder_legenda_view, legendaContainer, false);

      View box = lView.findViewById(R.id.ladder_legenda_box);

      TextView txt_ladder_legenda_title = lView.findViewById(R.id.txt_ladder_legenda_title);
      txt_ladder_legenda_title.setText(legend.getTitle());

      // A result of -1 leaves the box with the layout's own background.
      int color = UIUtils.parseColor(legend.getColor());
      if (color != -1) {
        box.setBackgroundColor(color);
      }

      legendaContainer.addView(lView);
    }


    return new FooterViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The footer's content is fixed when its holder is created, so type 3 needs no binding.
    if (getItemViewType(position) == 0) {
      onBindHeader((HeaderViewHolder) holder, position);
    } else if (getItemViewType(position) == 2) {
      onBindItem((ItemViewHolder) holder, position);
    }
  }

  private void onBindItem(ItemViewHolder holder, int position) {
    SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group.Row row = (SeriesProfileResponse.SeriesProfileFeedContent.Ladder.Group.Row) getItem(position);

    holder.txtPosition.setText(row.getPosition());

    // The team is looked up by its id as a string; when it is unknown, the name and image are
    // cleared so a recycled holder does not keep the previous team.
    Team team = SMApplicationCore.getInstance().getTeamById(String.valueOf(row.getTeamId()));
    if (team != null) {
      holder.txtTeamName.setText(team.getName());
      TeamImageManager2.getInstance().loadMedium(holder.imgTeam, row.getTeamId());
    } else {
      holder.txtTeamName.setText(null);
      holder.imgTeam.setImageDrawable(null);
    }

    // A null legend colour gives a transparent box; a non-null string must be in a form
    // Color.parseColor accepts, or it throws.
    holder.legendBox.setBackgroundColor(row.getLegendColor() != null ? Color.parseColor(row.getLegendColor()) : Color.TRANSPARENT);

    // Holders are reused, so old value views are removed before new ones are added; otherwise
    // values would pile up across binds.
    holder.containerValues.removeAllViews();
    for (String value : row.getValues()) {
      LayoutInflater               factory = LayoutInflater.from(holder.containerValues.getContext());
      TextView v = (TextView) factory.inflate(R.layout.series_ladder_value, holder.containerValues, false);
      v.setTextColor(context.getResources().getColor(R.color.dark_text));
      v.setTextSize(13f);
      v.setText(value);
      holder.containerValues.addView(v);
    }

    holder.separator.setBackgroundColor(index == position ? dividerHighlightedColor : dividerColor);
  }

  private void onBindHeader(HeaderViewHolder holder, int position) {
    String header = (String) getItem(position);

    // The top divider is hidden only on the first row of the list and shown above every later
    // group title.
    if(position == 0){
      holder.divider.setVisibility(View.GONE);
    } else {
      holder.divider.setVisibility(View.VISIBLE);
    }

    if (!TextUtils.isEmpty(header)) {
      holder.headerValue.setText(header);
    }

    holder.containerValues.removeAllViews();
    // Headers show the ladder's column names with the value layout's default styling, while team
    // rows override colour and size.
    for (String value : data.getColumns()) {
      LayoutInflater factory = LayoutInflater.from(holder.containerValues.getContext());
      TextView       v        = (TextView) factory.inflate(R.layout.series_ladder_value, holder.containerValues, false);
      v.setText(value);
      holder.containerValues.addView(v);
    }
  }

  public static class ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_position)
    TextView txtPosition;
    @BindView(R.id.txt_team_name)
    TextView txtTeamName;
    @BindView(R.id.img_team)
    ImageView imgTeam;
    @BindView(R.id.container_values)
    LinearLayout containerValues;
    @BindView(R.id.ladder_legend_box)
    View legendBox;
    @BindView(R.id.separator)
    View separator;

    public ItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public static class HeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_header_value)
    TextView headerValue;
    @BindView(R.id.container_values)
    LinearLayout containerValues;
    @BindView(R.id.top_divider)
    View divider;

    public HeaderViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View view) {
      super(view);
    }
  }
}
