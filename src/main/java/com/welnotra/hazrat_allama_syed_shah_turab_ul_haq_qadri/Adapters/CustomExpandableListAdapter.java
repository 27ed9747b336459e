/*
 * Feeds an ExpandableListView from group titles and a map from each title to its child entries,
 * finding children by the title at a group's position. Group rows show the title and child rows
 * the entry's name, both built by one row builder that reuses recycled views.
 */
package com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.GlobalCalls.CommonCalls;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.Models.MasterProduct;
import com.welnotra.hazrat_allama_syed_shah_turab_ul_haq_qadri.R;

import java.util.List;
import java.util.Map;

/**
 * The product screen's drawer: the sidebar groups by title, each with its sub-categories. A group
 * without sub-categories has no children.
 */
public class CustomExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> titles;
    /**
     * Keyed by title, so two groups with the same title share one child list, and a title absent
     * from the map counts as having no children.
     */
    private Map<String, List<MasterProduct>> children;

    public CustomExpandableListAdapter(Context context, List<String> titles, Map<String, List<MasterProduct>> children) {
        this.context = context;
        this.titles = titles;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Resolves the group's title first, then its list; a missing list yields zero rather than
        // an exception.
        List<MasterProduct> list = children.get(titles.get(groupPosition));
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(titles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so a child id repeats in every group; hasStableIds returning
        // false tells the list not to rely on them.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return textRow(titles.get(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The leading spaces indent child rows under their group, since both kinds of row use the
        // same layout.
        return textRow("   " + ((MasterProduct) getChild(groupPosition, childPosition)).getName(), convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Inflates depart_item_layout only when no recycled row is given, and sets the typeface and
     * text on every call so a reused row never keeps an old label.
     */
    private View textRow(String text, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.depart_item_layout, parent, false);
        }
        TextView name = convertView.findViewById(R.id.depart_name);
        name.setTypeface(CommonCalls.setTypeface(context, 0));
        name.setText(text);
        return convertView;
    }
}
