/*
 * Keeps one static list of screen names shared across the process. Whenever a name is added or
 * removed, the joined path, such as "/Home/Markets", is logged to standard output and logcat. Each
 * mutator returns the live list rather than a copy.
 */
package com.et.market.util;

import android.util.Log;

import com.et.market.fragments.BaseFragment;

import java.util.LinkedList;

public class GAManager {

    private static LinkedList<String> gaNodes = new LinkedList<>();

    public static LinkedList<String> addChild(String gaNode) {
        gaNodes.addLast(gaNode);
        pringPath();
        return gaNodes;
    }

    private static void pringPath() {
        String gaName = "";
        for (int i = 0; i < gaNodes.size(); i++) {
            gaName = gaName + "/" + gaNodes.get(i);
        }
        System.out.println(gaName);
        Log.i("GANAME", gaName);
    }

    /**
     * Swaps in a new empty list; lists returned earlier keep their old contents.
     */
    public static LinkedList<String> reSetGA() {
        gaNodes = new LinkedList<>();
        return gaNodes;
    }

    public static LinkedList<String> removeChild(BaseFragment child) {
        if (isRootFragment(child)) {
            //Do not remove Root Fragment
            return null;
        }
        if (!gaNodes.isEmpty()) {
            gaNodes.removeLast();
        }
        pringPath();
        return gaNodes;
    }

    /**
     * Pops the last name and then pushes the new one. The path is printed only after the pop, so
     * the log line lacks the new name.
     */
    public static LinkedList<String> replaceChild(BaseFragment child, String tabName) {
        removeChild(child);
        gaNodes.addLast(tabName);
        return gaNodes;
    }

    private static boolean isRootFragment(BaseFragment child) {
        return false;
    }
}
