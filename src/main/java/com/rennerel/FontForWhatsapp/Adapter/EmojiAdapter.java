/*
 * Shows a RecyclerView list of emoji categories, each with its name and a lock icon when its
 * premium flag is anything other than "N". Tapping a row opens one of two screens based on the
 * same flag. Free categories open SubEmojiActivity with the category id and empty text and message
 * extras. Locked ones open UnlockEmojiActivity with the category id and name. Views are created
 * once per holder and rebound, so each bind sets both the lock visibility and the click listener.
 */
package com.rennerel.FontForWhatsapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennerel.FontForWhatsapp.Activity.SubEmojiActivity;
import com.rennerel.FontForWhatsapp.Activity.UnlockEmojiActivity;
import com.rennerel.FontForWhatsapp.Custome.CustomRegularTextView;
import com.rennerel.FontForWhatsapp.Model.ModelEmoji;
import com.rennerel.FontForWhatsapp.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.MyViewHolder> {
    private ArrayList<String> sub_heading;
    private ArrayList<String> heading;
    private boolean premium;
    private ArrayList<Integer> lock_type;
    private Context context;

    /**
     * Backing list read by position on every bind and by getItemCount; changes to it are not
     * announced to the RecyclerView from here.
     */
    private List<ModelEmoji> dataList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CustomRegularTextView txtEmoji;
        public ImageView lock;
        View rowView;

        public MyViewHolder(View view) {
            super(view);
            rowView=view;
            txtEmoji = (CustomRegularTextView) view.findViewById(R.id.txtName);
            lock = (ImageView) view.findViewById(R.id.imgLock);
        }
    }


    public EmojiAdapter(Context context,List<ModelEmoji> dataList) {
        this.dataList = dataList;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params without adding it; RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_font, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ModelEmoji emoji = dataList.get(position);
        holder.txtEmoji.setText(emoji.getCat_name());
        // Captured as final so the click listener below uses the flag of the item bound at this
        // time. Only the exact string "N" counts as free, and a null flag throws here.
        final String premium=emoji.getPremium();
        if(premium.equals("N"))
        {
            holder.lock.setVisibility(View.GONE);
        }
        else
        {
            holder.lock.setVisibility(View.VISIBLE);
        }
        // Each bind replaces the recycled row's previous listener, so a tap always acts on the
        // item currently shown.
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(premium.equals("N")) {
                    Intent intent = new Intent(context, SubEmojiActivity.class);
                    intent.putExtra("cat_id", emoji.getCat_id());
                    intent.putExtra("text", "");
                    intent.putExtra("message", "");
                    context.startActivity(intent);
                }
                else
                {
                    Intent intent = new Intent(context, UnlockEmojiActivity.class);
                    intent.putExtra("cat_id", emoji.getCat_id());
                    intent.putExtra("cat_name", emoji.getCat_name());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

}
