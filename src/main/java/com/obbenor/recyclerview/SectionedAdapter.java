package com.obbenor.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.obbenor.R;
import com.obbenor.stickyheaders.api.StickyItemSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Sectional / Multi-type Recycleview Adapter, using various data items organised via the {@link ItemViewDelegate} interface.
 * This implementation uses the {@link ItemFlattener} to consolidate all items into a single list, using this list for the recyclerview implementation.
 * Data derived from the data items are used to bind the views defined by the ViewDelegates
 */
public class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyItemSource {

    /**
     * items is the caller's list as given. displayItems is its flattened form, and every
     * position-based method indexes displayItems.
     */
    private ArrayList<Item2> items;
    private ItemFlattener flattener;

    private List<Item2> displayItems;
    private Context context;
    private Boolean scrolling = false;
    private int lastAnimatedPosition = -1;
    private SparseArray<ItemViewDelegate> holderDelegates = new SparseArray<>();
    private SparseBooleanArray expandedItems;


    /**
     * Maps each view type to the delegate of the last display item with that type. Removing before
     * appending keeps one entry per key, and the later item wins.
     */
    private SparseArray<ItemViewDelegate> buildHolderDelegates(){
        SparseArray<ItemViewDelegate> newDelegates = new SparseArray<ItemViewDelegate>();
        for(int i=0;i<displayItems.size();i++){
            ItemViewDelegate del = displayItems.get(i).getDelegate();
            int key = viewTypeOf(del);
            newDelegates.remove(key);
            newDelegates.append(key,del);

        }
        return newDelegates;
    }

    /**
     * Instances of a plain delegate class share one view type. A multi-typed delegate adds its
     * instance hash, so each instance gets its own holders. The sum may wrap around, which is fine
     * because it is only used as a key.
     */
    private int viewTypeOf(ItemViewDelegate del){
        int key;
        if(del.isMultiTypedItem()){
            key= del.getClass().hashCode() + del.hashCode();
        }
        else{
            key = del.getClass().hashCode();
        }
        return key;
    }

    @Override
    public List<?> getItems() {
        return displayItems;
    }

    public Object getItem(int position) {
        return displayItems.get(position);
    }

    public int getSpanCount(){
        // Before any items are set this is 1. After that it is the largest span size found by the
        // last flatten.
        if(flattener == null) return 1;

        return this.flattener.getMaxSpan();
    }

    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Negative positions return 0 instead of indexing the list.
        if(position  < 0) return 0;
        return viewTypeOf(displayItems.get(position).getDelegate());
    }

    /**
     * Rebuilds the display items list, and notifies the recyclerview to refresh
     */
    public void refresh(){

        if(items == null || items.size() < 0) return;
        // The flat list and the delegate map are rebuilt before notifying, so the counts and view
        // types read back match the new list. This does nothing while items is null.
        flattener = new ItemFlattener(items);
        displayItems = flattener.buildFlatList();
        holderDelegates = buildHolderDelegates();
        notifyDataSetChanged();

    }

    /**
     * Rebuilds the same way as refresh, but reports only pos as changed. pos is an index into the
     * flattened list.
     */
    public void refreshItem(int pos){

        if(items == null || items.size() < 0) return;
        flattener = new ItemFlattener(items);
        displayItems = flattener.buildFlatList();
        holderDelegates = buildHolderDelegates();
        notifyItemChanged(pos);

    }

    /**
     * Rebuilds everything, then reports a single insert at pos in the flattened list.
     */
    public void insertItem(int pos){
        if(items == null || items.size() < 0) return;
        flattener = new ItemFlattener(items);
        displayItems = flattener.buildFlatList();
        holderDelegates = buildHolderDelegates();
        notifyItemInserted(pos);
    }
    public void updateRange(int start, int count){

        if(items == null || items.size() < 0) return;
        flattener = new ItemFlattener(items);
        displayItems = flattener.buildFlatList();
        holderDelegates = buildHolderDelegates();
        notifyItemRangeChanged(start,count);

    }

    public void removeRange(int start, int count){

        if(items == null || items.size() < 0) return;
        flattener = new ItemFlattener(items);
        displayItems = flattener.buildFlatList();
        holderDelegates = buildHolderDelegates();
        notifyItemRangeRemoved(start,count);
    }

    /**
     * Sets the list of items for use as the datasource
     * @param items items to display within this list
     */
    public void setItems(ArrayList<Item2> items){
        // Does not notify the RecyclerView, so a refresh or notify call must follow. It also
        // clears the expanded-item state.
        this.items = items;
        flattener = new ItemFlattener(this.items);
        displayItems = flattener.buildFlatList();
        holderDelegates = buildHolderDelegates();
        expandedItems = new SparseBooleanArray();

    }

    public void setScrolling(boolean scrolling){
        this.scrolling = scrolling;
    }

    /**
     * Recyclerview binding callback, used to select the correct {@link ItemViewDelegate} to complete the binding process
     * @param h viewholder to bind
     * @param position position of data item to bind
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {

        // Uses the holder's current adapter position when it has one, and otherwise the position
        // passed in.
        if (h.getAdapterPosition() >= 0 && h.getAdapterPosition() <= displayItems.size()) {
            holderDelegates.get(getItemViewType(h.getAdapterPosition())).onBindViewHolder(h, this, displayItems.get(h.getAdapterPosition()).getData(), scrolling);
        } else {
            holderDelegates.get(getItemViewType(position)).onBindViewHolder(h, this, displayItems.get(position).getData(), scrolling);
        }


        if (context != null) {
            // Only items bound further down than any animated before get the entry animation, so
            // scrolling back up does not replay it. lastAnimatedPosition is never reset in this
            // class.
            if (lastAnimatedPosition < position || lastAnimatedPosition == -1) {
                Animation animation;
                animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);

                h.itemView.startAnimation(animation);
                lastAnimatedPosition = position;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Recyclerview viewholder creation callback, used to select the correct {@link ItemViewDelegate} to complete the viewholder creation process
     * @param viewGroup parent viewgroup
     * @param viewType viewtype ID for the viewholder
     * @return viewholder generated
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType comes from viewTypeOf, so the delegate map must already be rebuilt for the
        // current items.
        return holderDelegates.get(viewType).onCreateHolder(viewGroup,viewType) ;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears a running entry animation so a detached view is not left mid-animation when
        // reused.
        holder.itemView.clearAnimation();
    }

    public SectionedAdapter(){
        super();
        // Item ids are just positions, so stable ids stay off.
        setHasStableIds(false);

    }
}
