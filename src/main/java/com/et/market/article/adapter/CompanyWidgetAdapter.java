/*
 * Each row's binding gets the company's quote on the selected exchange, a no-data flag, the shared
 * click listener and a fresh analytics event for the tap. refreshData changes the exchange for
 * every row and redraws the whole list. Rows hold the generated binding of a single layout.
 */
package com.et.market.article.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.et.market.R;
import com.et.market.analytics.GaModel;
import com.et.market.article.listener.StoryItemClickListener;
import com.et.market.databinding.ItemViewCompanyWidgetBinding;
import com.et.market.models.CompanySensexNiftyModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * Adapter for the companies named in an article: one row per company showing its quote on the
 * selected exchange (NSE or BSE, switched with refreshData); a row without a quote on that
 * exchange shows the no-data state. A tap opens the company page.
 */
public class CompanyWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The order matches the toggle positions that refreshData indexes.
     */
    private static final String[] EXCHANGES = {"NSE", "BSE"};
    private ArrayList<CompanySensexNiftyModel.CompanySensexNiftyItem> companies;
    /**
     * It must not be null once a company has quotes, since getItemForExchange calls
     * equalsIgnoreCase on it.
     */
    private String selectedExchange;
    private StoryItemClickListener storyItemClickListener;
    /**
     * The same map is handed to every GaModel this adapter builds.
     */
    private Map<Integer, String> mapGaDimension;

    public CompanyWidgetAdapter(ArrayList<CompanySensexNiftyModel.CompanySensexNiftyItem> companies, String selectedExchange, StoryItemClickListener storyItemClickListener, Map<Integer, String> mapGaDimension) {
        this.companies = companies;
        this.selectedExchange = selectedExchange;
        this.storyItemClickListener = storyItemClickListener;
        this.mapGaDimension = mapGaDimension;
    }

    /**
     * Position 0 of the NSE/BSE toggle selects NSE, 1 selects BSE.
     */
    public void refreshData(int selectedPosition) {
        // A position outside 0..1 leaves the exchange as it was and skips the redraw.
        if (selectedPosition >= 0 && selectedPosition < EXCHANGES.length) {
            selectedExchange = EXCHANGES[selectedPosition];
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false lets RecyclerView attach the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_view_company_widget, viewGroup, false);
        return new CompanyWidgetVH(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewCompanyWidgetBinding binding = (ItemViewCompanyWidgetBinding) ((CompanyWidgetVH) holder).binding;
        // For example, with "BSE" selected and quotes for segments "NSE" and "bse", the second
        // quote is bound; with no match the item is null and the row shows no data.
        CompanySensexNiftyModel.SensexNiftyItem item = getItemForExchange(companies.get(position));
        binding.setSensexNiftyItem(item);
        binding.setNoData(item == null);
        binding.setStoryItemClickListener(storyItemClickListener);
        // A row without a quote reports an empty label.
        binding.setGaObj(getGaObj(item != null ? item.getCompanyName() : ""));
        // Applies the bindings now, so a recycled row never shows its previous company's values.
        binding.executePendingBindings();
    }

    private CompanySensexNiftyModel.SensexNiftyItem getItemForExchange(CompanySensexNiftyModel.CompanySensexNiftyItem company) {
        if (company == null || company.getSensexNiftyItems() == null) {
            return null;
        }
        for (CompanySensexNiftyModel.SensexNiftyItem item : company.getSensexNiftyItems()) {
            // The first matching quote wins, and null entries are skipped.
            if (item != null && selectedExchange.equalsIgnoreCase(item.getSegment())) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return companies != null ? companies.size() : 0;
    }

    private GaModel getGaObj(String label) {
        GaModel gaModel = new GaModel();
        gaModel.setGaCategory("Android Articleshow Clicks");
        gaModel.setGaAction("Company Widget Click");
        gaModel.setGaLabel(label);
        gaModel.setGaDimension(mapGaDimension);
        return gaModel;
    }

    class CompanyWidgetVH extends RecyclerView.ViewHolder {
        /**
         * Kept as the base type; onBindViewHolder's cast holds because only
         * item_view_company_widget is inflated.
         */
        private ViewDataBinding binding;

        CompanyWidgetVH(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
