/*
 * Builds list rows for decoration styles, each showing the style name and a lock icon when the
 * style's premium flag is exactly "Y". Row views are reused: a new row is inflated and its child
 * views are cached in a Holder tag, while a recycled row gets its Holder back from the tag. Both
 * paths rebind the name and the icon for the current position.
 */
package com.rennerel.FontForWhatsapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennerel.FontForWhatsapp.Database.DataBaseHelper;
import com.rennerel.FontForWhatsapp.Model.ModelEmoji;
import com.rennerel.FontForWhatsapp.R;

import java.util.ArrayList;

public class DecorationStyleAdapter extends BaseAdapter {
    Context context;
    ArrayList<ModelEmoji> emojis;
    private DataBaseHelper data;
    private static LayoutInflater inflater = null;

    public DecorationStyleAdapter(Context c, ArrayList<ModelEmoji> emojis) {
        this.emojis=emojis;
        this.context=c;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public long getItemId(int pos) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View ret = null;
        ModelEmoji decoration=emojis.get(position);
        // First use of a row: inflate it, look up its children once, and store them in the tag for
        // later reuse.
        if (convertView == null) {
            ret = inflate.inflate(R.layout.row_font, null);
            holder=new Holder();
            holder.nameText=(TextView)ret.findViewById(R.id.txtName);
            holder.lockImage=(ImageView)ret.findViewById(R.id.imgLock);
            holder.nameText.setText(decoration.getCat_name());
            String lockType=decoration.getPremium();
            // equals is called on the flag itself, so a null premium value throws a
            // NullPointerException. Any value other than "Y", including "y", hides the lock.
            if(lockType.equals("Y"))
            {
                holder.lockImage.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.lockImage.setVisibility(View.GONE);
            }

            ret.setTag(holder);
        } else {
            // A recycled row still shows the previous item's name and icon state, so both must be
            // set again here.
            ret = convertView;
            holder = (Holder) ret.getTag();
            holder.nameText.setText(decoration.getCat_name());
            String lockType=decoration.getPremium();
            if(lockType.equals("Y"))
            {
                holder.lockImage.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.lockImage.setVisibility(View.GONE);
            }
        }
        return ret;
    }

    protected class Holder
    {
        TextView nameText;

        ImageView lockImage;
    }
}
