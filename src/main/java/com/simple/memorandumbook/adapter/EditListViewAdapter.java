/*
 * Shows the note groups on the group-editing screen and lets callers add, remove or rename entries
 * in the list it holds, redrawing the rows after each change. Each row view keeps a holder in its
 * tag, so recycled rows skip the view lookups. The two built-in group names are shown as localized
 * labels instead of their stored names.
 */
package com.simple.memorandumbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.simple.memorandumbook.R;
import com.simple.memorandumbook.config.Config;
import com.simple.memorandumbook.model.Group;

import java.util.List;

public class EditListViewAdapter extends BaseAdapter {
    /**
     * Stored by reference, so add, remove and rename change the caller's own list.
     */
    private List<Group> groupList;
    private Context mContext;

    public EditListViewAdapter(Context context, List<Group> groups) {
        this.groupList = groups;
        this.mContext = context;
    }

    public void addGroup(Group group) {
        groupList.add(group);
        this.notifyDataSetChanged();
    }

    /**
     * Matches by Group.equals; if nothing matches, the list stays the same but the views still
     * refresh.
     */
    public void removeGroup(Group group) {
        groupList.remove(group);
        this.notifyDataSetChanged();
    }

    /**
     * pos indexes the held list; a pos out of range throws before any refresh happens.
     */
    public void renameGroup(String name, int pos) {
        groupList.get(pos).setName(name);
        this.notifyDataSetChanged();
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
        // The position doubles as the id, so a row's id shifts when an earlier group is removed.
        return position;
    }

    class EditListItemView {
        public TextView textView;
        public TextView tv_note_num;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EditListItemView itemView = null;
        if (convertView == null) {
            itemView = new EditListItemView();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.edit_list_view_item, null);
            itemView.textView = convertView.findViewById(R.id.item_group_name);
            itemView.tv_note_num = convertView.findViewById(R.id.note_num);
            convertView.setTag(itemView);
        } else {
            itemView = (EditListItemView) convertView.getTag();
        }

        String text = groupList.get(position).getName();
        // The built-in groups are stored under the fixed names from Config and swapped for string
        // resources here, so their labels follow the device language. A null name would throw at
        // this comparison.
        if (text.equals(Config.DEFAULT_GROUP)) {
            itemView.textView.setText(mContext.getString(R.string.default_group));
        } else if (text.equals(Config.Encryption_Group)) {
            itemView.textView.setText(mContext.getString(R.string.secret_group));
        } else {
            itemView.textView.setText(text);
        }
        // The count field is always cleared, so no note count shows in this list.
        itemView.tv_note_num.setText("");
        return convertView;
    }
}
