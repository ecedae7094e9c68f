/*
 * Edits one note and saves it on the save button. The Intent extra "flag" chooses between a new
 * Note carrying only its group name and a stored Note passed as a Serializable. save() then
 * inserts or updates depending on whether the note has a database id. The activity always finishes
 * after save, whether or not anything was stored.
 */
package com.simple.memorandumbook.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.simple.memorandumbook.R;
import com.simple.memorandumbook.db.NoteHandle;
import com.simple.memorandumbook.model.Note;
import com.simple.memorandumbook.utils.DateUtils;

import java.util.Date;

/**
 * The note editor. "flag" 0 opens an empty note for "groupName"; "flag" 1 opens the note sent in
 * the Bundle "data".
 */
public class NewActivity extends AppCompatActivity {
    private EditText titleEdit;
    private EditText contentEdit;
    private Note note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new);
        titleEdit = findViewById(R.id.title);
        contentEdit = findViewById(R.id.content);

        if (getIntent().getIntExtra("flag", 0) == 1) {
            // Note is Serializable, which is what lets it travel inside the "data" Bundle. It
            // keeps its id, so save() updates the row.
            note = (Note) getIntent().getBundleExtra("data").getSerializable("note");
            titleEdit.setText(note.getTitle());
            contentEdit.setText(note.getContent());
        } else {
            // A new Note has id 0, which makes save() insert it.
            note = new Note();
            note.setGroupName(getIntent().getStringExtra("groupName"));
        }
    }

    // A note with neither title nor content is not stored.
    public void save(View view) {
        String title = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();
        // For example, title "" with content "x" is stored, while both "" is dropped.
        if (!title.isEmpty() || !content.isEmpty()) {
            note.setTitle(title);
            note.setContent(content);
            // The update time is reset on every save, so an edited note sorts to the top of
            // NoteHandle's newest-first queries.
            note.setUpdateTime(DateUtils.date2string(new Date()));
            // Id 0 means the note was never stored. A stored row's id comes from queryNotes.
            if (note.getId() == 0) {
                new NoteHandle(this).insertNote(note);
            } else {
                new NoteHandle(this).updateNote(note);
            }
        }
        // Finishing happens even when nothing was stored. The caller sees the same result either
        // way.
        finish();
    }
}
