/*
 * Shows the side list of groups next to a MainFragment that lists the notes of one group. Picking
 * a group replaces the fragment with a new one. The fragment's search flag and group name are
 * passed as arguments. The group list is reloaded in onStart and kept in groupList, so click
 * positions index the same list the adapter shows.
 */
package com.simple.memorandumbook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.simple.memorandumbook.R;
import com.simple.memorandumbook.adapter.LeftListViewAdapter;
import com.simple.memorandumbook.config.Config;
import com.simple.memorandumbook.db.NoteHandle;
import com.simple.memorandumbook.fragment.MainFragment;
import com.simple.memorandumbook.model.Group;

import java.util.List;

/**
 * The launcher: the side list of groups beside MainFragment for the group picked there.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private ListView listView;
    private List<Group> groupList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.leftListView);
        listView.setOnItemClickListener(this);
        // On recreation the fragment manager restores the fragment already shown, so a fresh one
        // is added only on first launch. The default group is opened with searchFlag 0.
        if (savedInstanceState == null) {
            showGroup(0, Config.DEFAULT_GROUP);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded on every return, so group edits show.
        groupList = new NoteHandle(this).queryGroupsAll();
        // A new adapter over the new list. The list read in onCreate would miss groups changed in
        // EditGroupActivity.
        listView.setAdapter(new LeftListViewAdapter(groupList, this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // g_encrypt is the searchFlag: 1 shows every encrypted note.
        Group group = groupList.get(position);
        // For example, the encrypted group, with g_encrypt 1, gives searchFlag 1. Any group added
        // through EditGroupActivity has g_encrypt 0.
        showGroup(group.getEncrypt(), group.getName());
    }

    private void showGroup(int searchFlag, String groupName) {
        // MainFragment gets the group only through the keys "searchFlag" and "groupName".
        Bundle args = new Bundle();
        args.putInt("searchFlag", searchFlag);
        args.putString("groupName", groupName);
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        // replace() drops the previous fragment, so only one note list is ever in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public void editGroups(View view) {
        startActivity(new Intent(this, EditGroupActivity.class));
    }
}
