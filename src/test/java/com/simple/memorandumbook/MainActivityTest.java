/*
 * Drives the app under Robolectric from MainActivity through NewActivity, the note list's dialogs
 * and EditGroupActivity. Notes are seeded straight into the database with NoteHandle. Activities
 * that the main screen starts are built from its recorded Intents. Dialogs are answered as the
 * latest dialog shown. Every check on the note list first cycles MainActivity through stop and
 * restart, as returning to it does, then reads the titles of the rows laid out.
 */
package com.simple.memorandumbook;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lafonapps.common.Common;
import com.simple.memorandumbook.activity.*;
import com.simple.memorandumbook.config.App;
import com.simple.memorandumbook.config.Config;
import com.simple.memorandumbook.db.NoteHandle;
import com.simple.memorandumbook.model.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One controller per test, since JUnit makes a new instance for each test method.
     */
    private final ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);

    /**
     * The note has no update time. The newest-first sort then falls back to n_id.
     */
    private static void insertNote(String title, String groupName) {
        Note note = new Note();
        note.setTitle(title);
        note.setGroupName(groupName);
        new NoteHandle(App.getSharedApplication()).insertNote(note);
    }

    /**
     * getChildAt gives null past the last laid-out row, which ends the loop in titles().
     */
    private View row(int i) {
        return ((RecyclerView) main.get().findViewById(R.id.recyclerView)).getChildAt(i);
    }

    /** The note list's titles once the main screen is back. */
    private String titles() {
        // The restart runs MainActivity.onStart again, which reloads the side group list. Idling
        // the main looper lets pending work and layout finish before the rows are read.
        main.pause().stop().restart().start().resume();
        shadowOf(getMainLooper()).idle();
        String titles = "";
        // Titles are joined with ";", so one note "milk" gives "milk;" and no notes give "".
        for (int i = 0; row(i) != null; i++) {
            titles += ((TextView) row(i).findViewById(android.R.id.text1)).getText() + ";";
        }
        return titles;
    }

    private <T extends Activity> T opened(Class<T> type) {
        // getNextStartedActivity consumes the recorded Intent, so each call opens the activity
        // started after the previous one.
        return Robolectric.buildActivity(type, shadowOf(main.get()).getNextStartedActivity()).setup().get();
    }

    private void save(String title) {
        NewActivity editor = opened(NewActivity.class);
        ((EditText) editor.findViewById(R.id.title)).setText(title);
        editor.findViewById(R.id.save).performClick();
        // Finishing is expected even for an empty note, which NewActivity drops without storing.
        assertTrue(editor.isFinishing());
    }

    private static void answer(String text, int button) {
        // The dialog fields are found by android.R.id.edit, the id that EditGroupActivity gives
        // its name field. A null text leaves the dialog untouched, as for delete confirmations.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (text != null) {
            ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        }
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startShowsBothGroupsAndTheEncryptedGroupItsNotes() {
        insertNote("plain", Config.DEFAULT_GROUP);
        insertNote("secret", Config.Encryption_Group);
        main.setup();
        // Checks that the application was handed to Common when the app started.
        assertSame(App.getSharedApplication(), Common.application);
        ListView groups = main.get().findViewById(R.id.leftListView);
        // Only the two built-in groups exist, so the side list has 2 rows.
        assertEquals(2, groups.getCount());
        assertEquals("plain;", titles());
        // Row 1 is the encrypted group. Its g_encrypt is used as the search flag, so only the
        // encrypted note shows.
        shadowOf(groups).performItemClick(1);
        assertEquals("secret;", titles());
    }

    @Test
    public void addStoresANoteButNoEmptyOne() {
        main.setup();
        // The empty title, with empty content, is dropped. Only "milk" is stored.
        for (String title : new String[] {"", "milk"}) {
            main.get().findViewById(R.id.fab).performClick();
            save(title);
        }
        assertEquals("milk;", titles());
    }

    @Test
    public void aTappedNoteOpensAndItsChangeShows() {
        insertNote("old", Config.DEFAULT_GROUP);
        main.setup();
        // Lays the rows out so row(0) exists before it is clicked.
        titles();
        row(0).performClick();
        save("new");
        assertEquals("new;", titles());
    }

    @Test
    public void longPressDeletesANoteOnlyOnOk() {
        insertNote("note", Config.DEFAULT_GROUP);
        main.setup();
        titles();
        row(0).performLongClick();
        answer(null, BUTTON_NEGATIVE);
        assertEquals("note;", titles());
        row(0).performLongClick();
        answer(null, BUTTON_POSITIVE);
        assertEquals("", titles());
    }

    @Test
    public void groupsAreAddedRenamedWithTheirNotesAndRemovedButNotTheBuiltInOnes() {
        main.setup().get().findViewById(R.id.editGroups).performClick();
        EditGroupActivity edit = opened(EditGroupActivity.class);
        ListView groups = edit.findViewById(R.id.editListView);
        // " " trims to empty and adds nothing, so "Work" becomes row 2 after the two built-in
        // groups.
        for (String name : new String[] {" ", "Work"}) {
            edit.findViewById(R.id.addGroup).performClick();
            answer(name, BUTTON_POSITIVE);
        }
        // Tapping row 0 and long-pressing row 1 hit built-in groups, so no dialog opens. The
        // latest dialog is still the closed "Work" one, which is why isShowing is false.
        shadowOf(groups).performItemClick(0);
        groups.getOnItemLongClickListener().onItemLongClick(groups, null, 1, 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The note is filed under "Work" so the rename below has a note to carry along.
        insertNote("task", "Work");
        shadowOf(groups).performItemClick(2);
        answer("Home", BUTTON_POSITIVE);
        ListView side = main.get().findViewById(R.id.leftListView);
        // Restarting the main screen reloads its side list, which now shows "Home" at row 2.
        titles();
        shadowOf(side).performItemClick(2);
        assertEquals("task;", titles());

        // Deleting "Home" also deletes "task". The reloaded note list is empty and only the two
        // built-in groups remain.
        groups.getOnItemLongClickListener().onItemLongClick(groups, null, 2, 2);
        answer(null, BUTTON_POSITIVE);
        assertEquals("", titles());
        assertEquals(2, side.getCount());
    }
}
