/*
 * Finds the color value that occurs most often in a bitmap by copying each pixel into an array and
 * counting occurrences.
 */
package com.library.util;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class ColorUtils {
	int getMostFrequent(int... nums) {
	    Map<Integer, Integer> map = new HashMap<Integer, Integer>();
	    for (int n : nums) {
	        map.put(n, map.containsKey(n) ? map.get(n) + 1 : 1);
	    }
	    // An empty input returns -1; ties keep whichever entry the HashMap iterates first.
	    int max = -1;
	    int r = -1;
	    for (Map.Entry<Integer, Integer> e : map.entrySet()) {
	        if (e.getValue() > max) {
	            r = e.getKey();
	            max = e.getValue();
	        }
	    }
	    return r;
	}

	public int getMostProminentColor(Bitmap bitmap) {
		// imageWidth holds the height and imageHeight the width; getPixel takes (y, x) with y
		// under the width, so each pixel lands once, row by row: 2 wide by 3 high fills indices 0
		// to 5.
		int imageWidth = bitmap.getHeight();
		int imageHeight = bitmap.getWidth();
		int[] allpixelsIntColor = new int[imageWidth * imageHeight];
		for (int x = 0; x < imageWidth; ++x) {
			for (int y =0; y <imageHeight; ++y) {
				bitmap.getPixel(y, x);
				allpixelsIntColor[x * imageHeight + y] = bitmap.getPixel(y, x);

			}
		}
		return getMostFrequent(allpixelsIntColor);
	}
}
