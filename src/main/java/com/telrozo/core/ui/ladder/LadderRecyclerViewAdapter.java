/*
 * Feeds a sectioned ladder table to a RecyclerView laid out by SuperSLiM's GridSLM. Adapter
 * positions hold section headers, team rows and one trailing footer. LadderSort decides which
 * positions are headers and which team id each row shows, and rows come from a map keyed by team
 * id. Each item holder gets its column views once, built from the tab's column list, and each bind
 * then fills them from the row's values for tabIndex. Because of this, column order in the
 * LadderTab and value order in every row must agree. Headers rebuild their column titles on every
 * bind, and the footer lists the legends with their colours.
 */
package com.telrozo.core.ui.ladder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.LadderColumn;
import com.telrozo.core.data.types.LadderLegend;
import com.telrozo.core.data.types.LadderRow;
import com.telrozo.core.data.types.LadderSort;
import com.telrozo.core.data.types.LadderTab;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;
import com.tonicartos.superslim.GridSLM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

import telrozo.cricket.live.R;

import timber.log.Timber;

class LadderRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Index into each row's values that picks the list shown in the columns.
     */
    private int tabIndex;
    private LadderTab ladderTab;
    /**
     * Maps adapter positions to headers, section titles, row numbers, separators and team ids.
     */
    private LadderSort ladderSort;

    private boolean isTablet = false;
    private boolean isRowClickable = true;
    /**
     * Keyed by team id, so a later row with the same team id replaces an earlier one.
     */
    private SparseArray<LadderRow> ladderRows = new SparseArray<>();
    private List<LadderLegend> legends;
    private Context ctx;

    private int dividerHighlightedColor;
    private int dividerColor;
    /**
     * Pixel sizes converted once from dp: tablet flag width and height, label width, and label
     * padding.
     */
    private int dp22, dp15, dp64, dp4;

    public LadderRecyclerViewAdapter(Context context, LadderTab ladderTab, LadderSort ladderSort, ArrayList<LadderRow> items, ArrayList<LadderLegend> legends, int tabIndex, boolean isRowClickable) {
        super();
        this.ladderSort = ladderSort;
        this.ladderTab = ladderTab;
        this.tabIndex = tabIndex;
        this.legends = legends;
        this.isTablet = context.getResources().getBoolean(R.bool.tablet);
        this.isRowClickable = isRowClickable;
        this.ctx = context;

        dividerHighlightedColor = context.getResources().getColor(R.color.divider_highlighted);
        dividerColor = context.getResources().getColor(R.color.divider);
        dp22 = UIUtils.getPixelsForDip(context, 22f);
        dp15 = UIUtils.getPixelsForDip(context, 15f);
        dp64 = UIUtils.getPixelsForDip(context, 64f);
        dp4 = UIUtils.getPixelsForDip(context, 4f);
        for (LadderRow v : items) {
            ladderRows.put(v.getTeamId(), v);
        }
    }

    @Override
    public int getItemCount() {
        // One slot per team row, one per section header, plus the footer; for example, 10 teams in
        // 2 sections gives 10 + 2 + 1 = 13 positions.
        return ladderSort.getItemsCount() + ladderSort.getSortSections().size() + 1;
    }

    /**
     * Takes a row index that counts no headers, asks LadderSort for the team id at that index, and
     * returns the mapped row. Negative indexes return null, and so does a team id with no row in
     * the map.
     */
    public LadderRow getItem(int itemsPosition) {
        if (itemsPosition < 0)
            return null;
        return ladderRows.get(ladderSort.getTeamIdItem(itemsPosition));
    }

    /**
     * Turns an adapter position into a row index by subtracting the headers LadderSort counts
     * before it; for example, position 5 with 2 earlier headers gives row 3.
     */
    public int getItemPosition(int adapterPosition) {
        if (ladderSort == null)
            return adapterPosition;
        return adapterPosition - ladderSort.getHeadersCountBefore(adapterPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a header, type 2 is the last position (the footer), and type 1 is everything
        // else. The header test runs first, so a header at the last position would still be type
        // 0.
        return ladderSort.isHeader(position) ? 0 : position == getItemCount() - 1 ? 2 : 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return createHeaderViewHolder(parent);
            case 2:
                return createFooterViewHolder(parent);
            default:
                return createItemViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The footer is skipped here because its content is fully built when its holder is
        // created.
        switch (getItemViewType(position)) {
            case 0:
                bindHeaderViewHolder((HeaderViewHolder) viewHolder, position);
                break;
            case 1:
                bindItemViewHolder((ItemViewHolder) viewHolder, position);
                break;
            default:
                break;
        }

        final View view = viewHolder.itemView;

        // Every holder, the footer included, gets GridSLM params whose first position is the index
        // of its section header; GridSLM uses this to group the view with its section.
        final GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(view.getLayoutParams());

        lp.setFirstPosition(ladderSort.getHeaderIndex(position));
        view.setLayoutParams(lp);
    }

    private RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.ladder_header,
                parent, false);

        HeaderViewHolder viewHolder = new HeaderViewHolder(view);
        return viewHolder;
    }

    private void bindHeaderViewHolder(HeaderViewHolder viewHolder, int position) {
        // Rebuilds the header from scratch on each bind: an optional group title bar, an optional
        // section title, then one title view per column, chained left to right.
        String sectionTitle = ladderSort.getSectionTitle(position);
        String groupTitle = ladderSort.getSectionGroupTitle(position);
        // The group title bar shows only when LadderSort gives a non-empty group title for this
        // position, and is removed from layout otherwise.
        if (!TextUtils.isEmpty(groupTitle)) {
            viewHolder.groupHeader.setVisibility(View.VISIBLE);
            ((TextView) viewHolder.groupHeader.findViewById(R.id.text)).setBackground(new ColorDrawable(ctx.getResources().getColor(R.color.main_background_light)));
            ((TextView) viewHolder.groupHeader.findViewById(R.id.text)).setText(groupTitle);
        } else {
            viewHolder.groupHeader.setVisibility(View.GONE);
        }

        TextView prevView = null;
        // A recycled header still holds the children from its last bind, so they are cleared
        // before new ones are added.
        viewHolder.container.removeAllViews();

        // The section title takes the first slot only on tablets or in the long team style.
        // Otherwise prevView stays null, and the first column title is aligned to the parent's
        // left.
        if (isTablet || "long".equals(ladderTab.getTeamStyle())) {
            View view = LayoutInflater.from(viewHolder.itemView.getContext()).inflate(R.layout.ladder_header_title, viewHolder.container, false);
            ((TextView) view).setText(sectionTitle);
            viewHolder.container.addView(view);
            prevView = (TextView) view;
        }

        float percent = getColumnWidthPercent(ladderTab);

        int counter = 0;

        for (LadderColumn col : ladderTab.getLadderColumns()) {
            TextView textView = (TextView) LayoutInflater.from(viewHolder.itemView.getContext()).inflate(R.layout.sm_feed_item_table_row_text_item, viewHolder.container, false);
            // Ids start at 100 so each title has its own non-zero id for the next title's RIGHT_OF
            // rule; for example, three columns get 100, 101 and 102.
            textView.setId(++counter + 99);
            textView.setText(col.getTitle());
            viewHolder.container.addView(textView, createLayoutParams(prevView, percent));

            prevView = textView;
        }
    }

    private RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {

        ItemViewHolder vh = new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sm_ladder_row_short_name_phone2, parent, false));

        // The listener reads back the row index that bindItemViewHolder stores as the view tag,
        // and passes that row to LadderFragment.startTeamActivity.
        if (!this.isRowClickable) {
            vh.itemView.setOnClickListener(view -> LadderFragment.startTeamActivity(view.getContext(), getItem((int) view.getTag())));
        }

        // Columns are created once per holder here, and binding only fills them, so every row
        // assumes the current ladderTab's column set.
        createColumns(parent, vh);
        return vh;
    }

    private void bindItemViewHolder(ItemViewHolder holder, int position) {
        // Uses the same header offset as getItemPosition; the resulting row index drives the
        // lookup, the row number, the separator and the click tag.
        int pos = position - ladderSort.getHeadersCountBefore(position);
        LadderRow item = getItem(pos);
        if (item == null)
            return;
        // A row without a legend colour gets a transparent box; otherwise the string goes through
        // Color.parseColor, which takes forms such as "#RRGGBB".
        holder.legendaBox.setBackgroundColor(item.getLegendColor() != null ? Color.parseColor(item.getLegendColor()) : Color.TRANSPARENT);

        holder.txtNumber.setText(String.valueOf(ladderSort.getRowNumber(pos)));
        // The line is drawn in the highlighted colour where LadderSort marks a separator for this
        // row.
        holder.separator.setBackgroundColor(ladderSort.hasSeparatorLine(pos) ? dividerHighlightedColor : dividerColor);
        holder.itemView.setTag(pos);

        setupTeamName(holder, item);
        setupTeamFlag(holder, item);
        bindColumns(holder, item);
    }

    /**
     * Pairs each value of the row's list for tabIndex with the column at the same index. That list
     * must therefore be no longer than the tab's column list.
     */
    private void bindColumns(ItemViewHolder holder, LadderRow item) {
        int colIdx = 0;

        // The raw-List cast treats this entry as a list of strings without a checked conversion.
        for (String value : (List<String>) (List) item.getValues().get(tabIndex)) {
            String colType = ladderTab.getLadderColumns().get(colIdx).getColumn();

            // Columns of other types are skipped, but colIdx still advances, which keeps later
            // values paired with their columns.
            switch (colType) {
                case "text":
                    setupTextViewValue(holder, colIdx, value);
                    break;
                case "teams":
                    bindTeamsView(holder, item, value);
                    break;
                case "form":
                    setupFormValue(holder, colIdx, value);
                    break;
            }

            colIdx++;

        }
    }

    /**
     * Picks the background from the first letter: 'L' uses the lose colour, 'D' deuce, 'W' win,
     * and anything else white. The "-" value gets black text, and all others get white text; for
     * example, "W" is white text on the win colour.
     */
    private void setupFormValue(ItemViewHolder holder, int colIdx, String value) {
        TextView t = (TextView) holder.textViews.get(colIdx);
        t.setText(value);
        t.setTextColor(!value.equals("-") ? Color.WHITE : Color.BLACK);
        int bgColor = t.getContext().getResources().getColor(value.charAt(0) == 'L' ? R.color.lose : value.charAt(0) == 'D' ? R.color.deuce : value.charAt(0) == 'W' ? R.color.win : android.R.color.white);
        t.setBackgroundColor(bgColor);
    }

    private void setupTextViewValue(ItemViewHolder holder, int colIdx, String value) {
        ((TextView) holder.textViews.get(colIdx)).setText(value);
    }

    /**
     * Chains the column views to the right of the team name inside rowContainer and gives them ids
     * 1, 2, 3 and so on for the RIGHT_OF rules. textViews keys take the counter before it is
     * incremented, so the first view created is key 0. A key matches the column index used by
     * bindColumns only while every earlier column is text, teams or form.
     */
    private void createColumns(ViewGroup parent, ItemViewHolder holder) {
        holder.textViews = new HashMap<>(ladderTab.getLadderColumns().size());
        View prevView = holder.txtTeamName;
        float percent = getColumnWidthPercent(ladderTab);
        int counter = 0;
        for (LadderColumn col : ladderTab.getLadderColumns()) {
            View view = null;
            switch (col.getColumn()) {
                case "text":
                    view = createTextView(parent, holder, col, counter);
                    break;
                case "teams":
                    view = createTeamsView(parent, holder, col);
                    break;
                case "form":
                    view = createFormView(parent, holder, counter);
                    break;
            }

            // A column of unknown type makes no view, uses no id and leaves prevView unchanged.
            if (view != null) {
                view.setId(++counter);
                holder.rowContainer.addView(view, createLayoutParams(prevView, percent));
                prevView = view;
            }
        }
    }

    /**
     * When Utils.isEmpty reports no legends, the footer is a bare View, so the last position still
     * exists but shows nothing.
     */
    private RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        if (Utils.isEmpty(legends))
            return new FooterViewHolder(new View(parent.getContext()));

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ladder_legenda_footer, parent, false);
        ViewGroup ladderLegendaContainer = view.findViewById(R.id.legenda_container);
        for (LadderLegend legend : legends) {
            View legendView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ladder_legenda_view, ladderLegendaContainer, false);
            View legendaBox = legendView.findViewById(R.id.ladder_legenda_box);
            TextView txtLegendaTitle = legendView.findViewById(R.id.txt_ladder_legenda_title);
            txtLegendaTitle.setText(legend.getTitle());

            // A result of -1 is taken as no usable colour, and the box keeps the background from
            // its layout.
            int color = UIUtils.parseColor(legend.getColor());
            if (color != -1) {
                legendaBox.setBackgroundColor(color);
            }

            ladderLegendaContainer.addView(legendView);
        }

        return new FooterViewHolder(view);
    }

    /**
     * Places a view right of prevView, or at the parent's left when there is none, and gives its
     * width as a fraction of the parent.
     */
    private PercentRelativeLayout.LayoutParams createLayoutParams(View prevView, float percent) {
        PercentRelativeLayout.LayoutParams lp = new PercentRelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (prevView != null) {
            lp.addRule(PercentRelativeLayout.RIGHT_OF, prevView.getId());
        } else {
            lp.addRule(PercentRelativeLayout.ALIGN_PARENT_LEFT, -1);
        }
        // -1 is RelativeLayout's TRUE value for rules that take no anchor id.
        lp.addRule(PercentRelativeLayout.CENTER_IN_PARENT, -1);
        lp.getPercentLayoutInfo().widthPercent = percent;
        return lp;
    }

    /**
     * Splits the share of row width left for columns evenly and returns it as a fraction. The
     * short style gives columns 100%. The long style gives 60% on phones or 80% on tablets, which
     * matches the 40% or 20% that setupTeamName gives the name. For example, long style on a phone
     * with 4 columns gives 60 / 4 = 15, then 15 / 100 = 0.15.
     */
    private float getColumnWidthPercent(LadderTab ladderTab) {
        int size = ladderTab.getLadderColumns().size();

        float percent = 100f;
        if ("long".equals(ladderTab.getTeamStyle())) {
            percent = isTablet ? 80f : 60f;
        }
        percent /= size;
        percent /= 100;
        return percent;
    }

    /**
     * The form cell is a layout with a background. Its inner text view is stored under counter so
     * that setupFormValue can set its text and colour.
     */
    private View createFormView(ViewGroup parent, ItemViewHolder holder, int counter) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sm_ladder_list_item_text_with_bg, parent, false);
        TextView textView = view.findViewById(R.id.ladder_team_name);
        holder.textViews.put(counter, textView);
        return view;
    }

    /**
     * Adds five team image slots and five home icons to the holder's lists, in order.
     * bindTeamsView indexes both lists by position in the team id list.
     */
    private View createTeamsView(ViewGroup parent, ItemViewHolder holder, LadderColumn col) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.ladder_next5, parent, false);

        holder.imgTeamViews.add(view.findViewById(R.id.img_team_1));
        holder.imgTeamViews.add(view.findViewById(R.id.img_team_2));
        holder.imgTeamViews.add(view.findViewById(R.id.img_team_3));
        holder.imgTeamViews.add(view.findViewById(R.id.img_team_4));
        holder.imgTeamViews.add(view.findViewById(R.id.img_team_5));

        holder.imgHomeViews.add(view.findViewById(R.id.img_home_icon_1));
        holder.imgHomeViews.add(view.findViewById(R.id.img_home_icon_2));
        holder.imgHomeViews.add(view.findViewById(R.id.img_home_icon_3));
        holder.imgHomeViews.add(view.findViewById(R.id.img_home_icon_4));
        holder.imgHomeViews.add(view.findViewById(R.id.img_home_icon_5));

        return view;
    }

    /**
     * Text cells are built in code, stored under counter, centred, and made bold when the column
     * asks for it. Label columns are wrapped by createLabelContainer, and the wrapper gets the id
     * and layout params, while textViews still points at the inner TextView.
     */
    private View createTextView(ViewGroup parent, ItemViewHolder holder, LadderColumn col, int counter) {
        Context context = parent.getContext();
        TextView view = new TextView(context);
        view.setTextColor(parent.getContext().getResources().getColor(R.color.dark_text));

        holder.textViews.put(counter, view);
        view.setGravity(Gravity.CENTER);

        if (col.isBold()) {
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        }

        if (col.isLabel()) {
            return createLabelContainer(col, context, view);
        }

        return view;
    }

    /**
     * Turns the text view into a fixed-width label, coloured by Color.parseColor of the column's
     * label colour and right-aligned in a horizontal LinearLayout. A click on the inflated
     * container opens the column's Android URL through clickUrl.
     */
    private LinearLayout createLabelContainer(LadderColumn col, Context context, TextView view) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.RIGHT);
        ViewGroup container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.ladder_label_container, linearLayout, false);

        view.setBackgroundColor(Color.parseColor(col.getLabelColour()));
        view.setTextColor(context.getResources().getColor(android.R.color.white));
        view.setPadding(dp4, dp4, dp4, dp4);
        view.setWidth(dp64);
        container.setOnClickListener(labelView -> clickUrl(labelView.getContext(), col.getAndroidUrl()));
        container.addView(view);
        linearLayout.addView(container);

        return linearLayout;
    }


    /**
     * Null or empty URLs are ignored. Any other value is opened with a VIEW intent, and
     * startActivity throws ActivityNotFoundException when nothing can handle it.
     */
    private void clickUrl(Context context, String androidUrl) {
        Timber.d("@24 url - " + androidUrl);
        if (TextUtils.isEmpty(androidUrl))
            return;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(androidUrl));
        context.startActivity(intent);
    }

    /**
     * value is a comma-separated list of team ids, such as "12,7,30", and each token must parse as
     * an int. The row's home/away string is split on commas and matched by index. With those three
     * ids, slots 3 and 4 hide their image (GONE) and their home icon (INVISIBLE), and slots 0 to 2
     * show a team image.
     */
    private void bindTeamsView(ItemViewHolder holder, LadderRow dtoRow, String value) {

        String[] teamHomeAway = null;
        if (!TextUtils.isEmpty(dtoRow.getNextFiveHomeAwayValues())) {
            teamHomeAway = dtoRow.getNextFiveHomeAwayValues().split(",");
        }
        StringTokenizer st = new StringTokenizer(value, ",");
        ArrayList<Integer> teamIds = new ArrayList<>();
        while (st.hasMoreTokens()) {
            teamIds.add(Integer.parseInt(st.nextToken()));
        }

        // Slots past the end of the list hide their team image and home icon.
        if (teamIds.size() < holder.imgTeamViews.size()) {
            for (int i = teamIds.size(); i < holder.imgTeamViews.size(); ++i) {
                holder.imgTeamViews.get(i).setVisibility(View.GONE);
            }

            for (int i = teamIds.size(); i < holder.imgHomeViews.size(); ++i) {
                holder.imgHomeViews.get(i).setVisibility(View.INVISIBLE);
            }
        }

        // A home icon becomes visible only where the matching token is exactly "home". Missing
        // tokens leave that icon as it was.
        for (int i = 0; i < teamIds.size(); i++) {
            holder.imgTeamViews.get(i).setVisibility(View.VISIBLE);
            TeamImageManager2.getInstance().loadSmall(((ImageView) holder.imgTeamViews.get(i)), teamIds.get(i));
            if (teamHomeAway != null && i < teamHomeAway.length) {
                holder.imgHomeViews.get(i).setVisibility(teamHomeAway[i].equals("home") ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * In tablet or long style, looks up the team by id in the application core. When it is found,
     * the full name is shown and the name cell is widened to 20% on tablets or 40% on phones by
     * editing its layout params in place. When it is not found, nothing is changed.
     */
    private void setupTeamName(ItemViewHolder holder, LadderRow item){
        if (isTablet || "long".equals(ladderTab.getTeamStyle())) {
            // show full team name for tablet or "long" team style
            Team team = SMApplicationCore.getInstance().getTeamById(String.valueOf(item.getTeamId()));
            if (team != null) {
                holder.txtTeamName.setText(team.getName());

                PercentRelativeLayout.LayoutParams lp = ((PercentRelativeLayout.LayoutParams) holder.txtTeamName.getLayoutParams());
                lp.getPercentLayoutInfo().widthPercent = isTablet ? .2f : .4f;
            }
        }
    }

    /**
     * imgTeamFlag comes from an optional binding, so it can be null when the row layout has no
     * flag view. Tablets pass the 22 by 15 dp size converted in the constructor.
     */
    private void setupTeamFlag(ItemViewHolder holder, LadderRow item){
        // small flag on phones, explicitly sized flag on tablets
        if (!isTablet) {
            TeamImageManager2.getInstance().loadSmall(holder.imgTeamFlag, item.getTeamId());
            return;
        }
        int width = dp22;
        int height = dp15;
        TeamImageManager2.getInstance().load(holder.imgTeamFlag, item.getTeamId(), width, height);

    }

    /**
     * Inner holder whose container and group header fields are filled by ButterKnife.bind from the
     * header layout.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.id_ladder_header_layouts)
        ViewGroup container;
        @BindView(R.id.group_header)
        View groupHeader;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * createTeamsView fills imgTeamViews and imgHomeViews, and createColumns fills textViews, each
     * once per holder before any bind. textViews stays null until createColumns runs.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        List<View> imgTeamViews = new ArrayList<>(5);
        List<View> imgHomeViews = new ArrayList<>(5);
        HashMap<Integer, View> textViews;

        @BindView(R.id.ladder_legenda_box)
        View legendaBox;
        @BindView(R.id.ladder_position)
        TextView txtNumber;
        @BindView(R.id.txt_team_name)
        TextView txtTeamName;
        @BindView(R.id.separator)
        View separator;
        @BindView(R.id.ladder_flag)
        ImageView imgTeamFlag;
        @BindView(R.id.id_ladder_row_text)
        ViewGroup rowContainer;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
