/*
 * Lists notes in a vertical RecyclerView, either for one group or for the encrypted group when the
 * arguments ask for it, and opens the editor screen from them. The arguments are read in onCreate,
 * the list is loaded and the views are wired in onCreateView, and onStart reloads the list so
 * edits made in the editor show on return. The floating button starts a new note in the current
 * group, a tap opens a note, and a long press asks before deleting the note and reloading.
 */
package com.simple.memorandumbook.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.simple.memorandumbook.R;
import com.simple.memorandumbook.activity.NewActivity;
import com.simple.memorandumbook.adapter.RecyclerViewAdapter;
import com.simple.memorandumbook.adapter.RecyclerViewItemDecoration;
import com.simple.memorandumbook.config.Config;
import com.simple.memorandumbook.db.NoteHandle;
import com.simple.memorandumbook.model.Note;

import java.util.List;

/**
 * 主界面Fragment: shows the notes of one group, or all encrypted notes.
 */
public class MainFragment extends Fragment {
    private NoteHandle noteHandle;
    private List<Note> noteList;
    private RecyclerView recyclerView;
    private RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Read from the "searchFlag" argument; 0 means load the notes of groupName.
     */
    private int flag; //1为查询所有加密笔记
    private String groupName; //笔记组名

    public MainFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whoever creates the fragment must set arguments, because a missing bundle throws here. A
        // missing searchFlag reads as 0.
        flag = getArguments().getInt("searchFlag");
        groupName = getArguments().getString("groupName");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        initData();
        initView(rootView);
        return rootView;
    }

    private void initData() {
        noteHandle = new NoteHandle(getActivity());
        // For flag 1, groupName is replaced by the encrypted group's name, so new notes and later
        // reloads use that group. Any other flag, or flag 0 with no name, leaves noteList null.
        if (flag == 1) {
            //查询所有加密笔记
            noteList = noteHandle.queryNotesAll(flag);
            groupName = Config.Encryption_Group;
        } else if (flag == 0 && groupName != null) {
            noteList = noteHandle.queryNotesAllByGroupName(groupName);
        }
    }

    void initView(View rootView) {
        FloatingActionButton button = rootView.findViewById(R.id.fab);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NewActivity.class);
                intent.putExtra("groupName", groupName);
                // The editor gets flag 0 plus the group name for a new note; the tap handler below
                // sends flag 1 and the note in a "data" bundle.
                intent.putExtra("flag", 0);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_top_bottom, R.anim.out_bottom_top);
            }
        });

        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration(0));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // noteList may still be null here; onStart runs after this method and swaps in a fresh
        // query.
        recyclerViewAdapter = new RecyclerViewAdapter(noteList);
        recyclerView.setAdapter(recyclerViewAdapter);

        recyclerViewAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, Note note) {
                Intent intent = new Intent(getActivity(), NewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("note", note);
                intent.putExtra("data", bundle);
                intent.putExtra("flag", 1);
                startActivity(intent);
            }
        });

        recyclerViewAdapter.setOnItemLongClickListener(new RecyclerViewAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final Note note) {
                new AlertDialog.Builder(getActivity())
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        }).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Deletes by id and then reloads from the database instead of editing the
                        // in-memory list, so the rows match the stored data.
                        noteHandle.deleteNote(note.getId());
                        refreshRecyclerView();
                    }
                })
                        .setTitle(getString(R.string.delete_note))
                        .setMessage(getString(R.string.tips_delete_note))
                        .show();
            }
        });
    }

    void refreshRecyclerView() {
        // Always queries by groupName, whatever the flag. The adapter is handed the new list and
        // then redraws.
        noteList = noteHandle.queryNotesAllByGroupName(groupName);
        recyclerViewAdapter.setmNotes(noteList);
        recyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every return to this screen and, on first show, after onCreateView, so the
        // adapter already exists and changes made in the editor are picked up.
        refreshRecyclerView();
    }
}
