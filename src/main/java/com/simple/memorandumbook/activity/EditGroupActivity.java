/*
 * Lists the groups and lets the user add, rename or remove them. Changes go to the database
 * through NoteHandle first and are then mirrored in EditListViewAdapter, which holds the same
 * groupList, so the screen updates without a reload. The group list is read once in onCreate. Taps
 * and long presses arrive as list positions and are looked up in that list. A new group and a
 * renamed one both go through one name dialog, and position -1 tells the two apart.
 */
package com.simple.memorandumbook.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.simple.memorandumbook.R;
import com.simple.memorandumbook.adapter.EditListViewAdapter;
import com.simple.memorandumbook.config.Config;
import com.simple.memorandumbook.db.NoteHandle;
import com.simple.memorandumbook.model.Group;

import java.util.List;

/**
 * Adds, renames (tap) and removes (long press) groups; the built-in ones, found by name, stay.
 */
public class EditGroupActivity extends AppCompatActivity
        implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private NoteHandle noteHandle;
    /**
     * Loaded once and handed to the adapter. Positions from the ListView index into it.
     */
    private List<Group> groupList;
    private EditListViewAdapter editListViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group);
        noteHandle = new NoteHandle(this);
        groupList = noteHandle.queryGroupsAll();
        editListViewAdapter = new EditListViewAdapter(this, groupList);
        ListView listView = findViewById(R.id.editListView);
        listView.setAdapter(editListViewAdapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
    }

    /**
     * Built-in groups are recognised only by name. Any row whose name equals DEFAULT_GROUP or
     * Encryption_Group can't be edited.
     */
    private boolean isBuiltIn(int position) {
        String name = groupList.get(position).getName();
        return name.equals(Config.DEFAULT_GROUP) || name.equals(Config.Encryption_Group);
    }

    public void addGroup(View view) {
        // -1 tells askGroupName to insert a new group rather than rename one.
        askGroupName(-1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!isBuiltIn(position)) {
            askGroupName(position);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Captured before the dialog, so OK removes this Group even if positions shift while the
        // dialog is open.
        final Group group = groupList.get(position);
        if (!isBuiltIn(position)) {
            new AlertDialog.Builder(this).setTitle(R.string.delete_group).setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // NoteHandle.deleteGroup also deletes every note filed under this
                            // name. The adapter row is dropped only after the database change.
                            noteHandle.deleteGroup(group.getName());
                            editListViewAdapter.removeGroup(group);
                        }
                    }).show();
        }
        // Returns true even for built-in rows. This consumes the long press, so a tap is not
        // delivered as well.
        return true;
    }

    /**
     * Asks for the name of a new group (position -1) or the new name of the group at position.
     */
    private void askGroupName(final int position) {
        final EditText editText = new EditText(this);
        // The fixed id is how MainActivityTest finds the field to type a name.
        editText.setId(android.R.id.edit);
        new AlertDialog.Builder(this).setTitle(R.string.group_name).setView(editText).setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Surrounding blanks are trimmed, so " " becomes "" and the dialog closes
                        // without any change.
                        String name = editText.getText().toString().trim();
                        if (name.isEmpty()) {
                            return;
                        }
                        if (position < 0) {
                            noteHandle.insertGroup(name);
                            Group group = new Group();
                            group.setName(name);
                            editListViewAdapter.addGroup(group);
                        } else {
                            // Rows in db_group and notes in db_note are matched by the old name,
                            // read from groupList at this position before the adapter renames the
                            // row.
                            noteHandle.renameGroup(groupList.get(position).getName(), name);
                            editListViewAdapter.renameGroup(name, position);
                        }
                    }
                }).show();
    }
}
