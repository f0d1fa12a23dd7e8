package com.fenvafen.whydontwecoder;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * One row per track title; the item at a position is that title.
 */
public class MainAdapter extends ArrayAdapter<String> {
    /**
     * One one-line platform row per title; the item at a position is titles.get(position).
     */
    public MainAdapter(Context context, List<String> titles) {
        super(context, android.R.layout.simple_list_item_1, titles);
    }
}
