/*
 * Shows notes in a RecyclerView, one android.R.layout.simple_list_item_2 row per note. The title
 * goes in text1 and the update time in text2. Each bound row carries its Note as the view tag. The
 * adapter itself is the click and long-click listener for every row and forwards the tagged Note
 * to the listeners set by the caller.
 */
package com.simple.memorandumbook.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.simple.memorandumbook.model.Note;

import java.util.List;

/**
 * Adapter for the note list: a row per note with its title and update time.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {
    private List<Note> mNotes;
    private OnRecyclerViewItemClickListener onItemClickListener;
    private OnRecyclerViewItemLongClickListener onItemLongClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Note note);
    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClick(View view, Note note);
    }

    public RecyclerViewAdapter(List<Note> notes) {
        this.mNotes = notes;
    }

    /**
     * Only swaps the list. RecyclerView redraws rows only after one of the adapter's notify
     * methods is called.
     */
    public void setmNotes(List<Note> notes) {
        this.mNotes = notes;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The row views
        // are looked up again on each bind instead of being cached in the holder.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Note note = mNotes.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(note.getTitle());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(note.getUpdateTime());
        // Set on every bind because rows are recycled. A stale tag would send a click to the note
        // the row showed before.
        holder.itemView.setTag(note);
        holder.itemView.setOnClickListener(this);
        holder.itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both listeners must be set before rows are tapped. Neither call checks for null.
        onItemClickListener.onItemClick(view, (Note) view.getTag());
    }

    @Override
    public boolean onLongClick(View view) {
        onItemLongClickListener.onItemLongClick(view, (Note) view.getTag());
        // True consumes the long press, so no click follows it.
        return true;
    }

    @Override
    public int getItemCount() {
        return mNotes.size();
    }
}
