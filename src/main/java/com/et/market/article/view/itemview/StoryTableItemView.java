/*
 * Turns HTML table markup from a story into a native TableLayout. Jsoup parses the string. Every
 * tr row under any table element becomes a TableRow. Each td cell becomes a centered, equally
 * weighted text view, and its background drawable depends on whether it sits in the last row, the
 * last column, or both.
 */
package com.et.market.article.view.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.et.fonts.MontserratRegularTextView;
import com.et.market.R;
import com.et.market.databinding.ViewItemStoryTableBinding;
import com.et.market.models.NewsItemNew;
import com.et.market.util.Utils;
import com.et.market.views.itemviews.BaseRecyclerItemView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class StoryTableItemView extends BaseStoryItemView {
    public StoryTableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoryTableItemView(Context context, NewsItemNew nin) {
        super(context,nin);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_story_table;
    }

    @Override
    public boolean isMultiTypedItem() {
        return  true;
    }

    @Override
    protected void setViewData(Object data, BaseRecyclerItemView.ThisViewHolder holder) {
        ViewItemStoryTableBinding binding = (ViewItemStoryTableBinding) holder.getBinding();
        // The data is the raw HTML string of the table, and it must be a String.
        String tableData = (String)data;
        parseHTMLTable(binding.llTable, tableData);
    }

    private void parseHTMLTable(TableLayout table, String data) {
        Document doc = Jsoup.parse(data);
        Elements mods = doc.select("table");
        // 10 dp of padding is converted to pixels once and used on all four sides of each cell.
        int dptopix =Utils.convertDpToPixelInt(10f, mContext);
        // setTextSize reads 13 as scaled pixels, so cell text follows the user's font scale.
        int cellSize = 13;
        // rows of all tables are laid out as one table
        Elements rows = mods.select("tr");
        int count = rows.size();
        table.removeAllViews();
        for (int i = 0; i < count; i++) {
            TableRow row = new TableRow(mContext);
            Element r = rows.get(i);
            // Only td cells are read, so th cells are not shown.
            Elements cols = r.select("td");
            int cellcount = cols.size();
            for (int j = 0; j < cellcount; j++) {
                Element c = cols.get(j);
                String temp = c.text();
                TextView txtBird = new MontserratRegularTextView(mContext);
                // A width of 0 with weight 1 splits the row's width evenly across its cells. For
                // example, a row of 4 cells gives each cell a quarter.
                TableRow.LayoutParams params = new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT, 1f);

                txtBird.setPadding(dptopix, dptopix, dptopix, dptopix);
                txtBird.setGravity(Gravity.CENTER);
                txtBird.setLayoutParams(params);
                txtBird.setText(temp);
                txtBird.setTextSize(cellSize);
                txtBird.setTextColor(getResources().getColor(R.color.color_000000_FFFFFF));

                // The border drawable is chosen by position. In a 2 by 2 table, cell (1,1) gets
                // table_cell_shape, (1,0) gets table_cell_shape_right_open, (0,1) gets
                // table_cell_bottom_open and (0,0) gets table_cell_shape_two_side. The last column
                // is judged per row, since rows may have different cell counts.
                if (i == count - 1 && j == cellcount - 1) {
                    txtBird.setBackgroundResource(R.drawable.table_cell_shape);
                } else if (i == count - 1) {
                    txtBird.setBackgroundResource(R.drawable.table_cell_shape_right_open);
                } else if (j == cellcount - 1) {
                    txtBird.setBackgroundResource(R.drawable.table_cell_bottom_open);
                } else {
                    txtBird.setBackgroundResource(R.drawable.table_cell_shape_two_side);
                }
                row.addView(txtBird);
            }
            // Rows are appended to the layout, which is cleared first so rebinding the same holder
            // does not add the rows again.
            table.addView(row);
        }
    }
}
