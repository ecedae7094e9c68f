/*
 * Feeds the side list of note groups, one text row per group. Each row view keeps a holder in its
 * tag, so recycled rows skip the view lookup.
 */
package com.simple.memorandumbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.simple.memorandumbook.R;
import com.simple.memorandumbook.model.Group;

import java.util.List;

public class LeftListViewAdapter extends BaseAdapter {
	private List<Group> groupList;
	private Context mContext;
	
	public LeftListViewAdapter(List<Group> groupList, Context mContext) {
		super();
		this.groupList = groupList;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return groupList.size();
	}

	@Override
	public Object getItem(int position) {
		return groupList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids change when the list changes.
		return position;
	}
	
	class LeftListItemView {
		public TextView textView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LeftListItemView listItemView = null;
		if (convertView == null) {
			listItemView = new LeftListItemView();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.left_list_view_item, null);
			listItemView.textView = convertView.findViewById(R.id.groupName);
			convertView.setTag(listItemView);
		} else {
			listItemView = (LeftListItemView) convertView.getTag();
		}
		
		// The stored name is shown as is, so the built-in groups appear under their Config names
		// rather than localized labels.
		listItemView.textView.setText(groupList.get(position).getName());
		return convertView;
	}

}
