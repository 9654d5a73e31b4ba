/*
 * Feeds an ExpandableListView. Group headers come from a list, and each group's children come from
 * a SparseArray keyed by group position. Every header, arrow and child is painted in one text
 * colour. Views are recycled through view binding: a null convertView is inflated and any other is
 * rebound. getGroupView sets the arrow's angle without animation, while expand and collapse
 * animate it on a group view the caller passes in. lastExpandedPosition is only stored here, for
 * the caller to read and write.
 */
package com.garrilin.streannott.application_layout.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.garrilin.streannott.databinding.GroupNavExpandableBinding;
import com.garrilin.streannott.databinding.ItemNavExpandableListBinding;

import java.util.List;

/**
 * The left drawer menu: one group per tab (its title) with the tab's dropdown category names as
 * children. The arrow of a group turns when the group opens or closes.
 */
public class NavExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Length in milliseconds of the arrow's rotate animation.
     */
    private static final long ARROW_DURATION = 200;

    private final Context context;
    private final List<String> headers;
    /**
     * Children keyed by group position; a position with no entry counts as a group with no
     * children.
     */
    private final SparseArray<List<String>> children;
    private final int textColor;
    /**
     * Stays -1 until the caller stores a group position through the setter.
     */
    private int lastExpandedPosition = -1;

    public NavExpandableAdapter(Context context, List<String> headers, SparseArray<List<String>> children, int textColor) {
        this.context = context;
        this.headers = headers;
        this.children = children;
        this.textColor = textColor;
    }

    /**
     * Adds a group with its children (null for none) at the given group position.
     */
    public void addItem(String header, List<String> childItems, int position) {
        // The header is appended at the end of headers, while the children are stored under the
        // given key. The two line up when position equals the group count before the call, e.g. 3
        // for a fourth group. notifyDataSetChanged then makes the list rebuild its views.
        headers.add(header);
        children.put(position, childItems);
        notifyDataSetChanged();
    }

    public int getLastExpandedPosition() {
        return lastExpandedPosition;
    }

    public void setLastExpandedPosition(int lastExpandedPosition) {
        this.lastExpandedPosition = lastExpandedPosition;
    }

    /**
     * Turns the arrow of the group's view to its open position.
     */
    public void expand(int groupPosition, View groupView) {
        rotateArrow(groupView, 180f);
    }

    /**
     * Turns the arrow of the group's view back to its closed position.
     */
    public void collapse(int groupPosition, View groupView) {
        rotateArrow(groupView, 0f);
    }

    private void rotateArrow(View groupView, float rotation) {
        // Without a view there is nothing to turn; the next getGroupView sets the angle from
        // isExpanded instead.
        if (groupView == null) return;
        View arrow = groupView.findViewById(com.garrilin.streannott.R.id.nav_list_arrow);
        if (arrow != null) {
            // The animation runs from the arrow's current angle to the target, so calling expand
            // twice simply leaves it at 180.
            arrow.animate().rotation(rotation).setDuration(ARROW_DURATION).start();
        }
    }

    @Override
    public int getGroupCount() {
        return headers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<String> childItems = children.get(groupPosition);
        // A group with no entry, such as one added with null childItems, reports zero children
        // instead of failing.
        return childItems == null ? 0 : childItems.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return headers.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds returns false, so the list keeps no item
        // identity across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupNavExpandableBinding binding = convertView == null
                ? GroupNavExpandableBinding.inflate(LayoutInflater.from(context), parent, false)
                : GroupNavExpandableBinding.bind(convertView);
        binding.navListHeader.setText((String) getGroup(groupPosition));
        binding.navListHeader.setTextColor(textColor);
        binding.navListArrow.setImageResource(android.R.drawable.arrow_down_float);
        binding.navListArrow.setColorFilter(textColor);
        // A recycled view may still carry another group's angle, so the rotation is reset here
        // from isExpanded rather than left to the animation.
        binding.navListArrow.setRotation(isExpanded ? 180f : 0f);
        // INVISIBLE instead of GONE keeps the arrow's space, so headers with and without children
        // line up.
        binding.navListArrow.setVisibility(getChildrenCount(groupPosition) > 0 ? View.VISIBLE : View.INVISIBLE);
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemNavExpandableListBinding binding = convertView == null
                ? ItemNavExpandableListBinding.inflate(LayoutInflater.from(context), parent, false)
                : ItemNavExpandableListBinding.bind(convertView);
        binding.lblListItem.setText((String) getChild(groupPosition, childPosition));
        binding.lblListItem.setTextColor(textColor);
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be tapped and selected.
        return true;
    }
}
