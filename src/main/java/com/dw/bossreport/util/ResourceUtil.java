/*
 * Holds two static maps from a bar's position modulo 6 (keys 0 to 5) to the drawable for ordinary
 * bars and for rank bars. Both maps stay empty until init() fills them, so init must run before
 * any lookup. For example, position 7 gives key 1.
 */
package com.dw.bossreport.util;

import com.dw.bossreport.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Backgrounds of the ranking bars, by position % 6.
 */
public class ResourceUtil {

    public static Map<Integer, Integer> progressBgMap = new HashMap<>();

    public static Map<Integer, Integer> rankProgressBgMap = new HashMap<>();

    /**
     * Calling it again only re-puts the same keys, so repeated calls leave six entries in each
     * map.
     */
    public static void init() {
        progressBgMap.put(0, R.drawable.progress_bg_0);
        progressBgMap.put(1, R.drawable.progress_bg_1);
        progressBgMap.put(2, R.drawable.progress_bg_2);
        progressBgMap.put(3, R.drawable.progress_bg_3);
        progressBgMap.put(4, R.drawable.progress_bg_4);
        progressBgMap.put(5, R.drawable.progress_bg_5);

        rankProgressBgMap.put(0, R.drawable.rank_progress_bg_0);
        rankProgressBgMap.put(1, R.drawable.rank_progress_bg_1);
        rankProgressBgMap.put(2, R.drawable.rank_progress_bg_2);
        rankProgressBgMap.put(3, R.drawable.rank_progress_bg_3);
        rankProgressBgMap.put(4, R.drawable.rank_progress_bg_4);
        rankProgressBgMap.put(5, R.drawable.rank_progress_bg_5);
    }
}
