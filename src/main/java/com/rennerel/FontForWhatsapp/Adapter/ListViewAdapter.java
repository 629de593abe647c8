/*
 * Lists saved fonts in swipeable rows, each showing the saved style text and a trash control
 * revealed by swiping. Opening a row plays a short animation on the trash view. Tapping trash
 * deletes the font's database record by id. The item is removed from the in-memory list and the
 * list refreshed only when the delete reports at least one affected row.
 */
package com.rennerel.FontForWhatsapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.rennerel.FontForWhatsapp.Custome.CustomRegularTextView;
import com.rennerel.FontForWhatsapp.Database.DatabaseSaveFont;
import com.rennerel.FontForWhatsapp.Database.ModelSaveFont;
import com.rennerel.FontForWhatsapp.R;

import java.util.ArrayList;

public class ListViewAdapter extends BaseSwipeAdapter {
    ArrayList<ModelSaveFont> savedFonts;
    private Context mContext;

    public ListViewAdapter(Context mContext,ArrayList<ModelSaveFont> savedFonts) {
        this.mContext=mContext;
        this.savedFonts=savedFonts;
    }
    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id; the library looks up that view inside each
        // generated row.
        return R.id.swipe;
    }

    protected class Holder
    {
        CustomRegularTextView nameText;
    }
    @Override
    public View generateView(final int position, ViewGroup parent) {
        Holder holder = new Holder();
        final ModelSaveFont savedFont=savedFonts.get(position);
        View ret = null;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Each call inflates a new row and binds it at once, reading the item at the given
        // position.
        ret=layoutInflater.inflate(R.layout.row_history,null);
        holder=new Holder();
        holder.nameText=(CustomRegularTextView)ret.findViewById(R.id.txtName);
        holder.nameText.setText(savedFont.getSaved_style());
        SwipeLayout swipeLayout=(SwipeLayout)ret.findViewById(getSwipeLayoutResourceId(position));
        swipeLayout.addSwipeListener(new SimpleSwipeListener(){
            @Override
            public void onOpen(SwipeLayout layout){
                // The trash view performs a Tada animation lasting 500 ms after a 100 ms delay.
                YoYo.with(Techniques.Tada).duration(500).delay(100).playOn(layout.findViewById(R.id.trash));
            }
        });
        View.OnClickListener onClickListener=new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int saved_fonts_id=savedFont.getId();
                // A new database helper is created on each tap, and the id is passed to deleteFont
                // as a string.
                DatabaseSaveFont databaseSaveFont=new DatabaseSaveFont(mContext);
                int no_of_fonts_deleted=databaseSaveFont.deleteFont(String.valueOf(saved_fonts_id));
                if(no_of_fonts_deleted>0) {
                    // The item is removed by reference rather than by index, so it is still found
                    // after earlier deletions shift positions.
                    savedFonts.remove(savedFont);
                    notifyDataSetChanged();
                }
            }
        };
        ret.findViewById(R.id.trash).setOnClickListener(onClickListener);

        return ret;

    }

    @Override
    public int getCount() {
        return savedFonts.size();
    }

    @Override
    public Object getItem(int i) {
        return savedFonts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public void fillValues(int i, View view) {

    }
}
