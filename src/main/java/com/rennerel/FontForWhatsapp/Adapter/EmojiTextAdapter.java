/*
 * Shows a RecyclerView list of emoji-text entries; tapping one opens DashBoard with the tapped
 * text. The intent also carries the style id, category name and temporary text stored in the
 * "fontStyle" preferences. Those preferences are re-read on every bind, so a tap sends the values
 * current at the time its row was last bound.
 */
package com.rennerel.FontForWhatsapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennerel.FontForWhatsapp.Activity.DashBoard;
import com.rennerel.FontForWhatsapp.Custome.CustomRegularTextView;
import com.rennerel.FontForWhatsapp.Model.ModelEmoji;
import com.rennerel.FontForWhatsapp.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiTextAdapter extends RecyclerView.Adapter<EmojiTextAdapter.MyViewHolder> {
    private boolean premium;
    private ArrayList<Integer> lock_type;
    private Context context;

    private List<ModelEmoji> dataList;
    /**
     * Shared by every row: each bind overwrites this with the stored "cat_id", defaulting to 0.
     */
    private int styleId;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private  String cat_name;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CustomRegularTextView txtEmoji;
        View rowView;

        public MyViewHolder(View view) {
            super(view);
            rowView=view;
            txtEmoji = (CustomRegularTextView) view.findViewById(R.id.txtName);
        }
    }

    public EmojiTextAdapter(Context context,List<ModelEmoji> dataList) {
        this.dataList = dataList;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_emoji_text, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ModelEmoji emoji = dataList.get(position);
        // Preferences are read on each bind rather than once, so changes made elsewhere show up
        // the next time a row is bound.
        sharedPreferences=context.getSharedPreferences("fontStyle",Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
        styleId =sharedPreferences.getInt("cat_id",0);
        cat_name =sharedPreferences.getString("cat_name","");
        // Stored as final per bind, so each row's listener keeps the tempText read when that row
        // was bound; "" when nothing was stored.
        final String tempText=sharedPreferences.getString("tempText","");
        holder.txtEmoji.setText(emoji.getCat_name());
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,DashBoard.class);
                // The text is taken from the view at click time, which for a recycled holder is
                // the text set by its latest bind.
                intent.putExtra("text",holder.txtEmoji.getText().toString());
                intent.putExtra("tempText",tempText);
                // Style, id and message are sent as empty strings.
                intent.putExtra("style","");
                intent.putExtra("id","");
                // styleId and cat_name are fields shared by all rows, holding the values read at
                // the most recent bind.
                intent.putExtra("cat_id",styleId);
                intent.putExtra("message", "");
                intent.putExtra("cat_name", cat_name);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

}
