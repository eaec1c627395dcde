/*
 * Counts company page visits in static maps shared by the whole process and formats them as one
 * analytics string. setCompanyName increments a per-company count.
 * getCompanyNameAndCounterForAnalytics inverts those counts into count-to-names groups and joins
 * them. A separate counter tracks net watchlist additions, and resetCounter clears all of this
 * state.
 */
package com.et.market.managers;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CompanyPageVisitManager {

    private static HashMap<String, Integer> hmCompanyAndCounter = new HashMap<>();

    private static HashMap<Integer, ArrayList<String>> hmCounterAndCompanyName = new HashMap<>();

    private static int noOfStockAddedToWatchlist = 0;

    public static String getCompanyNameAndCounterForAnalytics(){
        Iterator<Map.Entry<String, Integer>> iterator =hmCompanyAndCounter.entrySet().iterator();
        // The inverted map is rebuilt from scratch on every call, so groups from an earlier call
        // are not mixed with current counts.
        hmCounterAndCompanyName =new HashMap<>();
        while (iterator.hasNext()){
            Map.Entry<String, Integer> pair = iterator.next();
            setCounterAndCompanyName(pair.getValue(),pair.getKey());
        }
        return getConvertedValue();
    }

    private static String getConvertedValue() {
        String convertedValue = "";
        for (Map.Entry<Integer, ArrayList<String>> entry : hmCounterAndCompanyName.entrySet()) {
            ArrayList<String> companyNameList = entry.getValue();
            String companyName = "";
            int value = entry.getKey();

            if (companyNameList != null) {
                for (String name : companyNameList) {
                    companyName = companyName + name + ",";
                }

                if (!TextUtils.isEmpty(companyName)){
                    companyName.substring(0,companyName.length()-1);
                }
            }
            // Each name is followed by a comma. Counts A=2, B=1, C=2 give groups 1:[B] and 2:[A,C]
            // and build "1_B,2_A,C," before the final trim; group order follows HashMap iteration.
            convertedValue = convertedValue + value + "_" + companyName;
        }

        // Drops the trailing comma; an empty count map yields an empty string.
        if(!TextUtils.isEmpty(convertedValue))
            convertedValue=convertedValue.substring(0,convertedValue.length() -1);


        return convertedValue;
    }

    public static int getNoOfStockAddedToWatchlist(){
        return noOfStockAddedToWatchlist;
    }

    public static void resetCounter() {
        hmCompanyAndCounter =new HashMap<>();
        hmCounterAndCompanyName = new HashMap<>();
        noOfStockAddedToWatchlist = 0;
    }

    /**
     * A first visit stores 1 and each later visit adds one; removing before the put gives the same
     * result as a plain put.
     */
    public static void setCompanyName(String companyName){
        if(hmCompanyAndCounter!=null){

            if(hmCompanyAndCounter.isEmpty()){
                hmCompanyAndCounter.put(companyName,1);
            }else {

                if(hmCompanyAndCounter.containsKey(companyName)){
                    int counter=hmCompanyAndCounter.get(companyName);
                    hmCompanyAndCounter.remove(companyName);
                    hmCompanyAndCounter.put(companyName,counter+1);

                }else {
                    hmCompanyAndCounter.put(companyName,1);
                }
            }
        }
    }

    /**
     * Called once per company from the inversion loop, with that company's visit count as the key.
     */
    private static void setCounterAndCompanyName(Integer key,String value){

        if(hmCounterAndCompanyName!=null){

            if (hmCounterAndCompanyName.isEmpty()){
                ArrayList<String> companyNames=new ArrayList<>();
                companyNames.add(value);
                hmCounterAndCompanyName.put(key, companyNames);
            } else {

                if(hmCounterAndCompanyName.containsKey(key)){

                    ArrayList<String> companyList=hmCounterAndCompanyName.get(key);

                    // A name already in its count group is not added twice.
                    if(companyList!=null && !companyList.contains(value)){
                        companyList.add(value);
                        hmCounterAndCompanyName.remove(key);
                        hmCounterAndCompanyName.put(key,companyList);
                    }
                }else {
                    ArrayList<String> companyNames=new ArrayList<>();
                    companyNames.add(value);
                    hmCounterAndCompanyName.put(key, companyNames);

                }

            }

        }
    }

    /**
     * Removals never take the count below zero, so a removal at 0 leaves 0.
     */
    public static void setNoOfStockAddedToWatchlist(boolean isAdded){
        if(isAdded){
            noOfStockAddedToWatchlist++;
        }else {
            if(noOfStockAddedToWatchlist>0){
                noOfStockAddedToWatchlist--;
            }
        }
    }

}
