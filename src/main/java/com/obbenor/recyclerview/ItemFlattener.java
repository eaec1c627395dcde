package com.obbenor.recyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts any {@link List} of any datatype into a {@link List} of {@link Item2} for use as the datasource
 * within a {@link SectionedAdapter}.
 *
 */
public class ItemFlattener {


    private ArrayList<Item2> items;
    /**
     * Only ever grows during buildFlatList and is never reset, so building twice on one flattener
     * keeps the old maximum.
     */
    private int maxSpan = 1;

    /**
     * Constructor for existing {@link ArrayList}
     * @param items list of {@link Item2} to populate this flattener
     */
    public ItemFlattener(ArrayList<Item2> items){
        this.items = items;
    }


    /**
     * Provided the original list of items provided, flattens and returns a list for use within the various adapter
     * implementations
     * @return {@link List} of flattened {@link Item2} objects
     */
    public List<Item2> buildFlatList(){

        List<Item2> result = new ArrayList<Item2>();
        // A null source gives an empty list.
        if(items == null) return result;

        // Marker and extra carry forward. Every output item gets the last marker seen, so items
        // without one inherit their predecessor's.
        ItemMarker marker = null;
        Object extra = null;
        for(int i=0;i<items.size();i++){

            Item2 item = items.get(i);

            // Without the group flag, a List payload becomes one item per element, and an empty
            // list adds nothing and leaves marker and maxSpan unchanged. With the flag, the whole
            // list becomes a single item.
            if(item.getData() instanceof List){
                List values = ((List)item.getData());

                if(!item.getGroupFlag()) {
                    for (int j = 0; j < values.size(); j++) {
                        Item2 result_item = new Item2(values.get(j), item.getDelegate());

                        if (item.getMarker() != null) {
                            marker = item.getMarker();

                            // Without its own extra, the extra becomes the source item's whole
                            // data, so each expanded element's extra is the full list.
                            if (item.getExtra() != null) extra = item.getExtra();
                            else extra = item.getData();
                        }

                        result_item.setMarker(marker);
                        result_item.setExtra(extra);
                        if (item.getSpanSize() > maxSpan) {
                            maxSpan = item.getSpanSize();
                        }
                        result_item.setSpanSize(item.getSpanSize());
                        result_item.setHeaderFlag(item.getHeaderFlag());
                        result.add(result_item);
                    }
                }
                else{
                    Item2 result_item = new Item2(values, item.getDelegate());

                    if (item.getMarker() != null) {
                        marker = item.getMarker();

                        if (item.getExtra() != null) extra = item.getExtra();
                        else extra = item.getData();
                    }

                    result_item.setMarker(marker);
                    result_item.setExtra(extra);
                    if (item.getSpanSize() > maxSpan) {
                        maxSpan = item.getSpanSize();
                    }
                    result_item.setSpanSize(item.getSpanSize());
                    result_item.setHeaderFlag(item.getHeaderFlag());
                    result.add(result_item);
                }
            }
            else{
                // A sticky header stays a StickyItem, which is how the sticky layout finds it.
                Item2 result_item = item instanceof StickyItem ? new StickyItem(item.getData(), item.getDelegate())
                        : new Item2(item.getData(),item.getDelegate());

                if (item.getMarker() != null) {
                    marker = item.getMarker();

                    if (item.getExtra() != null) extra = item.getExtra();
                    else extra = item.getData();
                }
                result_item.setMarker(marker);
                result_item.setExtra(extra);
                if(item.getSpanSize() > maxSpan) maxSpan = item.getSpanSize();
                result_item.setSpanSize(item.getSpanSize());
                result_item.setHeaderFlag(item.getHeaderFlag());
                result.add(result_item);
            }


        }

        return result;
    }

    public int getMaxSpan(){
        return maxSpan;
    }

}
